/*
 * Renders the My Health list, where each Item is a section header, a subsection header or an
 * entry, through an ArrayAdapter. getView picks one of three layouts per item; entry rows show a
 * title and subtitle, an alarm icon for medical-condition rows and a delete icon. Tapping the
 * alarm flags the record in Tbl_MedicalCondition and opens the system alarm screen preset to the
 * current time. Tapping delete opens ShowDeleteDialog, which on confirmation hands the endpoint,
 * id and section name to the fragment's webcallDelete. A SparseBooleanArray tracks selected
 * positions for toggleSelection, selectView and the getters.
 */
package com.health.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.AlarmClock;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.health.R;
import com.health.database.Tbl_MedicalCondition;
import com.health.fragment.FragMyHealthBase;
import com.health.interfaceimpl.Item;
import com.health.model.EntryItem;
import com.health.model.SectionItem;
import com.health.model.SubSectionItem;
import com.health.utils.CM;
import com.kcsview.KcsTextView;

import java.sql.Time;
import java.util.ArrayList;
import java.util.List;

public class AdptViewMyHealthBase extends ArrayAdapter<Item> {
    private Context context;
    private ArrayList<Item> items;
    private LayoutInflater inflater;
    public Activity activity;
    FragMyHealthBase fragMyHealth;
    /**
     * Holds only selected positions, each mapped to true; unselected positions are deleted, so its
     * size equals the selection count.
     */
    private SparseBooleanArray mSelectedItemsIds;

    public AdptViewMyHealthBase(Context context, ArrayList<Item> items, FragMyHealthBase fragMyHealth) {
        // Resource id 0 is passed because getView inflates its own layouts and never uses
        // ArrayAdapter's default row view.
        super(context, 0, items);
        this.context = context;
        this.items = items;
        // The context must be an Activity; otherwise this cast throws ClassCastException. The
        // alarm and delete handlers start activities and dialogs through it.
        activity = (Activity) context;
        this.fragMyHealth = fragMyHealth;
        mSelectedItemsIds = new SparseBooleanArray();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is returned only when the item at position is null; every other call
        // inflates a fresh view from the layout for that item's kind.
        View v = convertView;
        final Item i = items.get(position);
        if (i != null) {
            if (i.isSection()) {
                final SectionItem si = (SectionItem) i;
                v = inflater.inflate(R.layout.list_item_section, null);
                // Header rows clear their click and long-click handlers and turn off
                // long-clicking, so they do not react like entries.
                v.setOnClickListener(null);
                v.setOnLongClickListener(null);
                v.setLongClickable(false);
                final KcsTextView sectionView = (KcsTextView) v.findViewById(R.id.list_item_section_text);
                sectionView.setText(si.getTitle());
                Log.d("sectionTitle", si.getTitle());
            } else if (i.isSubSection()) {
                final SubSectionItem si = (SubSectionItem) i;
                v = inflater.inflate(R.layout.list_item_subsection, null);
                v.setOnClickListener(null);
                v.setOnLongClickListener(null);
                v.setLongClickable(false);
                final KcsTextView sectionView = (KcsTextView) v.findViewById(R.id.list_item_subsection_text);
                sectionView.setText(si.getTitle());
                Log.d("sectionTitle", si.getTitle());
            } else {
                final EntryItem ei = (EntryItem) i;
                v = inflater.inflate(R.layout.list_item_enty, null);
                final KcsTextView title = (KcsTextView) v.findViewById(R.id.list_item_entry_title);
                final KcsTextView subtitle = (KcsTextView) v.findViewById(R.id.list_item_entry_summary);
                ImageView imgDelete = (ImageView) v.findViewById(R.id.list_item_enty_imgDelete);
                final ImageView imgAlarm = (ImageView) v.findViewById(R.id.list_item_enty_alarm);

                if (title != null) {
                    if (!TextUtils.isEmpty(ei.title)) {
                        // Titles containing ",)" are passed through CM.removeLastCharr and get ")"
                        // appended; other titles are shown unchanged, and an empty title is set as
                        // it is.
                        if (ei.title.contains(",)")) {
                            title.setText(CM.removeLastCharr(ei.title) + ")");
                        } else
                            title.setText(ei.title);
                    } else
                        title.setText(ei.title);
                }
                // The icon is made visible first; the branch below then decides the image, and
                // only rows whose subtitle equals the medical condition string keep it visible.
                imgAlarm.setVisibility(View.VISIBLE);
                if (ei.subtitle.equals(context.getResources().getString(R.string.myhealth_medical_condition))) {
                    if (!TextUtils.isEmpty(ei.isAlarmSet) && ei.isAlarmSet != null) {
                        imgAlarm.setVisibility(View.VISIBLE);
                        // "True" in any letter case shows the alarm image; any other non-empty
                        // value, and an empty or null value, shows noalarm.
                        if (ei.isAlarmSet.equalsIgnoreCase("True")) {
                            imgAlarm.setImageResource(R.drawable.alarm);
                        } else {
                            imgAlarm.setVisibility(View.VISIBLE);
                            imgAlarm.setImageResource(R.drawable.noalarm);
                        }
                    } else
                        imgAlarm.setImageResource(R.drawable.noalarm);
                } else
                    imgAlarm.setVisibility(View.INVISIBLE);
                if (subtitle != null)
                    subtitle.setText(ei.subtitle);
                if ("com.clinicapp".equalsIgnoreCase("com.wellnesscenter") || "com.clinicapp".equalsIgnoreCase("com.doctorclinic"))
                    imgDelete.setVisibility(View.INVISIBLE);
                else {
                    // Delete is shown except on trailing rows. When the saved
                    // "stakeholdertype_doc" value is "D" in any case, the last three positions
                    // hide it; otherwise only the last one does. With 10 items that means
                    // positions 7, 8 and 9 versus only position 9.
                    imgDelete.setVisibility(View.VISIBLE);
                    if (CM.getSp(context, "stakeholdertype_doc", "").toString().equalsIgnoreCase("D")) {
                        if (position == items.size() - 1 || position == items.size() - 2 || position == items.size() - 3)
                            imgDelete.setVisibility(View.INVISIBLE);
                    } else {
                        if (position == items.size() - 1)
                            imgDelete.setVisibility(View.INVISIBLE);
                    }
                }
                // The icon switches to alarm and the record is flagged "True" before the clock app
                // opens, so the flag stays set even if the user backs out of the alarm screen.
                imgAlarm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imgAlarm.setImageResource(R.drawable.alarm);
                        String Name = ei.title;
                        Tbl_MedicalCondition.UpdateIsSetAlarm(ei.id, "True");
                        // Hour and minute come from the current time in the default time zone, so
                        // the alarm screen opens preset to now; at 14:05 it gets hour 14 and
                        // minutes 5.
                        int hour = new Time(System.currentTimeMillis()).getHours();
                        int minutes = new Time(System.currentTimeMillis()).getMinutes();
                        // ACTION_SET_ALARM asks a clock app to create an alarm labelled with the
                        // entry title.
                        Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM)
                                .putExtra(AlarmClock.EXTRA_MESSAGE, Name)
                                .putExtra(AlarmClock.EXTRA_HOUR, hour)
                                .putExtra(AlarmClock.EXTRA_MINUTES, minutes);
                        activity.startActivity(intent);
                    }
                });
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("TYPE", ei.id + "---" + ei.title + " -- " + ei.subtitle);
                        // The subtitle picks both the endpoint and the section name passed on; a
                        // subtitle that matches none of the four strings does nothing.
                        if (ei.subtitle.equals(context.getResources().getString(R.string.myhealth_medication))) {
                            // Only the text before the first "(" is named in the dialog; for
                            // example "Aspirin (10 mg)" gives "Aspirin ", which the dialog trims
                            // to ask "Do you want to delete Aspirin?".
                            String[] SrtTitle = ei.title.split("\\(");
                            // isFlag is false, so confirming or cancelling leaves the host
                            // activity open.
                            ShowDeleteDialog((Activity) context, ei.id, false,
                                    "https://api.healthapp.example:8063/api/DeleteDignosisInfoById/SetDeleteDignosisInfoByIdVTwo",
                                    fragMyHealth, "Care Clinic", SrtTitle[0], "Medication");
                        } else if (ei.subtitle.equals(context.getResources().getString(R.string.myhealth_allergies))) {
                            String[] SrtTitle = ei.title.split("\\(");
                            ShowDeleteDialog((Activity) context, ei.id, false,
                                    "https://api.healthapp.example:8063/api/DeletePatientAllergyInfoById/SetDeletePatientAllergyInfoByIdVTwo",
                                    fragMyHealth, "Care Clinic", SrtTitle[0], "Allergy");
                        } else if (ei.subtitle.equals(context.getResources().getString(R.string.myhealth_allHealthProblem))) {
                            String[] SrtTitle = ei.title.split("\\(");
                            ShowDeleteDialog((Activity) context, ei.id, false,
                                    "https://api.healthapp.example:8063/api/ProblemList/SetDeleteProblemList",
                                    fragMyHealth, "Care Clinic", SrtTitle[0], "Health Problems");
                        } else if (ei.subtitle.equals(context.getResources().getString(R.string.myhealth_medical_condition))) {
                            String[] SrtTitle = ei.title.split("\\(");
                            ShowDeleteDialog((Activity) context, ei.id, false,
                                    "https://api.healthapp.example:8063/api/DeleteMedicalConditionInfoById//SetDeleteMedicalConditionInfoByIdVTwo",
                                    fragMyHealth, "Care Clinic", SrtTitle[0], "Medical Condition");
                        }
                    }
                });
            }
        }
        return v;
    }

    @Override
    public void remove(Item object) {
        // Removes from the same list given to ArrayAdapter's constructor and refreshes; only the
        // first equal item is removed.
        items.remove(object);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so edits to it change what the adapter shows after the next
     * notify.
     */
    public List<Item> getWorldPopulation() {
        return items;
    }

    public void toggleSelection(int position) {
        // A position absent from the array reads as false, so the first toggle selects it and the
        // next one deselects it.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        // Replaces the array rather than clearing it, so a reference returned earlier by
        // getSelectedIds keeps the old selection.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void selectView(int position, boolean value) {
        // Storing only true values keeps getSelectedCount equal to the number of selected
        // positions.
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    /**
     * Returns the shown dialog, or returns null without showing anything when the activity is null
     * or finishing.
     */
    public Dialog ShowDeleteDialog(final Activity mActivity, final String Id, final boolean isFlag, final String url, final FragMyHealthBase fragMyHealth, String title, String subtitle, final String Sectiontitle) {
        Log.e("URL", url);
        if (mActivity != null && !mActivity.isFinishing()) {
            final Dialog mdialog = new Dialog(mActivity);
            mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mdialog.setContentView(R.layout.dialog_sharereport);
            mdialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, // width
                    ViewGroup.LayoutParams.WRAP_CONTENT); // height
            mdialog.getWindow().setGravity(Gravity.CENTER);
            mdialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The dialog cannot be cancelled, so the back button and taps outside do nothing; only
            // the two buttons close it.
            mdialog.setCancelable(false);
            mdialog.setCanceledOnTouchOutside(false);

            final RelativeLayout maindialog = (RelativeLayout) mdialog.findViewById(R.id.RelativeLayout1);
            KcsTextView txtTitle = (KcsTextView) mdialog.findViewById(R.id.dialog_title);
            txtTitle.setText(title);
            KcsTextView txtHeader = (KcsTextView) mdialog.findViewById(R.id.dialog_commonmsg_txtHeader);
            txtHeader.setText("Do you want to delete " + subtitle.trim() + "?");
            txtHeader.setTextSize(15);
            final KcsTextView txtOK = (KcsTextView) mdialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);
            txtOK.setText(mActivity.getResources().getString(R.string.common_yes));
            final TextView txtCancel = (TextView) mdialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
            txtCancel.setText(mActivity.getResources().getString(R.string.common_no));
            // The shared dialog layout has an email field, which this confirmation hides.
            TextInputEditText edtEmail = (TextInputEditText) mdialog
                    .findViewById(R.id.dialog_forgot_edtEmail);
            edtEmail.setVisibility(View.GONE);
            txtOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the network call and then passed to
                    // webcallDelete with the url, id and section title. Without internet, a
                    // validation popup is shown instead and nothing is deleted.
                    mdialog.dismiss();
                    if (isFlag) {
                        mActivity.finish();
                    }
                    if (CM.isInternetAvailable(mActivity)) {
                        fragMyHealth.webcallDelete(mdialog, url, Id, Sectiontitle);
                    } else
                        CM.showPopupCommonValidation(
                                mActivity,
                                mActivity.getResources().getString(
                                        R.string.msg_internet_unavailable_msg),
                                false);
                }
            });
            txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mdialog.dismiss();
                    // When isFlag is set, the host activity finishes after either button.
                    if (isFlag) {
                        mActivity.finish();
                    }
                }
            });
            mdialog.show();
            return mdialog;
        } else {
            return null;
        }
    }
}
