/*
 * Concrete appointment-add screen; every behaviour is inherited from ViewAppointmentAddBase.
 */
package com.health.activity;

public class ViewAppointmentAdd extends ViewAppointmentAddBase 
{
	
}
