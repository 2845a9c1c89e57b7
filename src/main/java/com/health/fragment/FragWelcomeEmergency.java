/*
 * Declares a subclass that adds nothing to FragWelcomeEmergencyBase's inherited behavior.
 */
package com.health.fragment;

public class FragWelcomeEmergency extends FragWelcomeEmergencyBase {
}
