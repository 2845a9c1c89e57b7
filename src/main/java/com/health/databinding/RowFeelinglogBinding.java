/*
 * Gives typed access to one feeling-log list row and the Model_FeelingLog it shows. Static
 * factories inflate R.layout.row_feelinglog or wrap an existing row through DataBindingUtil. The
 * overloads without a component pass the default component on to their siblings. The subclass
 * implements setFeelingLog, which fills mFeelingLog, and getFeelingLog reads it back.
 */
package com.health.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.health.R;
import com.health.model.Model_FeelingLog;

/**
 * The row has four views: a mood image, a date text, and the mood and mood-detail texts.
 */
public abstract class RowFeelinglogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView feelinglogImgMood;
    @NonNull
    public final TextView feelinglogTxtDate;
    @NonNull
    public final TextView feelinglogTxtMood;
    @NonNull
    public final TextView feelinglogTxtMooddetail;
    @Bindable
    protected Model_FeelingLog mFeelingLog;

    /**
     * The four views arrive already found in the inflated tree and are stored once in final
     * fields.
     */
    protected RowFeelinglogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView feelinglogImgMood, TextView feelinglogTxtDate, TextView feelinglogTxtMood, TextView feelinglogTxtMooddetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feelinglogImgMood = feelinglogImgMood;
        this.feelinglogTxtDate = feelinglogTxtDate;
        this.feelinglogTxtMood = feelinglogTxtMood;
        this.feelinglogTxtMooddetail = feelinglogTxtMooddetail;
    }

    /**
     * Implementations store the model and schedule a rebind. The views change on a later binding
     * pass.
     */
    public abstract void setFeelingLog(@Nullable Model_FeelingLog FeelingLog);

    /**
     * Returns the last model set, or null before any set.
     */
    @Nullable
    public Model_FeelingLog getFeelingLog() {
        return mFeelingLog;
    }

    @NonNull
    public static RowFeelinglogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowFeelinglogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Every attached or caller-chosen inflate path ends here with the row_feelinglog layout
        // id.
        return ((RowFeelinglogBinding) (DataBindingUtil.<RowFeelinglogBinding>inflate(inflater, R.layout.row_feelinglog, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static RowFeelinglogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowFeelinglogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false return a detached row, which the caller must add to
        // a parent.
        return ((RowFeelinglogBinding) (DataBindingUtil.<RowFeelinglogBinding>inflate(inflater, R.layout.row_feelinglog, null, false, bindingComponent)));
    }

    public static RowFeelinglogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view. The view should be the root of a row_feelinglog layout.
     */
    public static RowFeelinglogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RowFeelinglogBinding) bind(bindingComponent, view, R.layout.row_feelinglog);
    }
}
