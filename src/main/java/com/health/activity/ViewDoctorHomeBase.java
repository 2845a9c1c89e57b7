/*
 * Builds the dashboard of a doctor or hospital login from values the login stored in the shared
 * preferences, plus one web call. init wires the clicks and settles isHospital once. onResume then
 * refreshes the profile header and asks DoctorWiseBadgeCount again, so changes made on other
 * screens show when the user comes back. The reply is parsed into Model_DoctorBadgeCount and
 * handed to the data binding, which fills both tiles. The settings icon opens a popup menu whose
 * items lead to the password change or the logout dialog.
 */
package com.health.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

import com.health.R;
import com.health.databinding.ActDoctorHomeBinding;
import com.health.model.Model_DoctorBadgeCount;
import com.health.utils.CM;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Home of a doctor or hospital login: the profile from the login, a tile with today's appointment
 * count that opens the appointments, a tile with the patient count that opens the patient search,
 * and a settings menu (change password, logout).
 */
public abstract class ViewDoctorHomeBase extends AppCompatActivity implements View.OnClickListener {

    ActDoctorHomeBinding mBinding;
    /**
     * True only when the login is not a doctor and is a hospital. It picks the profile text, the
     * "H" or "D" sent with the badge request, and which patient search screen opens.
     */
    private boolean isHospital;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_doctor_home);
        init();
    }

    private void init() {
        // Example: isDoctor true with isHospital true gives false, so the doctor path wins, and
        // both false also gives the doctor path. The casts expect Boolean values stored under
        // these keys.
        isHospital = !(Boolean) CM.getSp(this, "isDoctor", false)
                && (Boolean) CM.getSp(this, "isHospital", false);

        mBinding.txtHeader.setText(getResources().getString(R.string.screenname_dashboard));
        mBinding.dochomeTxtappointmenttitle.setText(getResources().getString(R.string.screenname_appointments));
        mBinding.dochomeTxtPatient.setText(getResources().getString(R.string.doctorhome_patients));

        // Each tile has two clickable views and both are registered, so a tap anywhere on a tile
        // opens its screen.
        mBinding.dochomeFlayoutAppointment.setOnClickListener(this);
        mBinding.dochomeRlayoutAppointment.setOnClickListener(this);
        mBinding.dochomeFlayoutPatient.setOnClickListener(this);
        mBinding.dochomeRlayoutPatient.setOnClickListener(this);
        mBinding.ivSetting.setOnClickListener(this);

        // ImageLoader is a process-wide singleton, and this check keeps it from being initialised
        // twice. It must be ready before setProfile, called from onResume, displays the profile
        // picture.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both run on every resume, not only once, so a changed profile or new counts show after
        // returning from another screen.
        setProfile();
        webcallGetBadgeCount();
    }

    /**
     * Name, designation (for a hospital its name) and age as the login stored them.
     */
    private void setProfile() {
        String strDesignation = (String) CM.getSp(this, "Designation", "");
        String strOrganization = (String) CM.getSp(this, "OrganizationName", "");
        String strAge = (String) CM.getSp(this, "Age", "");
        String strFileName = (String) CM.getSp(this, "FileName", "");

        mBinding.dochomeFname.setText((String) CM.getSp(this, "loginUserName", ""));
        // A hospital, or a doctor with no stored designation, shows the organisation name instead.
        mBinding.dochomeProfession.setText(isHospital || strDesignation.length() == 0 ? strOrganization : strDesignation);
        // The age line is hidden for a hospital and when no age is stored. Otherwise it is shown
        // through the doctorhome_age format.
        if (strAge.length() == 0 || isHospital) {
            mBinding.dochomeAge.setVisibility(View.GONE);
        } else {
            mBinding.dochomeAge.setVisibility(View.VISIBLE);
            mBinding.dochomeAge.setText(getString(R.string.doctorhome_age, strAge));
        }
        // An empty file name shows the bundled noprofile drawable. Any other value goes to
        // ImageLoader as the image address.
        if (strFileName.length() == 0) {
            mBinding.dochomeProfile.setImageResource(R.drawable.noprofile);
        } else {
            ImageLoader.getInstance().displayImage(strFileName, mBinding.dochomeProfile,
                    CM.setImageLoaderInitialize(this, false, false));
        }
    }

    /**
     * Asks for the appointment badge count and the number of patients of the logged-in doctor or
     * hospital; both counters show 0 until the reply arrives.
     */
    private void webcallGetBadgeCount() {
        String strDoctorId = (String) CM.getSp(this, "DoctorId", "");
        // Without a stored DoctorId no request is sent, and the tiles keep what the binding last
        // held.
        if (strDoctorId.length() == 0) {
            return;
        }
        try {
            VolleyIntialization volleyInit = new VolleyIntialization(this, false, false);
            // The "H" or "D" type sent with the id follows isHospital.
            WebService.DoctorWiseBadgeCount(volleyInit, strDoctorId, isHospital ? "H" : "D", new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String result) {
                    // A reply that arrives after the activity has begun finishing is dropped, so
                    // no views of a closing screen are touched.
                    if (isFinishing())
                        return;
                    KcsLog.i("WebCalls", result);
                    getResponseForBadgeCount(result);
                }

                @Override
                public void onVollyError(String result) {
                    // Errors are only logged: no message is shown and the tiles keep their values.
                    KcsLog.i("WebCalls", result);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getResponseForBadgeCount(String result) {
        // A Status of "Fail", in any case, leaves the counters as they were.
        if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
            return;
        }
        try {
            Model_DoctorBadgeCount mBadgeCount = CM.JsonParse(new Model_DoctorBadgeCount(), result);
            // Setting the model on the binding updates both tile counters together.
            mBinding.setDoctorBadgeCount(mBadgeCount);
        } catch (IOException e) {
            // A parse failure shows the exception message in a popup that leaves the screen open.
            CM.showPopupCommonValidation(this, e.getMessage(), false);
        } catch (XmlPullParserException e) {
            CM.showPopupCommonValidation(this, e.getMessage(), false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.dochomeFlayoutAppointment || v == mBinding.dochomeRlayoutAppointment) {
            CM.startActivity(this, ViewDoctorAppointments.class);
        } else if (v == mBinding.dochomeFlayoutPatient || v == mBinding.dochomeRlayoutPatient) {
            // A hospital and a doctor each have their own patient search screen.
            CM.startActivity(this, isHospital ? ViewStakeHolderHospital.class : ViewStakeHolderDoctor.class);
        } else if (v == mBinding.ivSetting) {
            showSettingMenu();
        }
    }

    private void showSettingMenu() {
        PopupMenu popupMenu = new PopupMenu(this, mBinding.ivSetting);
        // The password item is kept so the click handler can recognise it. Every other item, here
        // only logout, falls to the else branch.
        final MenuItem itemPassword = popupMenu.getMenu().add(getString(R.string.changepassword_title));
        popupMenu.getMenu().add(getString(R.string.doctorhome_logout));
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item == itemPassword) {
                    openChangePassword();
                } else {
                    logout();
                }
                // Returning true marks the menu click as handled.
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Same extras as the patient side sends for a change of password by a logged-in user.
     */
    private void openChangePassword() {
        Intent it = new Intent(this, ViewChangePassword.class);
        // "Name" comes from the "username" key and "UserName" from the "UserName" key; these are
        // two separate preferences.
        it.putExtra("Name", (String) CM.getSp(this, "username", ""));
        it.putExtra("UserId", (String) CM.getSp(this, "UserId", ""));
        it.putExtra("UserName", (String) CM.getSp(this, "UserName", ""));
        it.putExtra("Gender", (String) CM.getSp(this, "Gender", ""));
        it.putExtra("OrgId", (String) CM.getSp(this, "OrgId", ""));
        it.putExtra("CustomerCode", (String) CM.getSp(this, "CustomerCode", ""));
        it.putExtra("StakeHolderType", (String) CM.getSp(this, "stakeHolderType", ""));
        it.putExtra("Dob", (String) CM.getSp(this, "dob", ""));
        it.putExtra("FileName", (String) CM.getSp(this, "FileName", ""));
        it.putExtra("Password", "");
        startActivityForResult(it, 10);
    }

    private void logout() {
        // Nothing is cleared until the dialog calls this listener.
        CM.showDialogMessageOKCancel(this, getString(R.string.msg_logout),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // As on the patient side, "remember me" keeps the stored preferences.
                        if ((Boolean) CM.getSp(ViewDoctorHomeBase.this, "isCheck", false)) {
                            // With "isCheck" set, clearLoginCredential is used, otherwise
                            // clearAllLoginCredential. CM decides what each one removes and where
                            // the user goes next.
                            CM.clearLoginCredential(ViewDoctorHomeBase.this);
                        } else {
                            CM.clearAllLoginCredential(ViewDoctorHomeBase.this);
                        }
                    }
                });
    }
}
