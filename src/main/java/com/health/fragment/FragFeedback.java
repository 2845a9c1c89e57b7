/*
 * Adds nothing to FragFeedbackBase; all its behaviour is inherited from that class.
 */
package com.health.fragment;

public class FragFeedback extends FragFeedbackBase {
}
