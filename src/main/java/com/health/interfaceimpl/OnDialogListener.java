/*
 * Callback with one method for the OK choice and one for cancel.
 */
package com.health.interfaceimpl;

public interface OnDialogListener {

    void onOkClick();

    void onCancelClick();
}
