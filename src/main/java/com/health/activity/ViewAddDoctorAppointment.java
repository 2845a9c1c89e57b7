package com.health.activity;

/**
 * Concrete activity; all behaviour comes from ViewAddDoctorAppointmentBase.
 */
public class ViewAddDoctorAppointment extends ViewAddDoctorAppointmentBase {
}
