/*
 * Concrete expense-list adapter with no behaviour of its own; it passes the activity, expense list
 * and list fragment to AdptExpensesBase.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.fragment.FragExpensesList;
import com.health.model.Model_Expenses;

import java.util.ArrayList;

public class AdptExpenses extends AdptExpensesBase {

    public AdptExpenses(Activity mActivity, ArrayList<Model_Expenses> listExpenses,
                        FragExpensesList mFragmentList) {
        super(mActivity, listExpenses, mFragmentList);
    }
}
