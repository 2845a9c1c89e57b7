/*
 * Concrete activity adding nothing to ViewAddLiverBase; all behavior is inherited.
 */
package com.health.activity;

public class ViewAddLiver extends ViewAddLiverBase {
}
