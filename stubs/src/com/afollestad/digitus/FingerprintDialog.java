// Stand-in for com.afollestad.digitus.FingerprintDialog (Digitus fingerprint login dialog): this
// device has no fingerprint sensor, so show() opens nothing and reports the dialog as cancelled,
// leaving the caller on its password form.
package com.afollestad.digitus;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

/**
 * show() displays nothing, unlike Digitus, which shows a fingerprint dialog; it logs and calls
 * onFingerprintDialogCancelled before it even returns the dialog.
 */
public class FingerprintDialog {

    public enum Stage {
        FINGERPRINT,
        NEW_FINGERPRINT_ENROLLED,
        PASSWORD
    }

    public interface Callback {

        void onFingerprintDialogAuthenticated();

        void onFingerprintDialogVerifyPassword(FingerprintDialog dialog, String password);

        void onFingerprintDialogStageUpdated(FingerprintDialog dialog, Stage stage);

        void onFingerprintDialogCancelled();
    }

    private FingerprintDialog() {
    }

    public static <T extends FragmentActivity & Callback> FingerprintDialog show(T context, String title, int requestCode) {
        FingerprintDialog dialog = new FingerprintDialog();
        Log.i("Digitus", "no fingerprint hardware: \"" + title + "\" (" + requestCode + ") not shown");
        context.onFingerprintDialogCancelled();
        return dialog;
    }

    /** Answer to onFingerprintDialogVerifyPassword; no password stage is ever shown here. */
    public void notifyPasswordValidation(boolean valid) {
    }
}
