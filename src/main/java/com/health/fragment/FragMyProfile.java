/*
 * Profile fragment class adding no members to FragMyProfileBase.
 */
package com.health.fragment;

public class FragMyProfile extends FragMyProfileBase {
}
