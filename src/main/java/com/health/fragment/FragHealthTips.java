/*
 * Concrete health tips fragment; it adds nothing to FragHealthTipsBase.
 */
package com.health.fragment;

public class FragHealthTips extends FragHealthTipsBase {
}
