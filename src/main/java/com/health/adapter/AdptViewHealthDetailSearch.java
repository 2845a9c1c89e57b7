/*
 * Concrete search adapter that passes the activity and the search results straight to its base.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.model.Model_CommonSearch;

import java.util.ArrayList;

public class AdptViewHealthDetailSearch extends AdptViewHealthDetailSearchBase {

    public AdptViewHealthDetailSearch(Activity mActivity,  ArrayList<Model_CommonSearch>  arrList) {
        super(mActivity,arrList);
    }
}
