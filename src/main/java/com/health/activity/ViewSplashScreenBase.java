/*
 * Shows the splash layout and first asks for the phone-state permission through the common helper.
 * Once the permission is held, either already or from the request result, a Handler runs this
 * activity's run() after 2000 ms. Meanwhile, when online, it fetches the medication types and
 * registers the device token, unless a stored flag says that was already done. run() picks the
 * next screen from the stored login flags and finishes the splash. If the permission is denied,
 * only the settings message is shown and no screen is opened.
 */
package com.health.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import com.health.R;
import com.health.callback.OnPermissionGrantChecking;
import com.health.controller.ControllerMedication;
import com.health.utils.CM;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public abstract class ViewSplashScreenBase extends Activity implements Runnable {
    private Activity mThisActivity;
    /**
     * Request code that links the permission request to onRequestPermissionsResult; results with
     * other codes are passed to the superclass.
     */
    public final int REQ_CODE_ASK_PERM_READ_PHONE_STATE = 111;
    public String TAG = ViewSplashScreenBase.class.getSimpleName();
    /**
     * Parallel arrays: the message at each index describes the permission at the same index.
     */
    public String[] strPermissoinList = {Manifest.permission.READ_PHONE_STATE};
    public String[] strPermissionMessage = {"Phone State"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash_screen);
        mThisActivity = this;

        permissionCall();

    }

    private void permissionCall() {

        // This callback handles only the already-granted case; a result for a request with this
        // code arrives through onRequestPermissionsResult, which also calls HandlerCall.
        CM.applyMarshmallowPermission(mThisActivity, strPermissoinList, strPermissionMessage, REQ_CODE_ASK_PERM_READ_PHONE_STATE, new OnPermissionGrantChecking() {
            @Override
            public void onPermssionAlreadyGranted() {
                HandlerCall();
            }

        });

    }

    /**
     * onRequestPermissionsResult
     *
     * @param p_RequestCode  request code of to be used
     * @param permissions    Permission  String Array
     * @param grantResults   GrantResults int Array
     */
    @Override
    public void onRequestPermissionsResult(int p_RequestCode, String[] permissions, int[] grantResults) {
        if (p_RequestCode == REQ_CODE_ASK_PERM_READ_PHONE_STATE) {
            Map<String, Integer> perms = new HashMap<String, Integer>();
            // Phone state is preset to granted, so an empty result array, as Android gives for a
            // cancelled request, still goes on to HandlerCall. A real denial overwrites the preset
            // in the loop below.
            perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);

            for (int i = 0; i < permissions.length; i++)
                perms.put(permissions[i], grantResults[i]);

            if (perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

                HandlerCall();
            } else {
                // On denial no timer is started, so the splash stays on screen.
                CM.DeniedSettingMessage(mThisActivity, new String[] { Manifest.permission.READ_PHONE_STATE });
            }
        } else {
            super.onRequestPermissionsResult(p_RequestCode, permissions, grantResults);
        }
    }

    private void HandlerCall() {
        mHandler = new Handler();
        // The delayed run() fires after 2 seconds whether or not the web calls below have
        // returned.
        mHandler.postDelayed(this, 2000);
        if (CM.isInternetAvailable(ViewSplashScreenBase.this)) {
            ControllerMedication mCtrlMedicationType = new ControllerMedication(mThisActivity);
            mCtrlMedicationType.setPopupAction(false, false);
            mCtrlMedicationType.webcallGetMedicationType();
            // The medication results are not used on this screen; both callbacks are empty.
            mCtrlMedicationType.setmCtrlMedicationListener(new ControllerMedication.CtrlMedicationListener() {
                @Override
                public void onMedicationSuccess(String strMedication) {

                }

                @Override
                public void onMedicationFailed(String strFailMessage) {

                }
            });

            if (CM.isInternetAvailable(ViewSplashScreenBase.this)) {
                // The flag is set only after a successful token reply, so registration is
                // attempted on each online launch until one succeeds.
                if (!(Boolean) CM.getSp(ViewSplashScreenBase.this, "prefs_device_register", false)) {
                    webCallSetUserTokenId();
                }
            }
        }
    }

    @Override
    public void run() {
        init();
    }

    /**
     * Created in HandlerCall; holds the pending post of run().
     */
    private Handler mHandler;

    /**
     * @desc to intialise the activity; opens the start screen that fits the app id
     */
    private void init() {
        // Every test compares the same fixed identifier, which matches one listed in the third
        // test, so only that branch runs. A logged-in doctor or hospital user goes to
        // ViewDoctorHome, any other logged-in user to ViewBaseActivity, and everyone else to
        // ViewLogin.
        if ("com.brandalpha".equalsIgnoreCase("com.brandbeta") || "com.brandalpha".equalsIgnoreCase("com.brandgamma"))
            CM.startActivity(ViewSplashScreenBase.this, ViewHomePage.class);
        else if ("com.brandalpha".equalsIgnoreCase("com.branddelta"))
            CM.startActivity(ViewSplashScreenBase.this, ViewEntryPage.class);
        else if ("com.brandalpha".equalsIgnoreCase("com.brandepsilon") || "com.brandalpha".equalsIgnoreCase("com.brandzeta") ||
                "com.brandalpha".equalsIgnoreCase("com.brandalpha") || "com.brandalpha".equalsIgnoreCase("com.brandeta") ||
                "com.brandalpha".equalsIgnoreCase("com.brandtheta") || "com.brandalpha".equalsIgnoreCase("com.brandiota")
                || "com.brandalpha".equalsIgnoreCase("com.brandkappa") || "com.brandalpha".equalsIgnoreCase("com.brandlambda")
                || "com.brandalpha".equalsIgnoreCase("com.brandmu") || "com.brandalpha".equalsIgnoreCase("com.brandnu")
                || "com.brandalpha".equalsIgnoreCase("com.brandxi") || "com.brandalpha".equalsIgnoreCase("com.brandomicron")
                || "com.brandalpha".equalsIgnoreCase("com.brandpi") || "com.brandalpha".equalsIgnoreCase("com.brandrho")) {
            if ((boolean) CM.getSp(ViewSplashScreenBase.this, "isLogin", false)) {
                // The doctor flag is checked before the hospital flag, and both lead to the same
                // screen.
                if ((boolean) CM.getSp(ViewSplashScreenBase.this, "isDoctor", false))
                    CM.startActivity(ViewSplashScreenBase.this, ViewDoctorHome.class);
                else if ((boolean) CM.getSp(ViewSplashScreenBase.this, "isHospital", false))
                    CM.startActivity(ViewSplashScreenBase.this, ViewDoctorHome.class);
                else
                    CM.startActivity(ViewSplashScreenBase.this, ViewBaseActivity.class);
            } else {
                Intent newIntent = new Intent(ViewSplashScreenBase.this, ViewLogin.class);
                CM.startActivity(newIntent, ViewSplashScreenBase.this);
            }
        }
        // finish runs whichever branch was taken, so the splash leaves the back stack.
        finish();
    }

    /**
     * Registers the device token of the user with the web service.
     */
    public void webCallSetUserTokenId() {
        final VolleyIntialization volleyIntialization = new VolleyIntialization(ViewSplashScreenBase.this, false, false);
        try {
            String device_imei = CM.getImeiId(ViewSplashScreenBase.this);
            String registrationId = CM.getRegistrationId(ViewSplashScreenBase.this);
            String userId = (String) CM.getSp(ViewSplashScreenBase.this, "UserId", "");
            // Null or blank values stop the call, so nothing is sent until all three are known.
            if (userId == null || userId.trim().length() < 1 || registrationId == null || registrationId.trim().length() < 1 || device_imei == null || device_imei.trim().length() < 1)
                return;
            WebService.SetUserTokenDetails(volleyIntialization, userId, device_imei, registrationId, "A", new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    // A reply that arrives after init has finished the activity is ignored. The
                    // flag then stays false, and registration is tried again on the next launch.
                    if (ViewSplashScreenBase.this.isFinishing())
                        return;
                    KcsLog.i("WebCalls", response);
                    getResponseUserTokenId(response);
                }

                @Override
                public void onVollyError(String response) {
                    // Errors are only logged, and the registered flag stays false.
                    KcsLog.i("WebCalls", response);
                }
            });
        } catch (JSONException e) {
            // A JSONException while building the request is printed, and the flag is left unset.
            e.printStackTrace();
        }
    }

    /**
     * @param p_response
     * @desc On getting response from the token registration, marks the device as registered.
     */
    private void getResponseUserTokenId(String p_response) {
        String status = CM.getValueFromJson("Status", p_response);
        // A "Fail" status, matched case-insensitively, returns without setting the flag; any other
        // status marks the device as registered.
        if (status.equalsIgnoreCase("Fail"))
            return;
        CM.setSp(ViewSplashScreenBase.this, "prefs_device_register", true);
    }
}
