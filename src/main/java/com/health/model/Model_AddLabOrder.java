/*
 * Holder for a lab order of date, selected test, remarks and priority, all strings.
 */
package com.health.model;

public class Model_AddLabOrder
{
    /**
     * Fields are public and also reachable through the getters and setters, and both routes touch
     * the same field. Each starts null until something assigns it.
     */
    public   String   Date ;
    public  String SelectTest;
    public  String Remarks;
    public  String  Priority;


    public     String getDate() {
        return Date;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public  String getSelectTest() {
        return SelectTest;
    }

    public void setSelectTest(String selectTest) {
        this.SelectTest = selectTest;
    }

    public  String getRemarks() {
        return Remarks;
    }

    public   void setRemarks(String remarks) {
        this.Remarks = remarks;
    }

    public   String getPriority() {
        return Priority;
    }

    public void setPriority(String priority) {
        this.Priority = priority;
    }
}
