/*
 * Concrete screen that takes all of its behaviour from ViewOurLocationBase.
 */
package com.health.activity;

public class ViewOurLocation extends ViewOurLocationBase {
}
