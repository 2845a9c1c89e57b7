/*
 * Concrete profile edit screen; its behaviour comes entirely from ViewEditProfileBase.
 */
package com.health.activity;

public class ViewEditProfile extends ViewEditProfileBase
{

}
