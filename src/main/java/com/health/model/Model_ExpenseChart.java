/*
 * Gson holder for one expense-trend point. The setters also let a point be built or changed in
 * code, for example to fill a gap in the chart, and written back out under the same keys.
 */
package com.health.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One point of the expense trend: the amount spent in one category (ExpenseIn, the spinner index)
 * on one date (yyyy-MM-dd).
 */
public class Model_ExpenseChart {

    /**
     * An int that stays 0 when the key is missing, which cannot be told apart from a sent category
     * index of 0.
     */
    @SerializedName("ExpenseIn")
    @Expose
    private int expenseIn;
    @SerializedName("Date")
    @Expose
    private String date;
    /**
     * Amount stays text, so a chart must parse it to a number first, and text that is not a number
     * fails there.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;

    public int getExpenseIn() {
        return expenseIn;
    }

    public void setExpenseIn(int expenseIn) {
        this.expenseIn = expenseIn;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
