/*
 * Shows medical documents in a RecyclerView with page-by-page loading and per-document download,
 * share and view actions. The host is either a FragMedicalReportBase or, when that is null, the
 * activity, which must then be a ViewStakeHolderReportBase. Download requests and next-page loads
 * go to that host, and new pages come back through addRows. While more records may exist, the last
 * position is rendered as a footer whose binding asks the host for the next page. Sharing collects
 * an email address in a dialog and calls the share web service; tapping a card opens a viewer only
 * when every file path is an image.
 */
package com.health.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.health.NativeApp;
import com.health.R;
import com.health.activity.ViewDocumentDischargeSummary;
import com.health.activity.ViewStakeHolderReportBase;
import com.health.fragment.FragMedicalReportBase;
import com.health.model.Model_GetDocumentDisplayList;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

/**
 * Two row types share one position space: TYPE_ITEM rows show documents and a TYPE_FOOTER row
 * shows progress.
 */
public class AdptViewDocumentBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity mActivity;
    public ArrayList<Model_GetDocumentDisplayList> mListInfo;
    FragMedicalReportBase fragMyReport;
    private AdptViewDocumentBase thisAdapter = this;

    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * fragMyReport may be null; every host-dependent call then casts mActivity to
     * ViewStakeHolderReportBase.
     */
    public AdptViewDocumentBase(Activity mActivity, ArrayList<Model_GetDocumentDisplayList> mListInfo, FragMedicalReportBase fragMyReport) {
        this.mActivity = mActivity;
        this.mListInfo = mListInfo;
        this.fragMyReport = fragMyReport;
    }

    /**
     * Appends a fetched page, creating the list if it is null, and rebinds all rows so the former
     * footer position becomes an item again. A null argument makes addAll throw.
     */
    public void addRows(ArrayList<Model_GetDocumentDisplayList> list) {
        if (mListInfo == null) {
            mListInfo = new ArrayList<Model_GetDocumentDisplayList>();
        }
        mListInfo.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty. No extra slot is added for the footer, so the footer takes
        // the last document's position.
        return (mListInfo == null) ? 0 : mListInfo.size();

    }

    @Override
    public int getItemViewType(int position) {
        // Footer is chosen only for the last position, only while the host still expects more
        // records, only with internet, and for the fragment host only when the list does not fit
        // the screen. Example: ten documents, more records pending, internet on and a list taller
        // than the screen give a footer at position 9 and items at 0 to 8.
        if (fragMyReport != null) {
            if (fragMyReport.mIsNoMoreRecordForDocument)
                return TYPE_ITEM;

            if (fragMyReport.isListFitInScreenForDocument())
                return TYPE_ITEM;

            if (isPositionHeader(position))
                if (CM.isInternetAvailable(fragMyReport.getActivity())) {
                    return TYPE_FOOTER;
                } else {
                    return TYPE_ITEM;
                }
            else
                return TYPE_ITEM;
        } else {
            // The activity host has no screen-fit check, so a short list can still end in a
            // footer.
            if (((ViewStakeHolderReportBase) mActivity).mIsNoMoreRecordForDocument)
                return TYPE_ITEM;

            if (isPositionHeader(position))
                if (CM.isInternetAvailable(mActivity)) {
                    return TYPE_FOOTER;
                } else {
                    return TYPE_ITEM;
                }
            else
                return TYPE_ITEM;
        }
    }

    private boolean isPositionHeader(int position) {
        // True only for the last index; with an empty list the target is -1, which no position
        // matches.
        return position == mListInfo.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_document, parent, false);

            VHItem holder = new VHItem(itemView);
            return holder;

        } else if (viewType == TYPE_FOOTER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recyclerview_footer, parent, false);

            VHFooter holder = new VHFooter(itemView);
            return holder;
        }
        // Any view type other than the two constants fails here at once.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        if (holder instanceof VHItem) {
            final VHItem mHolder = (VHItem) holder;
            mHolder.txtDocumentName.setText(mListInfo.get(pos).DocumentName);
            mHolder.txtDocumentCategory.setText(mListInfo.get(pos).Category);
            mHolder.txtDocumentDesc.setText(mListInfo.get(pos).Description);
            // DocumentDate is shown as dd/MM/yyyy, while the share action sends it as yyyy-MM-dd.
            mHolder.txtDocumentDate.setText(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", mListInfo.get(pos).DocumentDate));
            // Download passes only the file path to the host's ImageDownload.
            mHolder.ivDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fragMyReport != null) {
                        fragMyReport.ImageDownload(mListInfo.get(pos).FilePath);
                    } else {
                        ((ViewStakeHolderReportBase) mActivity).ImageDownload(mListInfo.get(pos).FilePath);
                    }

                }
            });

            mHolder.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String docdate = CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", mListInfo.get(pos).DocumentDate);
                    // isfinished is false, so the share dialog never closes the hosting activity
                    // from here.
                    showShareDialog(mActivity, mListInfo.get(pos).DocumentName, mListInfo.get(pos).FilePath, docdate, mListInfo.get(pos).Category, mListInfo.get(pos).CustomerName, false);
                }
            });

            if ("com.meadowcare".equalsIgnoreCase("com.brightcare.android")) {
                mHolder.ivShare.setVisibility(View.GONE);
            }

        } else if (holder instanceof VHFooter) {
            // A next-page request is sent each time the footer row is bound, using the same host
            // choice as the item rows.
            if (fragMyReport != null)
                fragMyReport.webcallGetDisplayDocument(false, false, false);
            else
                ((ViewStakeHolderReportBase) mActivity).webcallGetDisplayDocument(false, false, false);
        }
    }

    /**
     * The View Holder for the items in the list
     */
    class VHItem extends RecyclerView.ViewHolder {

        KcsTextView txtDocumentName, ivDownload, txtDocumentCategory, txtDocumentDesc, txtDocumentDate, ivShare;
        RelativeLayout cardView;

        public VHItem(View view) {
            super(view);
            txtDocumentName = (KcsTextView) view.findViewById(R.id.row_document_name);
            txtDocumentCategory = (KcsTextView) view.findViewById(R.id.row_document_category);
            txtDocumentDesc = (KcsTextView) view.findViewById(R.id.row_document_description);
            txtDocumentDate = (KcsTextView) view.findViewById(R.id.row_document_txtDate);
            ivDownload = (KcsTextView) view.findViewById(R.id.row_document_imgdownload);
            ivShare = (KcsTextView) view.findViewById(R.id.row_document_imgshare);

            // This listener is set once per holder and reads getAdapterPosition at click time.
            // That gives NO_POSITION when the item is gone or the data is being replaced, and such
            // clicks are ignored.
            cardView = (RelativeLayout) view.findViewById(R.id.card_view);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION)
                        onItemClick(position);
                }
            });
        }
    }

    /**
     * The View Holder for the footer in the list
     */
    class VHFooter extends RecyclerView.ViewHolder {
        public VHFooter(final View itemView) {
            super(itemView);
            ProgressBar progressbar = (ProgressBar) itemView.findViewById(R.id.progressbar);
        }
    }

    /**
     * Chooses between the viewer and a popup from the file paths alone. FilePath must not be null,
     * since it is split before any check.
     */
    private void onItemClick(int position) {
        Gson gson;
        boolean isnotimage = false;
        // FilePath can hold several paths separated by commas. Example: "a.png,b.png" passes every
        // check and opens the viewer, while "a.png,b.pdf" stops at the second entry and shows the
        // popup.
        List<String> fileextensionlist = Arrays.asList(mListInfo.get(position).FilePath.split(","));
        for (int i = 0; i < fileextensionlist.size() && !isnotimage; i++) {
            // endsWith compares case-sensitively, so a path ending in ".PNG" does not satisfy the
            // ".png" test.
            if (!(fileextensionlist.get(i).endsWith(CV.EXTENSION_JPG) || fileextensionlist.get(i).endsWith(CV.EXTENSION_JPEG) || fileextensionlist.get(i).endsWith(".png"))) {
                isnotimage = true;
            }
        }
        if (isnotimage) {
            // The popup shows the R.string.file_download_success text, and no viewer is opened.
            CM.showPopupCommonValidation(mActivity, mActivity.getString(R.string.file_download_success), false);
        } else {
            gson = new Gson();
            Intent i = new Intent(mActivity, ViewDocumentDischargeSummary.class);
            // The whole document model is sent as JSON text under the key FileName, so the viewer
            // must parse it back with the same field names.
            i.putExtra("FileName", gson.toJsonTree(mListInfo.get(position)).toString());
            CM.startActivity(i, mActivity);
        }
    }

    /**
     * Builds, shows and returns the share dialog, or returns null when the activity is null or
     * finishing. It reuses the dialog_sharereport layout with its email field visible and its
     * header line hidden.
     */
    public Dialog showShareDialog(final Activity activity, final String documentName, final String myReportDocumentPath, final String DocumentDate, final String Category, final String custName, final boolean isfinished) {

        if (activity != null && !activity.isFinishing()) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_sharereport);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);

            // The view held in dialog_title here is the layout's header text, which is hidden. The
            // next view is the layout's title, which receives the share caption.
            TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
            dialog_title.setVisibility(View.GONE);

            TextView dialog_forgot_header = (TextView) dialog.findViewById(R.id.dialog_title);
            dialog_forgot_header.setText(activity.getResources().getString(R.string.shre_document));

            TextView dialog_commonmsg_txtBtnOk = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);

            TextView dialog_commonmsg_txtBtnCancel = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);

            final TextInputEditText dialog_forgot_edtEmail = (TextInputEditText) dialog.findViewById(R.id.dialog_forgot_edtEmail);

            dialog_commonmsg_txtBtnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Validation runs in order: an empty address, then one that CM.isEmailValid
                    // rejects. Each shows a popup and leaves the dialog open for correction.
                    String responseTxt = dialog_forgot_edtEmail.getText().toString();
                    if (isfinished)
                        activity.finish();

                    if (responseTxt.equals("")) {
                        CM.showPopupCommonValidation(activity, activity.getResources().getString(R.string.common_enteremailaddress), false);
                    } else if (!CM.isEmailValid(responseTxt)) {
                        CM.showPopupCommonValidation(activity, activity.getResources().getString(R.string.msg_validemail), false);
                    } else {
                        // The dialog closes only once the address is accepted. The web call then
                        // needs internet; without it the no-internet popup is shown.
                        dialog.dismiss();
                        if (CM.isInternetAvailable(activity)) {
                            webcallDocumentShare(activity, documentName, myReportDocumentPath, DocumentDate, Category, custName, responseTxt);
                        } else {
                            CM.showPopupCommonValidation(activity, activity.getResources().getString(R.string.msg_internet_unavailable_msg), false);
                        }
                    }
                }
            });

            dialog_commonmsg_txtBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (isfinished)
                        activity.finish();
                }
            });

            dialog.show();


            return dialog;
        } else {
            return null;
        }
    }

    /**
     * Sends the share request with the customer code read through CM.getSp and the entered
     * address. Success goes to getResponseForShareReport and errors are shown as popups. A
     * JSONException raised while building the request is only printed, and no popup appears.
     */
    private void webcallDocumentShare(final Activity activity, String documentName, String myReportDocumentPath, String documentDate, String Category, String custName, String responseTxt) {

        try {
            WebService.GetDocumentShare(new VolleyIntialization(activity, true, true), (String) CM.getSp(activity, "CustomerCode", ""), documentName, myReportDocumentPath, documentDate, Category, custName, responseTxt, new OnVolleyHandler() {

                @Override
                public void onVollySuccess(String response) {
                    // Responses that arrive after the activity starts finishing are dropped, so no
                    // popup is attached to a closing window.
                    if (activity.isFinishing())
                        return;

                    KcsLog.i("WebCalls", response);
                    getResponseForShareReport(response);
                }

                @Override
                public void onVollyError(String result) {
                    KcsLog.i("WebCalls", result);
                    CM.showPopupCommonValidation(activity, result, false);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The argument is the raw response JSON. Status "Fail" in any case shows ErrorText, and any
     * other status logs a screen view on the app tracker and shows the success popup. Both popups
     * use mActivity, not the activity passed to the share dialog.
     */
    private void getResponseForShareReport(String OrderNo) {
        if (CM.getValueFromJson("Status", OrderNo).equalsIgnoreCase("Fail")) {
            String errorTxt = CM.getValueFromJson("ErrorText", OrderNo);
            CM.showPopupCommonValidation(mActivity, errorTxt, false);
        } else {
            // The cast requires the application object to be a NativeApp.
            Tracker t = ((NativeApp) mActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
            // Set screen name.
            t.setScreenName("Meadow_DOCUMENT_SHARE_REPORT");
            // Send a screen view.
            t.send(new HitBuilders.ScreenViewBuilder().build());
            CM.showPopupCommonValidation(mActivity, mActivity.getResources().getString(R.string.common_doc_sharesuccess), false);
        }
    }
}
