/*
 * Concrete subclass with no members of its own; all behaviour comes from FragBookAppointmentBase.
 */
package com.health.fragment;

public class FragBookAppointment extends FragBookAppointmentBase {

}
