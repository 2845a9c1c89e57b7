/*
 * Shows upcoming appointments from the local appointment table in a RecyclerView, or a tappable
 * panel that opens the add-appointment screen when there are none. setDefaultsUpcoming rebuilds
 * the list with a fresh adapter each time it runs, first from onActivityCreated. The adapter is
 * given this fragment, whose public methods forward deletes and edits to the container
 * FragAppointmentsBase and place phone calls behind a runtime permission check. Joining a video
 * visit is a chain of web calls: validateRoomIDWebCall checks the room, onWebResponse routes each
 * reply by method index, a token request follows, and the returned token starts
 * VideoConferenceActivity. The room id and name fields carry state between these steps.
 */
package com.health.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.health.R;
import com.health.activity.ViewAppointmentAdd;
import com.health.adapter.AdptViewAppointmentUpComing;
import com.health.database.Tbl_Appointment;
import com.health.enablex.VideoConferenceActivity;
import com.health.enablex.web_communication.WebCall;
import com.health.enablex.web_communication.WebResponse;
import com.health.interfaceimpl.OnPermissionAlreadyGrant;
import com.health.model.Model_Appointment;
import com.health.utils.CM;
import com.health.volly.VolleyIntialization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragAppointmentUpcomingBase extends Fragment implements View.OnClickListener, WebResponse {

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    LinearLayout lnrNoRecordFound;
    VolleyIntialization v;
    FragAppointmentsBase fragAppointmentsBase;
    /**
     * Flag strings passed to Tbl_Appointment.SelectUpcomingAppointmentList to choose rows; this
     * fragment uses mIsUpcoming ("1").
     */
    private String mIsUpcoming = "1";
    private String mIsPast = "0";

    /**
     * Request code that tells the call-permission result apart in onRequestPermissionsResult; any
     * other code goes to the superclass.
     */
    private final int REQ_CODE_ASK_PERM_PHONE_CALL = 1115;
    private String mPhoneNumber = null;
    FragAppointmentUpcomingBase mFragAppointmentUpcomingBase;
    AdptViewAppointmentUpComing mAdptViewAppointment;
    private int resultCode = 11;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.frag_appointments_upcoming_past, container, false);
        mFragAppointmentUpcomingBase = this;
        init(mRootView);
        return mRootView;
    }

    private void init(final View aRootView) {

        lnrNoRecordFound = (LinearLayout) aRootView.findViewById(R.id.lnrNorecordfound);

        mRecyclerView = (RecyclerView) aRootView.findViewById(R.id.appointments_recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Clearing the adapter and showing the list resets what a previous view showed, before
        // setDefaultsUpcoming decides the final state.
        mAdptViewAppointment = null;
        mRecyclerView.setVisibility(View.VISIBLE);
        lnrNoRecordFound.setVisibility(View.GONE);

        lnrNoRecordFound.setOnClickListener(this);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so init has already bound the views that setDefaultsUpcoming
        // changes.
        setDefaultsUpcoming();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reloads all upcoming rows and replaces the adapter instead of appending, so calling it again
     * shows the table's current contents. A null or empty result hides the list and shows the
     * no-record panel.
     */
    void setDefaultsUpcoming() {
        final ArrayList<Model_Appointment> mModel_appointmentsArray = Tbl_Appointment.SelectUpcomingAppointmentList(mIsUpcoming);

        if (mModel_appointmentsArray != null && mModel_appointmentsArray.size() > 0) {

            // Nothing is drawn once the host activity is gone or closing, because the adapter is
            // built from getActivity().
            if (getActivity() == null || getActivity().isFinishing())
                return;

            mRecyclerView.setVisibility(View.VISIBLE);
            lnrNoRecordFound.setVisibility(View.GONE);

            mAdptViewAppointment = new AdptViewAppointmentUpComing(getActivity(), mModel_appointmentsArray, this);
            mRecyclerView.setAdapter(mAdptViewAppointment);
            mAdptViewAppointment.notifyDataSetChanged();

        } else {
            mRecyclerView.setVisibility(View.GONE);
            lnrNoRecordFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run before setWsDeleteCall or openEditHandler, which both use fragAppointmentsBase.
     */
    public void setContainerInstance(FragAppointmentsBase fragAppointmentsBase) {
        this.fragAppointmentsBase = fragAppointmentsBase;
    }

    /**
     * Forwards the dialog and the appointment id to the container's webcallDelete.
     */
    public void setWsDeleteCall(Dialog dialog, String appointmentID) {
        fragAppointmentsBase.webcallDelete(dialog, appointmentID);
    }

    /**
     * Places an ACTION_CALL for the number when CALL_PHONE is held. Otherwise the number is kept
     * in mPhoneNumber and the call resumes from onRequestPermissionsResult after a grant.
     */
    public void phoneCall(final String number) {
        mPhoneNumber = number;
        applyMarshmallowPermission(new String[]{Manifest.permission.CALL_PHONE}, new String[]{"Access Phone Call"}, REQ_CODE_ASK_PERM_PHONE_CALL, new OnPermissionAlreadyGrant() {
            @Override
            public void onPermssionAlreadyGranted() {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + number));
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    getActivity().startActivity(callIntent);
                }
            }
        });
    }

    /**
     * Asks only for the permissions that CM.addPermission puts into permissionsList. When any
     * permission also yields its label (same index in messages), an explanation dialog appears
     * first and the request is sent on OK. When nothing is collected, the callback runs
     * immediately, or nothing happens if it is null.
     */
    public void applyMarshmallowPermission(String[] permissions, String[] messages, final int requestCode, final OnPermissionAlreadyGrant onPermissionAlreadyGrant) {
        final List<String> permissionsList = new ArrayList<>();
        List<String> permissionsNeededText = new ArrayList<>();

        for (int i = 0; i < permissions.length; i++) {
            if (!CM.addPermission(getActivity(), permissionsList, permissions[i])) {
                permissionsNeededText.add(messages[i]);
            }
        }

        if (permissionsList.size() > 0) {
            if (permissionsNeededText.size() > 0) {

                String message = "You need to grant access to " + permissionsNeededText.get(0);
                // Labels after the first are joined with ", ", so labels A and B read "You need to
                // grant access to A, B".
                for (int i = 1; i < permissionsNeededText.size(); i++)
                    message = message + ", " + permissionsNeededText.get(i);

                // Need Rationale
                CM.showDialogMessageOKCancel(getActivity(), message,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), requestCode);
                            }
                        });
            } else {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), requestCode);
            }
        } else if (onPermissionAlreadyGrant != null) {
            onPermissionAlreadyGrant.onPermssionAlreadyGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == REQ_CODE_ASK_PERM_PHONE_CALL) {
            Map<String, Integer> perms = new HashMap<>();

            // The seeded entry keeps perms.get from returning null when the result arrays are
            // empty, so the unboxing comparison below cannot throw.
            perms.put(Manifest.permission.CALL_PHONE, 0);

            for (int i = 0; i < permissions.length; i++)
                perms.put(permissions[i], grantResults[i]);

            if (perms.get(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                // Re-entering phoneCall repeats the permission check, which now passes, and calls
                // the saved number.
                phoneCall(mPhoneNumber);
            } else {
                deniedSettingMessage(new String[]{Manifest.permission.CALL_PHONE});
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * A positive count from CM.checkNeverAskAgainList gives only a toast; zero gives a dialog
     * whose OK opens settings via CM.goToSettings.
     */
    private void deniedSettingMessage(String[] permissions) {
        if (CM.checkNeverAskAgainList(getActivity(), permissions) > 0) {
            Toast.makeText(getActivity(), getResources().getString(R.string.marshmellow_permission_denied_text), Toast.LENGTH_SHORT).show();
        } else {
            CM.showDialogMessageOKCancel(getActivity(), getResources().getString(R.string.marshmellow_setting_permission_text),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CM.goToSettings(getActivity());
                        }
                    });
        }
    }

    /**
     * Hands the chosen appointment to the container's openEditHandlerMain.
     */
    public void openEditHandler(Model_Appointment mAppointment) {
        fragAppointmentsBase.openEditHandlerMain(mAppointment);
    }

    /**
     * State shared by the video-visit chain. It is set in validateRoomIDWebCall, the room id may
     * be replaced by onGetRoomIdSuccess, and the values are read when the token body is built and
     * when the conference screen starts.
     */
    String roomIdEnable, nameEnable, tokenEnable;

    /**
     * Requests "getRoom/" plus the room id with method index 2, so the reply reaches
     * onVaidateRoomIdSuccess. A null or empty booking name falls back to "Patient", which keeps
     * the name non-empty for the token request.
     */
    public void validateRoomIDWebCall(Model_Appointment amodel) {
        roomIdEnable = amodel.EnableXRoomID;
        nameEnable = amodel.bookAppointmentName;
        if (TextUtils.isEmpty(nameEnable)) {
            nameEnable = "Patient";
        }
        WebCall webcall = new WebCall(getContext(), this, null, "getRoom/" + roomIdEnable, 2, true, false);
        webcall.execute();

    }


    @Override
    public void onClick(View view) {
        // Only the empty-state panel is registered with this listener, so tapping it opens the
        // add-appointment screen.
        if (view == lnrNoRecordFound) {
            CM.startActivity(getActivity(), ViewAppointmentAdd.class);
        }
    }

    // 1: room id, 2: room validation, 3: user token
    @Override
    public void onWebResponse(String methodResponse, int methodIndex) {
        // Each WebCall passes its method index back here; an index with no case is ignored.
        switch (methodIndex) {
            case 2:
                onVaidateRoomIdSuccess(methodResponse);
                break;
            case 3:
                onGetTokenSuccess(methodResponse);
                break;

            case 1:
                onGetRoomIdSuccess(methodResponse);
                break;


        }
    }

    @Override
    public void onWebResponseError(String error, int method) {
    }

    /**
     * Parses the getRoom reply. A result of "40001" (trimmed, case ignored) shows the reply's
     * error text and ends the chain, and any other result goes on to the token request. A reply
     * that is not valid JSON only prints the stack trace, so no token is requested.
     */
    private void onVaidateRoomIdSuccess(String methodResponse) {
        Log.e("responsevalidate", methodResponse);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(methodResponse);
            if (jsonObject.optString("result").trim().equalsIgnoreCase("40001")) {
                Toast.makeText(requireActivity(), jsonObject.optString("error"), Toast.LENGTH_SHORT).show();
                return;
            }
            getRoomTokenWebCall();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A result of "0" carries the token, which is passed with the display name to
     * VideoConferenceActivity; any other result shows the reply's error text.
     */
    private void onGetTokenSuccess(String methodResponse) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(methodResponse);
            if (jsonObject.optString("result").equalsIgnoreCase("0")) {
                tokenEnable = jsonObject.optString("token");
                Intent intent = new Intent(requireActivity(), VideoConferenceActivity.class);
                intent.putExtra("token", tokenEnable);
                intent.putExtra("name", nameEnable);
                startActivity(intent);
            } else {
                Toast.makeText(requireActivity(), jsonObject.optString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes room.room_id from a method-index-1 reply and stores it in roomIdEnable, which
     * getRoomTokenWebCall later puts in the token body.
     */
    private void onGetRoomIdSuccess(String methodResponse) {
        Log.e("responseDashboard", methodResponse);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(methodResponse);
            roomIdEnable = jsonObject.optJSONObject("room").optString("room_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the createToken body from the shared name and room id, with role "participant" and a
     * fixed user_ref. It sends the body as method index 3, whose reply reaches onGetTokenSuccess.
     */
    private void getRoomTokenWebCall() {
        JSONObject getRoomDataJsonobject = new JSONObject();
        try {
            getRoomDataJsonobject.put("name", nameEnable);

            getRoomDataJsonobject.put("role", "participant");
            getRoomDataJsonobject.put("user_ref", "2236");
            getRoomDataJsonobject.put("roomId", roomIdEnable);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request is skipped when either value is empty, so the chain stops without a message.
        if (!nameEnable.isEmpty() && !roomIdEnable.isEmpty()) {

            WebCall webCall = new WebCall(getContext(), this, getRoomDataJsonobject, "createToken/", 3, false, false);
            webCall.execute();
        }
    }


}
