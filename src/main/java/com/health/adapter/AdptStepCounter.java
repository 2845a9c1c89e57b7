/*
 * Concrete subclass that adds nothing and only forwards its constructor to AdptStepCounterBase.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.model.Model_DateSteps;

import java.util.ArrayList;

public class AdptStepCounter extends AdptStepCounterBase {

    public AdptStepCounter(Activity activity, ArrayList<Model_DateSteps> list) {
        super(activity, list);
    }
}
