/*
 * Adds nothing to FragFeelingLogBase; all its behaviour is inherited from that class.
 */
package com.health.fragment;

public class FragFeelingLog extends FragFeelingLogBase {
}
