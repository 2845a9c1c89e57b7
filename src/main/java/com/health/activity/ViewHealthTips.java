/*
 * Concrete activity that adds nothing to ViewHealthTipsBase's behaviour.
 */
package com.health.activity;

public class ViewHealthTips extends ViewHealthTipsBase {
}
