/*
 * Lists the user's healthcare expenses in a recycler, keeps the local Tbl_Expenses table in step
 * with the server, and lets rows be deleted. onResume picks the source. With a connection,
 * webcallGetExpenses fetches by the stored CustomerCode and getResponseForGetExpenses rewrites the
 * table; without one, the table is read directly. Every path refills mListExpenses and ends in
 * setDisplayExpenses, which builds a new adapter and passes it this fragment. The public
 * ShowDeleteDialog's Yes button runs webcallDeleteExpense, then getResponseForDeleteExpense, which
 * redraws from the table. The list, the dialog and the adapter live in fields shared between these
 * steps.
 */
package com.health.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.health.R;
import com.health.activity.ViewAddExpenseDetail;
import com.health.adapter.AdptExpenses;
import com.health.database.Tbl_Expenses;
import com.health.databinding.FragExpensesListBinding;
import com.health.model.Model_Expenses;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Shows the healthcare expenses. When online, the server list replaces the local table, which is
 * then reread; offline, the table is read as it stands. Rows can be deleted from here.
 */
public class FragExpensesList extends Fragment implements View.OnClickListener {
    Activity mActivity;
    ArrayList<Model_Expenses> mListExpenses = new ArrayList<>();
    FragExpensesListBinding mBinding;
    AdptExpenses mAdptExpenses;
    Dialog dialog;
    /**
     * Holds this fragment so setDisplayExpenses can hand it to the adapter; it is set in
     * onCreateView, before any adapter exists.
     */
    FragExpensesList mFragExpensesList;
    private LinearLayoutManager mLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_expenses_list, container, false);
        // The layout is inflated first and then bound, so mBinding gives typed access to its
        // views; every later method reaches views through mBinding, so it must be set before init
        // runs.
        mBinding = DataBindingUtil.bind(rootView);
        // Read again in onResume, because the fragment can be resumed after getActivity has
        // changed or become null.
        mActivity = getActivity();
        mFragExpensesList = this;

        init();
        return rootView;
    }

    private void init() {
        mBinding.expensesRecyclerview.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.expensesRecyclerview.setLayoutManager(mLayoutManager);

        // The empty-state panel gets its second line of text and becomes clickable; taps are
        // handled by onClick at the end of the class.
        mBinding.txtNorecordfound2.setText(getResources().getString(R.string.press_on_add_to_enter_ur_expenses));
        mBinding.lnrNorecordfound.setOnClickListener(this);
    }

    /**
     * Runs on every return to the page, so a record saved on the add screen shows up.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The null check skips loading when the fragment has no activity, since both branches need
        // a Context for the network check, preferences and popups.
        mActivity = getActivity();
        if (mActivity != null) {
            if (CM.isInternetAvailable(mActivity)) {
                webcallGetExpenses();
            } else {
                // Offline, the table is shown as last written by a server refresh or a delete,
                // with no network call.
                mListExpenses = Tbl_Expenses.SelectAll();
                setDisplayExpenses();
            }
        }
    }

    // Web call for getting the expense list
    private void webcallGetExpenses() {
        try {
            VolleyIntialization volleyIntialization = new VolleyIntialization(mActivity, true, true);
            // CustomerCode comes from shared preferences and selects whose expenses are fetched;
            // the same lookup is repeated in webcallDeleteExpense.
            String strCustomerCode = (String) CM.getSp(mActivity, "CustomerCode", "");
            WebService.GetHealthcareExpense(volleyIntialization, strCustomerCode, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String result) {
                    // A reply can arrive after the user has left the screen; returning when the
                    // activity is null or finishing keeps the table write and redraw from running
                    // against a dead activity.
                    if (mActivity == null || mActivity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", result);
                    getResponseForGetExpenses(result);
                }

                @Override
                public void onVollyError(String result) {
                    KcsLog.i("WebCalls", result);
                    // A network or server error only shows a popup; the rows on screen stay as
                    // they were.
                    CM.showPopupCommonValidation(mActivity, result, false);
                }
            });
        } catch (JSONException e) {
            // A JSONException while building the request is only printed, so no request goes out
            // and the screen keeps its current rows.
            e.printStackTrace();
        }
    }

    /**
     * The table is cleared before inserting, so it mirrors the server; the list is then reread from
     * the table so the online and offline paths show the same rows in the same order.
     */
    private void getResponseForGetExpenses(String result) {
        // The status is compared ignoring case, so "Fail" in any casing takes the error branch and
        // every other status is handled as success.
        if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", result), false);
        } else {
            try {
                // The whole response is parsed into a Model_Main and only its mListExpenses is
                // used; it may be null or empty when the server has no records.
                ArrayList<Model_Expenses> mListServer = CM.JsonParse(new Model_Main(), result).mListExpenses;
                // The table is emptied even when the server list is null or empty, so an account
                // with no expenses ends with an empty table and the placeholder.
                Tbl_Expenses.deleteAll();
                if (mListServer != null && mListServer.size() > 0) {
                    Tbl_Expenses.Insert(mListServer);
                }
                mListExpenses = Tbl_Expenses.SelectAll();
                setDisplayExpenses();
            } catch (IOException e) {
                // JsonParse runs before deleteAll, so a parse failure leaves the stored rows
                // untouched and only shows the message.
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            }
        }
    }

    /**
     * An empty list shows the add-record placeholder instead of the recycler.
     */
    private void setDisplayExpenses() {
        // Null and empty lists both take the placeholder path, so callers can pass SelectAll's
        // result straight in.
        if (mListExpenses == null || mListExpenses.size() == 0) {
            mBinding.expensesRecyclerview.setVisibility(View.GONE);
            mBinding.lnrNorecordfound.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.expensesRecyclerview.setVisibility(View.VISIBLE);
        mBinding.lnrNorecordfound.setVisibility(View.GONE);
        // A new adapter is built for every refresh rather than updating the old one, so the rows
        // always match mListExpenses exactly.
        mAdptExpenses = new AdptExpenses(mActivity, mListExpenses, mFragExpensesList);
        mBinding.expensesRecyclerview.setAdapter(mAdptExpenses);
    }

    // Web call for deleting one expense
    private void webcallDeleteExpense(final String strExpenseId) {
        try {
            VolleyIntialization volleyIntialization = new VolleyIntialization(mActivity, true, true);
            String strCustomerCode = (String) CM.getSp(mActivity, "CustomerCode", "");
            WebService.DeleteHealthcareExpense(volleyIntialization, strCustomerCode, strExpenseId, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String result) {
                    if (mActivity == null || mActivity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", result);
                    // strExpenseId is final so this callback can pass it on; the local row is
                    // removed only after the server replies.
                    getResponseForDeleteExpense(result, strExpenseId);
                }

                @Override
                public void onVollyError(String result) {
                    KcsLog.i("WebCalls", result);
                    CM.showPopupCommonValidation(mActivity, result, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the row is removed from the local table and the list is redrawn from it.
     */
    private void getResponseForDeleteExpense(String result, String strExpenseId) {
        if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", result), false);
        } else {
            // The local delete happens only on a non-Fail reply, so table and server stay in step;
            // on Fail the row stays and the server's ErrorText is shown.
            Tbl_Expenses.deleteById(strExpenseId);
            mListExpenses = Tbl_Expenses.SelectAll();
            setDisplayExpenses();
        }
    }

    /**
     * Asks before deleting. Returns null when the activity is finishing. The share-report layout is
     * reused with its email field hidden.
     */
    public Dialog ShowDeleteDialog(final Activity activity, String Title, final String ExpenseId) {
        // Callers must handle the null return, since no dialog is built for an activity that is
        // going away.
        if (activity.isFinishing()) {
            return null;
        }
        // Kept in a field so both button listeners can dismiss it; opening another dialog replaces
        // the reference.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sharereport);
        // WRAP_CONTENT sizing, centre gravity and a transparent window background leave only the
        // layout's own drawing visible, centred on screen.
        dialog.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither back nor an outside tap closes the dialog, so it ends only through Yes or No.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        KcsTextView dialog_title = (KcsTextView) dialog.findViewById(R.id.dialog_title);
        dialog_title.setText(Title);

        KcsTextView dialog_header = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
        dialog_header.setText(activity.getResources().getString(R.string.common_delete));
        dialog_header.setTextSize(15f);

        KcsTextView dialog_ok_btn = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);
        dialog_ok_btn.setText(activity.getResources().getString(R.string.common_yes));

        TextView dialog_cancel_btn = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
        dialog_cancel_btn.setText(activity.getResources().getString(R.string.common_no));

        TextInputEditText dialog_email_edt = (TextInputEditText) dialog.findViewById(R.id.dialog_forgot_edtEmail);
        dialog_email_edt.setVisibility(View.GONE);

        dialog_ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the connectivity check, so offline the user sees the
                // no-internet popup in its place and nothing is deleted.
                dialog.dismiss();
                if (CM.isInternetAvailable(activity)) {
                    // ExpenseId is captured from the method argument; nothing changes locally
                    // until the server replies.
                    webcallDeleteExpense(ExpenseId);
                } else {
                    CM.showPopupCommonValidation(activity, activity.getResources().getString
                            (R.string.msg_internet_unavailable_msg), false);
                }
            }
        });

        dialog_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Tapping the empty-state panel opens the add-expense screen.
        if (v == mBinding.lnrNorecordfound) {
            CM.startActivity(mActivity, ViewAddExpenseDetail.class);
        }
    }
}
