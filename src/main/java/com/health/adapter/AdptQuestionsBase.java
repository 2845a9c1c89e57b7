/*
 * Pages a questionnaire in a ViewPager, one page per Model_Questionnaire. instantiateItem builds
 * each page: the question text, an icon chosen by matching the drop-down info against string
 * resources, and one answer control picked by the control type (text, drop-down, date, or none).
 * Save sends the answer through webcallSaveQuestionnaire and, on success, moves the pager to the
 * next page and records that index in CV.QUESTION_NO. Skip moves on without sending anything.
 * Close and don't-ask set CV.IS_CANCELLED and finish the activity. All pages share one Calendar
 * field, which each newly built page resets to the current time.
 */
package com.health.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.health.R;
import com.health.activity.ViewQuestionsBase;
import com.health.model.Model_Questionnaire;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;

public class AdptQuestionsBase extends PagerAdapter {

    LayoutInflater mLayoutInflater;
    ViewQuestionsBase mActivity;
    ArrayList<Model_Questionnaire> mListQuestions;
    /**
     * Shared by every page. instantiateItem replaces it with the current time each time a page is
     * built, so a date chosen on one page can be replaced when the pager builds a neighbouring
     * page.
     */
    Calendar calendar;
    boolean isOkayClicked=false;

    public AdptQuestionsBase(ViewQuestionsBase activity, ArrayList<Model_Questionnaire> mListQuestions) {
        mActivity = activity;
        mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mListQuestions = mListQuestions;
    }

    @Override
    public int getCount() {
        return mListQuestions == null ? 0 : mListQuestions.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so a view belongs to a
        // key only when they are the same object.
        return view.equals(object);
    }

    @Override
    public int getItemPosition(Object object) {
        Log.d("TAG", "getItemPosition: " + object);
        // The default result is POSITION_UNCHANGED, so pages already built stay in place after
        // notifyDataSetChanged; the log only records the query.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // attachToRoot is false because the page is added to the container explicitly near the end
        // of this method.
        View itemView = mLayoutInflater.inflate(R.layout.row_questions, container, false);

        Button mBtnSkip = (Button) itemView.findViewById(R.id.questions_btnskip);
        Button mBtnSave = (Button) itemView.findViewById(R.id.questions_btnsave);
        TextView mTvQuestions = (TextView) itemView.findViewById(R.id.questions_txt_question);
        TextView mTvDont_Ask = (TextView) itemView.findViewById(R.id.tv_dont_ask);
        ImageView mIvCancel = (ImageView) itemView.findViewById(R.id.questions_close_btn);
        ImageView mPopup_iv_icon = (ImageView) itemView.findViewById(R.id.popup_iv_icon);
        final AppCompatEditText mEdtTxtAnswer = (AppCompatEditText) itemView.findViewById(R.id.questions_edtanswer);
      final   AppCompatEditText mEdtDate = (AppCompatEditText) itemView.findViewById(R.id.questions_edtdate);
        final AppCompatSpinner mSpinnerAnswer = (AppCompatSpinner) itemView.findViewById(R.id.questions_spinneranswer);

        // Resets the shared calendar to now, so the date dialog opens on today until a date is
        // confirmed.
        calendar = Calendar.getInstance();
        mEdtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No date-set listener is given; the custom OK and Cancel buttons below replace
                // the default ones and read the picker themselves. The dialog opens on whatever
                // the shared calendar holds, so after one OK it reopens on the chosen date.
                final DatePickerDialog dpd = new DatePickerDialog(mActivity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                final DatePicker datePicker = dpd.getDatePicker();
                dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            // Because the dialog is made non-cancelable below, this button and OK
                            // are the only ways to close it.
                            dialog.cancel();
                            isOkayClicked = false;
                        }
                    }
                });
                dpd.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isOkayClicked = true;
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            DatePicker datePicker = dpd.getDatePicker();
                            // DatePicker months are zero-based like Calendar.MONTH, so the values
                            // copy across without adjustment; for example, day 7 of the fourth
                            // month gives MONTH 3 and the text 07/04/ followed by the four-digit
                            // year.
                            calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
                            calendar.set(Calendar.MONTH, datePicker.getMonth());
                            calendar.set(Calendar.YEAR, datePicker.getYear());
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                            mEdtDate.setText(simpleDateFormat.format(calendar.getTime()));
                        }
                    }
                });
                // Caps the picker at the current moment, so no future date can be chosen.
                datePicker.setMaxDate(System.currentTimeMillis());
                dpd.setCancelable(false);
                // The title feature has to be requested before show; the transparent window
                // background leaves only the Holo dialog's own panel visible.
                dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                dpd.show();

            }

        });

        mTvQuestions.setText(mListQuestions.get(position).getQuestion());
        // The icon is chosen by comparing the drop-down info, ignoring case, with each string
        // resource in turn. The first match wins, and with no match the layout's own background
        // stays. question_addcalc and question_healthdetail both lead to the same healthicn image.
        if (mListQuestions.get(position).getDropDownInfo().equalsIgnoreCase(mActivity.getResources().getString(R.string.question_profile))) {
            mPopup_iv_icon.setBackgroundResource(R.drawable.selfielarge);
        } else if (mListQuestions.get(position).getDropDownInfo().equalsIgnoreCase(mActivity.getResources().getString(R.string.question_insurance))) {
            mPopup_iv_icon.setBackgroundResource(R.drawable.insurancelarge);
        } else if (mListQuestions.get(position).getDropDownInfo().equalsIgnoreCase(mActivity.getResources().getString(R.string.question_addcalc))) {
            mPopup_iv_icon.setBackgroundResource(R.drawable.healthicn);
        } else if (mListQuestions.get(position).getDropDownInfo().equalsIgnoreCase(mActivity.getResources().getString(R.string.question_family))) {
            mPopup_iv_icon.setBackgroundResource(R.drawable.medicalhistory);
        } else if (mListQuestions.get(position).getDropDownInfo().equalsIgnoreCase(mActivity.getResources().getString(R.string.question_adddoc))) {
            mPopup_iv_icon.setBackgroundResource(R.drawable.documentslarge);
        } else if (mListQuestions.get(position).getDropDownInfo().equalsIgnoreCase(mActivity.getResources().getString(R.string.question_addemergency))) {
            mPopup_iv_icon.setBackgroundResource(R.drawable.emergencylarge);
        } else if (mListQuestions.get(position).getDropDownInfo().equalsIgnoreCase(mActivity.getResources().getString(R.string.question_vital))) {
            mPopup_iv_icon.setBackgroundResource(R.drawable.vitalslarge);
        }else if (mListQuestions.get(position).getDropDownInfo().equalsIgnoreCase(mActivity.getResources().getString(R.string.question_vaccination))) {
            mPopup_iv_icon.setBackgroundResource(R.drawable.vaccinationlarge);
        }
        else if(mListQuestions.get(position).getDropDownInfo().equalsIgnoreCase(mActivity.getResources().getString(R.string.question_healthdetail))){
            mPopup_iv_icon.setBackgroundResource(R.drawable.healthicn);
        }
        else if (mListQuestions.get(position).getDropDownInfo().equalsIgnoreCase(mActivity.getResources().getString(R.string.question_appointment))) {
            mPopup_iv_icon.setBackgroundResource(R.drawable.reminderlarge);
        }
        else if (mListQuestions.get(position).getDropDownInfo().equalsIgnoreCase(mActivity.getResources().getString(R.string.question_bloodgroup))) {
               mPopup_iv_icon.setBackgroundResource(R.drawable.bloodlarge);
        }
        else if (mListQuestions.get(position).getDropDownInfo().equalsIgnoreCase(mActivity.getResources().getString(R.string.question_family_member))) {
               mPopup_iv_icon.setBackgroundResource(R.drawable.addmemberac);
        }
        else if (mListQuestions.get(position).getDropDownInfo().equalsIgnoreCase(mActivity.getResources().getString(R.string.question_fingerprint))) {
               mPopup_iv_icon.setBackgroundResource(R.drawable.fingerprint);
        }

        // The control type decides which one of the three inputs is visible. Matching ignores
        // case, and the spelling Calender is what selects the date field. Any other type hides all
        // three inputs, relabels Save as add now, and on tap hands off to the activity instead of
        // saving.
        if (mListQuestions.get(position).getControlType().equalsIgnoreCase("Text")) {
            mEdtTxtAnswer.setVisibility(View.VISIBLE);
            mSpinnerAnswer.setVisibility(View.GONE);
            mEdtDate.setVisibility(View.GONE);
            mBtnSave.setText(mActivity.getResources().getString(R.string.common_save));
        } else if (mListQuestions.get(position).getControlType().equalsIgnoreCase("DropDown")) {
            mEdtTxtAnswer.setVisibility(View.GONE);
            mSpinnerAnswer.setVisibility(View.VISIBLE);
            mEdtDate.setVisibility(View.GONE);
            String dropDownData = mListQuestions.get(position).getDropDownInfo();
            // The drop-down info is a comma-separated option list; for example "Choose,Red, Blue"
            // gives three entries, with position 0 holding "Choose". Spaces around the commas are
            // kept here and are trimmed only when the answer is saved.
            ArrayList<String> array_str = new ArrayList<String>(Arrays.asList(dropDownData.split(",")));
                              mSpinnerAnswer.setAdapter(new AdptSpinner(mActivity, R.layout.row_spinner,array_str));
            mBtnSave.setText(mActivity.getResources().getString(R.string.common_save));
        } else if(mListQuestions.get(position).getControlType().equalsIgnoreCase("Calender")) {
            mEdtTxtAnswer.setVisibility(View.GONE);
            mSpinnerAnswer.setVisibility(View.GONE);
            mEdtDate.setVisibility(View.VISIBLE);
            mBtnSave.setText(mActivity.getResources().getString(R.string.common_save));
        }
        else {
            mEdtTxtAnswer.setVisibility(View.GONE);
            mSpinnerAnswer.setVisibility(View.GONE);
            mEdtDate.setVisibility(View.GONE);
            mBtnSave.setText(mActivity.getResources().getString(R.string.common_addnow));
        }

        mIvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the questionnaire as dismissed in the shared CV flag before closing, so
                // the dismissal stays visible through CV.IS_CANCELLED after the activity closes.
                CV.IS_CANCELLED=true;
                mActivity.finish();

            }
        });

        // Behaves exactly like the close icon: it sets the same flag and finishes the activity.
        mTvDont_Ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CV.IS_CANCELLED=true;
                mActivity.finish();
            }
        });

        mBtnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the page this view was built for, so skip always moves one page past
                // it. For example, with three questions, index 1 moves to index 2, and the last
                // index closes the activity without changing CV.QUESTION_NO or CV.IS_CANCELLED.
                int ItemNowShow = position + 1;
                if (ItemNowShow < mListQuestions.size()) {
                    ((ViewPager) container).setCurrentItem(ItemNowShow);
                } else {
                    mActivity.finish();
                }
            }
        });
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id becomes the string sent to the server; each branch below reads the answer
                // from the control that its control type made visible.
                String questionID = mListQuestions.get(position).getId().toString();
                if (mListQuestions.get(position).getControlType().equalsIgnoreCase("Text")) {
                    // Text that is empty after trimming sends nothing and shows no message.
                    if (!mEdtTxtAnswer.getText().toString().trim().equals("")) {
                        String text = mEdtTxtAnswer.getText().toString().trim();
                        webcallSaveQuestionnaire(questionID, text, position, container);
                    }
                } else if (mListQuestions.get(position).getControlType().equalsIgnoreCase("DropDown")) {
                    // Position 0 counts as the placeholder entry, so only a later choice is sent;
                    // leaving the spinner on it shows a validation popup instead.
                    if (mSpinnerAnswer.getSelectedItemPosition() > 0) {
                        if (mSpinnerAnswer.getSelectedItem() != null && !mSpinnerAnswer.getSelectedItem().toString().trim().equals("")) {
                            // Only spaces are encoded, by hand as %20; for example "Type A"
                            // becomes "Type%20A", and all other characters are sent unchanged.
                            String item = mSpinnerAnswer.getSelectedItem().toString().trim().replace(" ","%20");
                            webcallSaveQuestionnaire(questionID, item, position, container);
                        }
                    } else {
                        CM.showPopupCommonValidation(mActivity,"Please select any option",false);
                    }
                }
                else if(mListQuestions.get(position).getControlType().equalsIgnoreCase("Calender")){
                    if (!mEdtDate.getText().toString().trim().equals("")) {
                        // The date is entered as dd/MM/yyyy and converted to yyyy-MMM-dd by
                        // CM.converDateFormate before it is sent; an empty field sends nothing.
                        String formattedDate= CM.converDateFormate("dd/MM/yyyy", "yyyy-MMM-dd",mEdtDate.getText().toString());
                        webcallSaveQuestionnaire(questionID, formattedDate, position, container);
                    }
                }
                else {
                    // Questions that have no input control return to the activity with their
                    // drop-down info, the same string that chose the icon above.
                    mActivity.finishAct(mListQuestions.get(position).getDropDownInfo());
                }

            }
        });

        // PagerAdapter requires the page to be added to the container before it is returned as the
        // key.
        container.addView(itemView, 0);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires row_questions to have a LinearLayout root; any other root type would
        // throw ClassCastException here.
        container.removeView((LinearLayout) object);
    }

    /**
     * Sends one answer for the current customer; the customer code and org id come from stored
     * preferences and default to empty strings. The call is asynchronous, so the page advances
     * only from the success callback.
     */
    private void webcallSaveQuestionnaire(String questionID, String strAnswer, final int position, final ViewGroup container) {

        try {
            WebService.SaveQuestionnaireData(new VolleyIntialization(mActivity, false, false), (String) CM.getSp(mActivity, "CustomerCode", ""), (String) CM.getSp(mActivity, "OrgId", ""), questionID, strAnswer, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String json) {
                    // The response can arrive after the user has closed the screen; returning here
                    // keeps the callback from moving the pager of an activity that is finishing.
                    if (mActivity.isFinishing()) {
                        return;
                    }

                    KcsLog.i("WebCalls", json);
                    // Uses the same advance rule as skip, but also stores the new index in
                    // CV.QUESTION_NO. After the last question the index is reset to 0 before the
                    // activity finishes.
                    int ItemNowShow = position + 1;
                    if (ItemNowShow < mListQuestions.size()) {
                        ((ViewPager) container).setCurrentItem(ItemNowShow);
                        CV.QUESTION_NO=ItemNowShow;
                    } else {

                        CV.QUESTION_NO=0;
                        mActivity.finish();
                    }

                }

                @Override
                public void onVollyError(String error) {
                    // On failure the error text is shown and the page stays where it is, so the
                    // user can press save again.
                    KcsLog.i("WebCalls", error);
                    CM.showPopupCommonValidation(mActivity,error,false);


                }
            });
        } catch (JSONException e) {
            // A JSONException from building the request is only printed, and the page does not
            // change.
            e.printStackTrace();
        }
    }
}
