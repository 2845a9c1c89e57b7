/*
 * Mutable bean for one doctor appointment. It holds name, checkup type, date and time as plain
 * strings, plus three separate booleans for approved, rejected and rescheduled.
 */
package com.health.model;

public class ModelDocterAppointment {
    private String doc_name;
    private String doc_checkup_type;
    /**
     * Date and time are kept as unparsed strings, and nothing here checks their format.
     */
    private String doc_appodate;
    private String doc_appotime;
    /**
     * The three status flags are independent fields, and nothing here makes them exclusive. More
     * than one can be true at once unless the caller clears the others.
     */
    private boolean isAppoAprove;
    private boolean isAppoReject;
    private boolean isAppoReschedule;


    public String getDoc_name() {
        return doc_name;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }

    public String getDoc_checkup_type() {
        return doc_checkup_type;
    }

    public void setDoc_checkup_type(String doc_checkup_type) {
        this.doc_checkup_type = doc_checkup_type;
    }

    public String getDoc_appodate() {
        return doc_appodate;
    }


    public void setDoc_appodate(String doc_appodate) {
        this.doc_appodate = doc_appodate;
    }

    public String getDoc_appotime() {
        return doc_appotime;
    }

    public void setDoc_appotime(String doc_appotime) {
        this.doc_appotime = doc_appotime;
    }

    public boolean isAppoAprove() {
        return isAppoAprove;
    }

    /**
     * Setter names drop the "is" prefix of the boolean fields, following bean naming for boolean
     * properties.
     */
    public void setAppoAprove(boolean appoAprove) {
        isAppoAprove = appoAprove;
    }

    public boolean isAppoReject() {
        return isAppoReject;
    }

    public void setAppoReject(boolean appoReject) {
        isAppoReject = appoReject;
    }

    public boolean isAppoReschedule() {
        return isAppoReschedule;
    }

    public void setAppoReschedule(boolean appoReschedule) {
        isAppoReschedule = appoReschedule;
    }
}
