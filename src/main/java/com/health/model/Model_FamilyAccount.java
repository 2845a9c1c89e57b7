/*
 * Read-only Gson holder for one linked family account. The same class can serve both calls: the
 * list gives the id, name and member code, and the login-info reply gives the credentials.
 */
package com.health.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One account linked to the logged-in customer. FamilyMemberCode identifies the member for the
 * login-info call, which returns UserName and Password to log in as that member.
 */
public class Model_FamilyAccount {

    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("FamilyMemberCode")
    @Expose
    private String familyMemberCode;
    /**
     * UserName and Password stay null when the JSON lacks them, so they are usable only from a
     * reply that carries them.
     */
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("Password")
    @Expose
    private String password;

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFamilyMemberCode() {
        return familyMemberCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
