/*
 * Shows the past-appointments list in a RecyclerView, or a tappable "no record" panel that opens
 * the add-appointment screen when there is nothing to show. Rows come from the local appointment
 * table when the activity is created, and from setDefaultsPast, which the container
 * FragAppointmentsBase feeds one page at a time. Page 1 starts a new adapter and later pages are
 * appended to it. The adapter is given this fragment, whose public methods forward refreshes,
 * deletes and edits to the container, so fragAppointmentsBase must be set before any of them runs.
 * Phone calls go through a runtime permission check, and once the permission is granted the result
 * handler calls phoneCall again with the saved number.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.health.R;
import com.health.activity.ViewAppointmentAdd;
import com.health.adapter.AdptViewAppointmentPast;
import com.health.database.Tbl_Appointment;
import com.health.interfaceimpl.OnPermissionAlreadyGrant;
import com.health.model.Model_Appointment;
import com.health.utils.CM;
import com.health.volly.VolleyIntialization;
import com.kcsview.KcsTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragAppointmentPastBase extends Fragment implements View.OnClickListener {

    LinearLayout lnrNoRecordFound;
    KcsTextView txtNoRecordFound,txtNoRecordFound2;
    ImageView imgNodata;
    VolleyIntialization v;
    AdptViewAppointmentPast mAdptViewAppointment;

    /**
     * Page number from the last setDefaultsPast call; the container reads it back through
     * getPageIndex.
     */
    private int pageIndex;
    /**
     * Total page count the container records through setTotalPage; this class only stores it and
     * returns it.
     */
    private int totalPage;
    public boolean isNoMoreRecordAvailable;
    FragAppointmentsBase fragAppointmentsBase;

    private LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;

    /**
     * Flag strings passed to Tbl_Appointment.SelectUpcomingAppointmentList to choose which rows it
     * returns; this fragment passes mIsPast ("0"), and the upcoming fragment passes mIsUpcoming
     * ("1").
     */
    private String mIsUpcoming = "1";
    private String mIsPast = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View mRootView = inflater.inflate(R.layout.frag_appointments_upcoming_past, container, false);
        init(mRootView);
        return mRootView;
    }

    private void init(final View aRootView) {
        lnrNoRecordFound = (LinearLayout) aRootView.findViewById(R.id.lnrNorecordfound);
        txtNoRecordFound = (KcsTextView) aRootView.findViewById(R.id.txtNorecordfound);
        txtNoRecordFound2 = (KcsTextView) aRootView.findViewById(R.id.txtNorecordfound2);
        imgNodata = (ImageView) aRootView.findViewById(R.id.imgNorecordfound);

        mRecyclerView = (RecyclerView) aRootView.findViewById(R.id.appointments_recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        lnrNoRecordFound.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Dropping the adapter reference makes the next setDefaultsPast build a fresh adapter and
        // set it on the list, instead of appending to the rows shown before the pause.
        mAdptViewAppointment =null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the stored past rows as soon as the activity exists, before any page arrives; an
        // empty or null result changes nothing, so the visibility from the layout stays.
        ArrayList<Model_Appointment> mModel_appointmentsArray = Tbl_Appointment.SelectUpcomingAppointmentList(mIsPast);

        if (mModel_appointmentsArray != null && mModel_appointmentsArray.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdptViewAppointment = new AdptViewAppointmentPast(getActivity(), mModel_appointmentsArray,this);
            mRecyclerView.setAdapter(mAdptViewAppointment);
            mAdptViewAppointment.notifyDataSetChanged();
            lnrNoRecordFound.setVisibility(View.GONE);
        }
    }


    /**
     * Takes one page of rows from the container and either starts the list with a new adapter or
     * appends to the current one. Example: page 1 with 10 rows creates an adapter holding 10; page
     * 2 with 10 more adds them to the adapter's mList, for 20 in all. The container reference and
     * page index are stored before the activity check, so they are kept even when the UI is left
     * untouched.
     */
    public void setDefaultsPast(int pageIndex, ArrayList<Model_Appointment> mModel_appointmentsArray, FragAppointmentsBase fragAppointmentsBase) {
        this.fragAppointmentsBase = fragAppointmentsBase;

        this.pageIndex = pageIndex;
        // The local fallback applies only to page 1, so an empty later page leaves the shown list
        // as it is.
        if ((mModel_appointmentsArray == null || mModel_appointmentsArray.isEmpty() || mModel_appointmentsArray.size() == 0) && pageIndex == 1)
            mModel_appointmentsArray = Tbl_Appointment.SelectUpcomingAppointmentList(mIsPast);

        if (mModel_appointmentsArray != null && mModel_appointmentsArray.size() > 0) {

            // Nothing is drawn once the host activity is gone or closing, because the adapter is
            // built from getActivity().
            if(getActivity() == null || getActivity().isFinishing())
                return;

            mRecyclerView.setVisibility(View.VISIBLE);
            if (mAdptViewAppointment == null) {
                mAdptViewAppointment = new AdptViewAppointmentPast(getActivity(), mModel_appointmentsArray,this);

                mRecyclerView.setAdapter(mAdptViewAppointment);

                mAdptViewAppointment.notifyDataSetChanged();
                lnrNoRecordFound.setVisibility(View.GONE);
            } else {
                // Appending through the adapter's own list keeps earlier pages on screen;
                // notifyDataSetChanged then redraws every row.
                mAdptViewAppointment.mList.addAll(mModel_appointmentsArray);
                mAdptViewAppointment.notifyDataSetChanged();
                lnrNoRecordFound.setVisibility(View.GONE);
            }
        } else if (pageIndex == 1 || mRecyclerView.getAdapter() == null) {
            // An empty result with no rows already shown hides the list and shows the "no
            // record" panel.
            mRecyclerView.setVisibility(View.GONE);
            lnrNoRecordFound.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Asks the container to reload appointments, passing three false flags through unchanged.
     */
    public void setWsPastCall(){
        fragAppointmentsBase.webcallGetUpdateAndPastAppointment(false,false,false);
    }

    /**
     * Forwards the dialog and the appointment id to the container's webcallDelete.
     * fragAppointmentsBase must already be set through setContainerInstance or setDefaultsPast.
     */
    public void setWsDeleteCall(Dialog dialog,String appointmentID){
        fragAppointmentsBase.webcallDelete(dialog, appointmentID);
    }

    private final int REQ_CODE_ASK_PERM_PHONE_CALL = 1115;
    /**
     * Number kept between phoneCall and onRequestPermissionsResult so that the call can be placed
     * again after the user grants the permission.
     */
    private String mPhoneNumber = null;

    /**
     * Starts an ACTION_CALL intent for the number when CALL_PHONE is already held. Otherwise the
     * permission request is made and the call resumes in onRequestPermissionsResult. The callback
     * checks the permission once more before startActivity.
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
     * Collects the labels of permissions for which CM.addPermission returns false, reading
     * messages at the same index as permissions, so messages needs one label per permission. When
     * permissionsList is non-empty and labels exist, a dialog comes first and the request is made
     * only on OK. Example: CALL_PHONE with one label gives "You need to grant access to Access
     * Phone Call".
     */
    public void applyMarshmallowPermission(String[] permissions, String[] messages, final int requestCode, OnPermissionAlreadyGrant onPermissionAlreadyGrant) {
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
                // Later labels are joined with ", "; two labels A and B give "You need to grant
                // access to A, B".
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

            // Seeding the key means the perms.get below returns a value even when the result
            // arrays are empty, so the unboxing comparison cannot throw.
            perms.put(Manifest.permission.CALL_PHONE, 0);

            // Each returned permission overwrites its entry with the actual grant result; both
            // arrays are read at the same index.
            for (int i = 0; i < permissions.length; i++)
                perms.put(permissions[i], grantResults[i]);

            if (perms.get(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                // Calling phoneCall again re-runs the permission check, which now passes and
                // places the call with the saved number.
                phoneCall(mPhoneNumber);
            } else {
                deniedSettingMessage(new String[]{Manifest.permission.CALL_PHONE});
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * A positive count from CM.checkNeverAskAgainList only shows a short toast. Zero shows a
     * dialog whose OK opens settings through CM.goToSettings.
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
     * Reports whether every row fits on screen without scrolling. Example: 5 rows all visible
     * gives 5 children with last position 4, so the result depends on whether child 4's bottom is
     * within the RecyclerView height. When scrolled, for instance last position 10 with 6
     * children, the positions differ and the answer is false.
     */
    public boolean isListFitInScreen() {
        int pos = mLayoutManager.findLastVisibleItemPosition();
        // -1 means no item is laid out, as with an empty list, and that counts as fitting.
        if (pos == -1) return true;
        else if (pos == mRecyclerView.getChildCount() - 1)
            return mRecyclerView.getChildAt(pos).getBottom() <= mRecyclerView.getHeight();
        else
            return false;
    }

    /**
     * Returns the value stored by setTotalPage; it stays 0 until the container sets it.
     */
    public int getPageCount() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the page index stored by the last setDefaultsPast call, or 0 before any call.
     */
    public int getPageIndex() {
        return pageIndex;
    }
    /**
     * Sets the container without loading rows; this is needed before refresh, delete or edit
     * forwarding if setDefaultsPast has not run yet.
     */
    public void setContainerInstance(FragAppointmentsBase fragAppointmentsBase){
        this.fragAppointmentsBase = fragAppointmentsBase;
    }

    /**
     * Passes the chosen appointment to the container's openEditHandlerMain.
     */
    public void openEditHandler(Model_Appointment mAppointment) {
        fragAppointmentsBase.openEditHandlerMain(mAppointment);
    }

    @Override
    public void onClick(View view) {
        // Only the empty-state panel is registered with this listener, so tapping it opens the
        // add-appointment screen.
        if (view == lnrNoRecordFound) {
            CM.startActivity(getActivity(), ViewAppointmentAdd.class);
        }
    }
}
