/*
 * Plain holder for welcome-form values with no annotations or defaults, so every field is a String
 * that stays null until assigned.
 */
package com.health.model;

public class Model_WelcomeData
{
    public String BrandName;
    public String FirstName;
    public String LastName;
    public String Email;
    public String ContactName;
    public String ContactNo;
    public String RelationShip;
    public String Height;
    public String Weight;
    public String BloodGroup;
    public String ActivityLevel;
    public String Dob;
    public String Gender;
    public String SufferFrom;
    public String Allergic;
    public String TakeMedicines;

}
