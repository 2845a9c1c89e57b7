/*
 * Drives a RecyclerView of expense entries: onCreateViewHolder inflates row_expenses and wraps it
 * in an ExpensesHolder, and onBindViewHolder fills the data-bound row from the entry at that
 * position and wires its edit, delete, upload and download actions. Edit opens
 * ViewAddExpenseDetail with the entry as JSON, and delete hands the entry id to the owning
 * FragExpensesList's dialog. Whether the upload or the download label shows depends on whether the
 * entry has a file name. The list and fragment are kept by reference from construction, so the
 * adapter shows whatever later ends up in that list.
 */
package com.health.adapter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.health.R;
import com.health.activity.CommonFragmentActivity;
import com.health.activity.ViewAddExpenseDetail;
import com.health.activity.ViewDocumentAdd;
import com.health.databinding.RowExpensesBinding;
import com.health.fragment.FragExpensesList;
import com.health.fragment.FragMedicalReport;
import com.health.model.Model_Expenses;
import com.health.utils.CM;
import com.health.utils.CV;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class AdptExpensesBase
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read on every bind and by getItemCount, which treats a null list as empty.
     */
    ArrayList<Model_Expenses> mListExpenses;
    FragExpensesList mFragmentList;
    public Activity mActivity;

    public AdptExpensesBase(Activity activity, ArrayList<Model_Expenses> listExpenses,
                            FragExpensesList fragment) {
        this.mActivity = activity;
        this.mListExpenses = listExpenses;
        this.mFragmentList = fragment;
    }

    public class ExpensesHolder extends RecyclerView.ViewHolder {
        RowExpensesBinding mRowBinding;

        public ExpensesHolder(View itemView) {
            super(itemView);
            // The binding is also stored as the view's tag, so code holding only the row view can
            // still reach it.
            mRowBinding = DataBindingUtil.bind(itemView);
            itemView.setTag(mRowBinding);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_expenses, parent, false);
        return new ExpensesHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ExpensesHolder) {

            final Model_Expenses expensesDetail = mListExpenses.get(position);
            final ExpensesHolder expensesHolder = (ExpensesHolder) holder;

            expensesHolder.mRowBinding.setExpenseModel(expensesDetail);
            // The expense-in value is an index into the expenses_in string array, so a value of 2
            // shows the array's third entry; a negative value skips setting the text altogether.
            String[] expensesIn = mActivity.getResources().getStringArray(R.array.expenses_in);
            ArrayList<String> listExpensesIn = new ArrayList(Arrays.asList(expensesIn));
            if (expensesDetail.getExpenseIn() >= 0) {
                expensesHolder.mRowBinding.rowExpensesIn.setText(listExpensesIn.get(expensesDetail.getExpenseIn()));
            }

            // Dates are stored as yyyy-MM-dd and shown as dd/MM/yyyy.
            expensesHolder.mRowBinding.rowExpensesDate.setText(CM.converDateFormate("yyyy-MM-dd", "dd/MM/yyyy", expensesDetail.getDate()));
            expensesHolder.mRowBinding.rowTxtEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Gson gson = new Gson();
                    Intent i = new Intent(mActivity, ViewAddExpenseDetail.class);
                    // The whole entry travels as a Gson JSON string under the EditData key, so the
                    // edit screen can rebuild the model from it.
                    i.putExtra("EditData", gson.toJson(expensesDetail));
                    CM.startActivity(i, mActivity);
                }
            });
            expensesHolder.mRowBinding.rowTxtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion itself is left to the fragment, which receives the id as a string.
                    mFragmentList.ShowDeleteDialog(mActivity, "Maple Care Centre", Integer.toString(mListExpenses.get(position).getId()));
                }
            });

            //If medical report(document) is uploaded then Download button will visible otherwise upload.
            if (!TextUtils.isEmpty(expensesDetail.getFileName())) {
                // Visibility is set on every bind so recycled rows match their own file state.
                expensesHolder.mRowBinding.uploadTextviewExpense.setVisibility(View.GONE);
                expensesHolder.mRowBinding.downloadTextviewExpense.setVisibility(View.VISIBLE);
            } else {
                expensesHolder.mRowBinding.uploadTextviewExpense.setVisibility(View.VISIBLE);
                expensesHolder.mRowBinding.downloadTextviewExpense.setVisibility(View.GONE);
            }

            expensesHolder.mRowBinding.downloadTextviewExpense.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The report screen opens inside the host's drawer with screen set to 1, which
                    // requires mActivity to be a CommonFragmentActivity; any other host fails the
                    // cast.
                    FragMedicalReport fragment = new FragMedicalReport();
                    Bundle b = new Bundle();
                    b.putInt("screen", 1);
                    ((CommonFragmentActivity) mActivity).call_setDrawerFragment(fragment, b);
                }
            });

            expensesHolder.mRowBinding.uploadTextviewExpense.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String event = expensesHolder.mRowBinding.uploadTextviewExpense.getText().toString();
                    // Only a label reading Upload, in any letter case, starts ViewDocumentAdd,
                    // passing the expense marker, this entry's id and a true flag under the CV
                    // keys.
                    if (event.equalsIgnoreCase("Upload")) {
                        Intent intent = new Intent(mActivity, ViewDocumentAdd.class);
                        intent.putExtra(CV.INTENT_CARD_EXPENSE, CV.INTENT_CARD_EXPENSE);
                        intent.putExtra(CV.INTENT_CARD_ID, expensesDetail.getId());
                        intent.putExtra(CV.INTENT_CARD_BOOL, true);
                        CM.startActivity(intent, mActivity);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mListExpenses == null ? 0 : mListExpenses.size();
    }
}
