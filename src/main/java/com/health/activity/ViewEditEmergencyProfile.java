/*
 * Concrete emergency-contact edit screen; its behaviour comes entirely from
 * ViewEditEmergencyProfileBase.
 */
package com.health.activity;

public class ViewEditEmergencyProfile extends ViewEditEmergencyProfileBase
{

}
