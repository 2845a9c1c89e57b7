/*
 * Single callback taking a String value and an int position.
 */
package com.health.interfaceimpl;

public interface OnNumberPickerListener {
	public void onPickerListener(String width, int pos);
}
