/*
 * Upcoming-appointments fragment that keeps FragAppointmentUpcomingBase's behavior unchanged.
 */
package com.health.fragment;

public class FragAppointmentUpcoming extends FragAppointmentUpcomingBase {

}
