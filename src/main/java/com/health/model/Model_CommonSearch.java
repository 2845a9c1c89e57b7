/*
 * Search result holder whose strings default to empty and time slot to zero.
 */
package com.health.model;

public class Model_CommonSearch
{
   public String Id="";
   public String Name="";


    public   String testDate="";
    public   String commonurl="";
    public   int timeSlot=0;
}
