/*
 * Plain record pairing a date string with a step count and sync flag.
 */
package com.health.model;

public class Model_DateSteps
{
    public   int mStepCount;
    public   String mDate;
    public   int mSyncflag;
}
