/*
 * Gson holder for one expense, with a setter for every field, so an instance can be filled from a
 * response or built or edited in code and serialized back under the same JSON keys. Category and
 * date follow the spinner index and yyyy-MM-dd formats given below, and the amount stays text.
 */
package com.health.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One healthcare expense. ExpenseIn is the index of the category in the expense spinner, Date is
 * yyyy-MM-dd and FileName names an attached document (empty when none).
 */
public class Model_Expenses {

    /**
     * Id stays 0 on an instance built in code until setId is called, since an int field defaults
     * to 0.
     */
    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("ExpenseIn")
    @Expose
    private int expenseIn;
    /**
     * Text, not a number: it is sent and received as the user typed it, and any sum or comparison
     * needs a parse that can fail.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("OtherDetails")
    @Expose
    private String otherDetails;
    /**
     * Null until set, both when built in code and when the JSON lacks the key.
     */
    @SerializedName("CustomerCode")
    @Expose
    private String customerCode;
    /**
     * Empty, not null, stands for no document, so a check for an attachment should test both.
     */
    @SerializedName("FileName")
    @Expose
    private String fileName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getExpenseIn() {
        return expenseIn;
    }

    public void setExpenseIn(int expenseIn) {
        this.expenseIn = expenseIn;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOtherDetails() {
        return otherDetails;
    }

    public void setOtherDetails(String otherDetails) {
        this.otherDetails = otherDetails;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
