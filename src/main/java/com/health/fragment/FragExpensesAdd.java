/*
 * Lets the user add a new healthcare expense, or edit an existing one passed in as JSON, and saves
 * it through the web service. init wires the type spinner, a date picker limited to today or
 * earlier, and the save and reset buttons, then fills the form when editing. Saving validates the
 * type, date and amount and posts the form with mStrId, which is 0 for a new entry or the edited
 * id. It then stores the returned rows in the local expenses table and closes the activity. mStrId
 * and isOkayClicked are state shared across the callbacks.
 */
package com.health.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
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

import com.google.gson.Gson;
import com.health.R;
import com.health.adapter.AdptSpinner;
import com.health.database.Tbl_Expenses;
import com.health.databinding.FragExpensesAddBinding;
import com.health.model.Model_Expenses;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public class FragExpensesAdd extends Fragment
{
	Activity mActivity;
	FragExpensesAddBinding mBinding;
	AdptSpinner adptSpinner;
	/**
	 * Expense being edited, parsed from the EditData argument. It is null when adding a new
	 * expense.
	 */
	private Model_Expenses model;
	/**
	 * Field keys passed to CM.Validation, in the same order as the date and amount views.
	 */
	String[] mStrValidate = {"date", "amount"};
	FragHExpensesBase fragExpensesBase;
	/**
	 * Id sent with each save: 0 for a new expense, otherwise the edited expense's id. reset() sets
	 * it back to 0.
	 */
	String mStrId = "0";
	Calendar c;
	/**
	 * Only the dialog's OK button sets this flag, and the date listener consumes it. Any onDateSet
	 * call that does not come through OK leaves the date unchanged.
	 */
	boolean isOkayClicked = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View mView = inflater.inflate(R.layout.frag_expenses_add, container, false);
		mBinding = DataBindingUtil.bind(mView);
		mActivity = getActivity();

		// The arguments carry the expense as JSON under EditData. Without arguments the form
		// starts empty for a new entry.
		if (getArguments() != null)
		{
			Gson gson = new Gson();
			model = gson.fromJson(getArguments().getString("EditData"), Model_Expenses.class);
		}

		init();
		return mView;
	}

	private void init()
	{
		c = Calendar.getInstance();

		KcsDrawables.setPurpleFill(mBinding.expesesBtnsave, mActivity);
		KcsDrawables.setBlckFill(mBinding.expenseBtnreset, mActivity);

		String[] arrayIn = getResources().getStringArray(R.array.expenses_in);

		ArrayList<String> arraylist_in = new ArrayList<>(Arrays.asList(arrayIn));
		adptSpinner = new AdptSpinner(mActivity, R.layout.row_spinner, arraylist_in);
		mBinding.expenseSpinnerin.setAdapter(adptSpinner);
		mBinding.expenseSpinnerin.setSelection(0);

		mBinding.expensesEdtdate.setOnTouchListener(new View.OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// The dialog opens when the finger lifts. Returning true consumes the touch, so
				// the date field does not handle it itself.
				if (MotionEvent.ACTION_UP == event.getAction())
				{
					DatePickerDialog dpd = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date, c.get(Calendar.YEAR),
							c.get(Calendar.MONTH),
							c.get(Calendar.DAY_OF_MONTH)
					);

					DatePicker datePicker = dpd.getDatePicker();
					dpd.setButton(dpd.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							if (which == dpd.BUTTON_NEGATIVE)
							{
								dialog.cancel();
								isOkayClicked = false;
							}
						}
					});

					dpd.setButton(dpd.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							// The flag is raised before the listener is called directly with the
							// picker's current values, and that is what lets the listener apply
							// them.
							isOkayClicked = true;
							if (which == dpd.BUTTON_POSITIVE)
							{
								DatePicker datePicker = dpd.getDatePicker();
								date.onDateSet(datePicker, datePicker.getYear(),
										datePicker.getMonth(),
										datePicker.getDayOfMonth());
							}
						}
					});

					// Opens the picker at the date already in the field. The text is
					// day/month/year, so index 2 is the year and the month is lowered by one
					// because DatePicker months start at 0. For example, month 03 becomes 2.
					if (!mBinding.expensesEdtdate.getText().toString().equals(""))
					{
						String[] mStrSplit = mBinding.expensesEdtdate.getText().toString().split("/");
						datePicker.init(Integer.parseInt(mStrSplit[2]), Integer.parseInt(mStrSplit[1]) - 1, Integer.parseInt(mStrSplit[0]), dpd);
					}

					// Caps the picker at the current moment, so future dates cannot be chosen.
					datePicker.setMaxDate(System.currentTimeMillis());

					dpd.setCancelable(false);
					dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dpd.show();
				}
				return true;
			}
		});

		mBinding.expenseSpinnerin.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// Consumes the touch and opens the dropdown only when the finger lifts.
				if (MotionEvent.ACTION_UP == event.getAction())
					mBinding.expenseSpinnerin.performClick();
				return true;
			}
		});
		mBinding.expesesBtnsave.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onSubmit();
			}
		});

		mBinding.expenseBtnreset.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				reset();
			}
		});

		// Filled after the spinner adapter and listeners are set, so the edited values overwrite
		// the defaults.
		if (model != null)
			EditExpensesData(model);
	}

	public void setContainerInstance(FragHExpensesBase fragExpensesBase)
	{
		this.fragExpensesBase = fragExpensesBase;
	}

	/**
	 * Loads an expense into the form and keeps its id so the next save sends it. The stored
	 * yyyy-MM-dd date is shown as dd/MM/yyyy. An ExpenseIn of 0 selects position 1, not position
	 * 0, which is the one reset() restores.
	 */
	public void EditExpensesData(Model_Expenses model_expenses)
	{
		mStrId = Integer.toString(model_expenses.getId());
		String date = CM.converDateFormate("yyyy-MM-dd", "dd/MM/yyyy", model_expenses.getDate().trim());
		mBinding.expenseSpinnerin.setSelection(model_expenses.getExpenseIn() != 0 ? model_expenses.getExpenseIn() : 1);
		mBinding.expensesEdtdate.setText(date);
		mBinding.expensesEdtamount.setText(model_expenses.getAmount());
		mBinding.expensesEdtnotes.setText(model_expenses.getOtherDetails());
	}

	/**
	 * The "Select" check runs first, so a form missing both the type and the fields reports the
	 * type. CM.Validation returns the text "valid" when the date and amount pass, and a message
	 * otherwise.
	 */
	private void onSubmit()
	{
		String validation = CM.Validation(mStrValidate, mBinding.expensesEdtdate, mBinding.expensesEdtamount);
		if (mBinding.expenseSpinnerin.getSelectedItem().toString().trim().equals("Select"))
			CM.showPopupCommonValidation(mActivity, getString(R.string.expenses_in_validation), false);
		else if (!validation.equalsIgnoreCase("valid"))
			CM.showPopupCommonValidation(mActivity, validation, false);
		else
			webcallSetExpense();
	}

	private void webcallSetExpense()
	{
		try
		{
			VolleyIntialization mVolleyIntialization = new VolleyIntialization(mActivity, true, true);

			String strPatientId = (String) CM.getSp(mActivity, "CustomerCode", "");
			// The expense type is sent as the spinner position, the same index that
			// EditExpensesData restores.
			String strExpensesIn = String.valueOf(mBinding.expenseSpinnerin.getSelectedItemPosition());
			String strAmount = mBinding.expensesEdtamount.getText().toString().trim();
			// The date is converted back to yyyy-MM-dd, the format EditExpensesData reads.
			String strDate = CM.converDateFormate("dd/MM/yyyy", "yyyy-MM-dd", mBinding.expensesEdtdate.getText().toString().trim());
			String strDetails = mBinding.expensesEdtnotes.getText().toString().trim();

			WebService.AddUpdateHealthcareExpense(mVolleyIntialization, mStrId,strPatientId, strExpensesIn, strAmount, strDate, strDetails, new OnVolleyHandler()
			{
				@Override
				public void onVollySuccess(String response)
				{
					if (mActivity.isFinishing())
						return;

					KcsLog.i("WebCalls", response);
					// The form is cleared only when the reply is not "Fail", so a failed save
					// keeps the fields and mStrId.
					if (!CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail"))
						reset();
					getResponseForAddUpdateExpenses(response);
				}

				@Override
				public void onVollyError(String error)
				{
					KcsLog.i("WebCalls", error);
					CM.showPopupCommonValidation(mActivity, error, false);
				}
			});
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * On Fail, shows the server's ErrorText. Otherwise stores any returned expenses in the local
	 * table and then closes the activity, even when that list is empty. Parse errors show their
	 * message and keep the activity open.
	 */
	private void getResponseForAddUpdateExpenses(String response)
	{
		if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail"))
			CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", response), false);
		else
		{
			try
			{
				Model_Main mModel_Main = CM.JsonParse(new Model_Main(), response);
				ArrayList<Model_Expenses> Model_Expenses = mModel_Main.mListExpensesAddUpdate;
				if (Model_Expenses != null && Model_Expenses.size() > 0)
					Tbl_Expenses.Insert(Model_Expenses);
				CM.finishActivity(mActivity);
			}
			catch (IOException e)
			{
				CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
			}
			catch (XmlPullParserException e)
			{
				CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
			}
		}
	}


	/**
	 * Applies a picked date only when isOkayClicked is set, then clears the flag so each OK
	 * applies exactly one date.
	 */
	DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener()
	{
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			if (isOkayClicked)
			{
				c.set(Calendar.YEAR, year);
				c.set(Calendar.MONTH, monthOfYear);
				c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				updateLabel();
			}
			isOkayClicked=false;
		}
	};

	/**
	 * Locale.US keeps the digits ASCII, so the text stays in the day/month/year form that the
	 * touch handler splits and onSubmit converts.
	 */
	private void updateLabel()
	{
		String strDate = "dd/MM/yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(strDate, Locale.US);
		mBinding.expensesEdtdate.setText(sdf.format(c.getTime()));
	}

	/**
	 * Clears the form and returns mStrId to 0, so after a successful save the next save creates a
	 * new expense.
	 */
	private void reset()
	{
		mBinding.expenseSpinnerin.setSelection(0);
		mBinding.expensesEdtdate.setText("");
		mBinding.expensesEdtamount.setText("");
		mBinding.expensesEdtnotes.setText("");
		mStrId = "0";
	}

}
