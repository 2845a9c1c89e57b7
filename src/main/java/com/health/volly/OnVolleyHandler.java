/*
 * Callback pair through which VolleyIntialization delivers either the trimmed response body or a
 * user-facing error message.
 */
package com.health.volly;

public interface OnVolleyHandler {

	public void onVollySuccess(String output);

	public void onVollyError(String output);
}
