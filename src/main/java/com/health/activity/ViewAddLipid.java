/*
 * Exposes the lipid screen's behaviour unchanged under the ViewAddLipid name.
 */
package com.health.activity;

public class ViewAddLipid extends ViewAddLipidBase {
}
