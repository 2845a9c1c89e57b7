/*
 * Concrete fragment that adds nothing to FragAppointmentPastBase's inherited behaviour.
 */
package com.health.fragment;

public class FragAppointmentPast extends FragAppointmentPastBase {
}
