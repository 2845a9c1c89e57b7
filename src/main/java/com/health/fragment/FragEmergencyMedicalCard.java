/*
 * Provides a fragment whose behaviour comes entirely from FragEmergencyMedicalCardBase.
 */
package com.health.fragment;

public class FragEmergencyMedicalCard extends FragEmergencyMedicalCardBase
{

}
