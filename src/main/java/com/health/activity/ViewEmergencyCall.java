/*
 * Concrete emergency call screen; its behaviour comes entirely from ViewEmergencyCallBase.
 */
package com.health.activity;

public class ViewEmergencyCall extends ViewEmergencyCallBase
{

}
