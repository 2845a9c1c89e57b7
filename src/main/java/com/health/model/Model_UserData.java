package com.health.model;

/**
 * Holds login values; each field starts as an empty string, not null.
 */
public class Model_UserData {
    public String userId = "";
    public String password = "";
    public String touchLogin = "";
}
