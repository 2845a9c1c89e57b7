/*
 * Shows a form for adding or editing one surgery record and saves it through a web call. When the
 * "EditData" argument is present, its JSON is read into a Model_Surgery and copied into the
 * fields, keeping the record's id for the save. The date and type fields act as pickers through
 * onTouch: the date opens a picker dialog, and the type opens a search screen whose result returns
 * through onActivityResult. Submitting checks the three required fields, sends the form, stores
 * the returned records in Tbl_Surgery and finishes the activity. The surgery-type list is fetched
 * only when its local table is empty.
 */
package com.health.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.health.NativeApp;
import com.health.R;
import com.health.activity.ViewAddHealthDetailSearch;
import com.health.database.Tbl_Surgery;
import com.health.database.Tbl_SurgeryType;
import com.health.databinding.FragSurgeryAddBinding;
import com.health.model.Model_Main;
import com.health.model.Model_Surgery;
import com.health.model.Model_SurgeryTypeList;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public class FragSurgeryAdd extends Fragment implements View.OnTouchListener {
  Activity mActivity;
  Calendar c;

  /**
   * Set true only by the dialog's OK button; the date listener reads it and then clears it, so
   * only OK applies a date.
   */
  boolean isOkayClicked = false;

  /**
   * Labels for the three required fields, kept in the same order as the name, date and type views
   * that onSubmit passes along with this array.
   */
  String[] mStrValidate = new String[]{
      "name of surgery",
      "date of surgery",
      "type of surgery"};

  /**
   * Record id sent with the save: 0 for a new record, the loaded record's id in edit mode; reset()
   * puts it back to 0.
   */
  int strId = 0;
  /**
   * Id of the chosen surgery type, sent with the save; the type field shows only the type's name.
   */
  String strsurgeryType = "0";
  private Model_Surgery model;
  FragSurgeryAddBinding mBinding;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frag_surgery_add, container, false);
    mBinding = DataBindingUtil.bind(view);
    mActivity = getActivity();

    // Arguments mean edit mode; without them model stays null and the form starts empty.
    if (getArguments() != null) {
      model = new Gson().fromJson(getArguments().getString("EditData"), Model_Surgery.class);
    }

    init();
    return view;
  }

  private void init() {
    Tracker t = ((NativeApp) mActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
    t.setScreenName("Acme_" + CV.GA_SURGERY_ADD);
    t.send(new HitBuilders.ScreenViewBuilder().build());

    // Start date for the picker: today at first, then the last date confirmed with OK.
    c = Calendar.getInstance();

    KcsDrawables.setPurpleFill(mBinding .surgerySubmitBtn, mActivity);
    KcsDrawables.setBlckFill(mBinding .surgeryResetBtn, mActivity);

    setListeners();
    // Reads the local type table first and calls the server only when it has no rows.
    webcallGetSurgeryType();

    mBinding.surgerySubmitBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onSubmit();
      }
    });

    mBinding.surgeryResetBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        reset();
      }
    });

    // Fills the form only after the views and listeners are set up, so the loaded text lands in
    // bound views.
    if (model != null) {
      EditVaccinationData(model);
    }
  }

  /**
   * Copies the record into the fields and keeps its id and type id for the save.
   */
  public void EditVaccinationData(Model_Surgery model) {
    strId = model.getId();
    strsurgeryType = model.getSurgeryTypeId();
    mBinding.surgeryEdtName.setText(model.getSurgeryName());
    mBinding.surgeryEdtDate.setText(model.getSurgeryDate());
    mBinding.surgeryEdtSpinnerType.setText(model.getSurgeryType());
    mBinding.surgeryEdtPostSurgeryComplication.setText(model.getPostSurgeryComplication());
    mBinding.surgeryEdtNoOfDays.setText(model.getNoOfDays());
    mBinding.surgeryEdtComment.setText(model.getComments());
  }

  @Override
  public void onStart() {
    super.onStart();
    GoogleAnalytics.getInstance(mActivity).reportActivityStart(mActivity);
  }

  @Override
  public void onStop() {
    super.onStop();
    GoogleAnalytics.getInstance(mActivity).reportActivityStop(mActivity);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {

    // Acts on ACTION_UP but returns true for every event, so the views' own touch handling never
    // runs and they work only as pickers.
    if (event.getAction() == MotionEvent.ACTION_UP) {

      if (v == mBinding.surgeryEdtDate) {
        // The dialog opens at the date held in c.
        final DatePickerDialog dpd = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = dpd.getDatePicker();
        // The Cancel button clears the flag so a later date-set call cannot apply a date.
        dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (which == -2) {
              dialog.cancel();
              isOkayClicked = false;
            }
          }
        });

        // OK sets the flag before passing the picker's values to the date listener, which needs
        // the flag to accept them.
        dpd.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            isOkayClicked = true;
            if (which == -1) {
              DatePicker datePicker = dpd.getDatePicker();
              date.onDateSet(datePicker, datePicker.getYear(),
                  datePicker.getMonth(),
                  datePicker.getDayOfMonth());
            }
          }
        });

        // A date already in the field overrides c as the start: it is split as dd/MM/yyyy, so
        // "05/03/yyyy" gives day 5 and month index 2 after subtracting 1.
        if (!mBinding.surgeryEdtDate.getText().toString().equals("")) {
          String[] dateText = mBinding.surgeryEdtDate.getText().toString().split("/");
          datePicker.init(Integer.parseInt(dateText[2]), Integer.parseInt(dateText[1]) - 1, Integer.parseInt(dateText[0]), dpd);
        }
        // Dates after the current moment cannot be picked.
        datePicker.setMaxDate(System.currentTimeMillis());
        // The dialog can close only through its two buttons.
        dpd.setCancelable(false);
        dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dpd.show();

      } else if (v == mBinding.surgeryEdtSpinnerType) {
        // The chosen type comes back in onActivityResult under request code 1.
        Intent intent = new Intent(mActivity, ViewAddHealthDetailSearch.class);
        intent.putExtra("title", getResources().getString(R.string.TypeOfSurgery));
        startActivityForResult(intent, 1);
      }
    }
    return true;
  }

  /**
   * Stores the picked day in c and writes it to the field only when OK set the flag; the flag is
   * cleared in every case.
   */
  DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
      if (isOkayClicked) {
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateLabel();
      }
      isOkayClicked = false;
    }
  };

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Handles only OK results; request 1 carries the display text under "value" and the type id
    // under "Id".
    if (resultCode == Activity.RESULT_OK)
      switch (requestCode) {
        case 1:
          String value = data.getExtras().getString("value");
          strsurgeryType = data.getExtras().getString("Id");
          mBinding.surgeryEdtSpinnerType.setText(value);
          break;
      }
  }

  private void webcallGetSurgeryType() {
    ArrayList<Model_SurgeryTypeList> getSurgeryTypeList = Tbl_SurgeryType.SelectAll();
    if (getSurgeryTypeList != null && getSurgeryTypeList.size() > 0) {
      return;
    } else {
      try {
        WebService.GetTypeOfSurgeryList(new VolleyIntialization(mActivity, true, true), new OnVolleyHandler() {

              @Override
              public void onVollySuccess(String result) {
                KcsLog.i("WebCalls", result);
                getResponseForSurgeryType(result);
              }

              @Override
              public void onVollyError(String result) {
                KcsLog.i("WebCalls", result);
                CM.showPopupCommonValidation(mActivity, result, false);
              }
            }
        );
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  private void getResponseForSurgeryType(String result) {
    // On Fail the ErrorText is shown; otherwise the table is replaced only when the parsed list
    // has rows, so an empty reply keeps the stored types.
    if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
      CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", result), false);
    } else {
      try {
        ArrayList<Model_SurgeryTypeList> getSurgeryTypeList = CM.JsonParse(new Model_Main(), result).getSurgeryTypeList;
        if (getSurgeryTypeList != null && getSurgeryTypeList.size() > 0) {
          Tbl_SurgeryType.deleteAll();
          Tbl_SurgeryType.Insert(getSurgeryTypeList);
        }

      } catch (IOException e) {
        e.printStackTrace();
      } catch (XmlPullParserException e) {
        e.printStackTrace();
      }
    }
  }

  private void setListeners() {
    mBinding.surgeryEdtDate.setOnTouchListener(this);
    mBinding.surgeryEdtSpinnerType.setOnTouchListener(this);
  }

  /**
   * Clearing strId makes the next submit create a new record.
   */
  private void reset() {
    strId = 0;
    mBinding.surgeryEdtName.setText("");
    mBinding.surgeryEdtDate.setText("");
    mBinding.surgeryEdtSpinnerType.setText("");
    mBinding.surgeryEdtPostSurgeryComplication.setText("");
    mBinding.surgeryEdtNoOfDays.setText("");
    mBinding.surgeryEdtComment.setText("");
  }

  private void updateLabel() {
    // Same dd/MM/yyyy pattern that onTouch splits and webcallSetSurgery converts from; changing it
    // means changing both places.
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    String selectedDate = sdf.format(c.getTime());
    mBinding.surgeryEdtDate.setText(selectedDate);
  }

  private void onSubmit() {
    // The save runs only when the returned text equals "valid" ignoring case; any other text is
    // shown in a popup.
    String valMsg = CM.Validation(mStrValidate, mBinding.surgeryEdtName,
        mBinding.surgeryEdtDate, mBinding.surgeryEdtSpinnerType);
    if (!valMsg.equalsIgnoreCase("valid")) {
      CM.showPopupCommonValidation(mActivity, valMsg, false);
    } else {
      webcallSetSurgery();
    }
  }

  private void webcallSetSurgery() {
    try {
      VolleyIntialization volleyIntialization = new VolleyIntialization(mActivity, true, true);
      String customerCode = (String) CM.getSp(mActivity, "CustomerCode", "");
      String surgeName = mBinding.surgeryEdtName.getText().toString().trim();
      // The server gets the date as yyyy-MM-dd, converted from the dd/MM/yyyy text shown in the
      // field.
      String surgeryDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd", mBinding.surgeryEdtDate.getText().toString().trim());
      String surgeryType = strsurgeryType;
      String postSurgeryCompli = mBinding.surgeryEdtPostSurgeryComplication.getText().toString().trim();
      String noOfDays = mBinding.surgeryEdtNoOfDays.getText().toString();
      String comment = mBinding.surgeryEdtComment.getText().toString().trim();

      WebService.setSurgeryData(volleyIntialization,
          strId,
          customerCode,
          surgeName,
          surgeryDate,
          surgeryType,
          postSurgeryCompli,
          noOfDays,
          comment,
          new OnVolleyHandler() {
            @Override
            public void onVollySuccess(String result) {
              // Stops here if the screen is closing so the form is not touched. Otherwise the form
              // is cleared unless the server reports Fail, so the input and edit id stay for a
              // retry.
              if (mActivity.isFinishing()) return;
              KcsLog.i("WebCalls", result);
              if (!CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) reset();
              getResponseForSetSurgery(result);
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
   * On success, returned records are inserted into Tbl_Surgery and the activity is finished; a
   * parse error shows its message and leaves the screen open.
   */
  private void getResponseForSetSurgery(String result) {
    if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
      CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", result), false);
    } else {
      try {
        Model_Main main = CM.JsonParse(new Model_Main(), result);
        ArrayList<Model_Surgery> model = main.addUpdateSurgery;
        if (model != null && model.size() > 0) {
          Tbl_Surgery.Insert(model);
        }
        CM.finishActivity(mActivity);
      } catch (IOException e) {
        CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
      } catch (XmlPullParserException e) {
        CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
      }
    }
  }

}
