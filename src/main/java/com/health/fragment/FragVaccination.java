/*
 * Adds nothing to FragVaccinationBase; all behaviour comes from that base class.
 */
package com.health.fragment;

public class FragVaccination extends FragVaccinationBase
{

}
