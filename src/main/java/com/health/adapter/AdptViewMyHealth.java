/*
 * Concrete My Health list adapter; rows, the delete dialog and selection all come from
 * AdptViewMyHealthBase.
 */
package com.health.adapter;

import android.content.Context;

import com.health.fragment.FragMyHealthBase;
import com.health.interfaceimpl.Item;

import java.util.ArrayList;

public class AdptViewMyHealth extends AdptViewMyHealthBase {

    public AdptViewMyHealth(Context context, ArrayList<Item> items, FragMyHealthBase fragMyHealth) {
        super(context, items, fragMyHealth);
    }

}
