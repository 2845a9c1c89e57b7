/*
 * Appointments container fragment that keeps FragAppointmentsBase's behavior and adds no members.
 */
package com.health.fragment;

public class FragAppointments extends FragAppointmentsBase {


}
