/*
 * Declares typed fields for the views of the row_vitals layout plus a nullable vitals model, and
 * leaves the model setter and text writes to a concrete subclass. Static inflate overloads create
 * the view tree from R.layout.row_vitals through DataBindingUtil. The bind overloads wrap a view
 * that was already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor receives every view from the subclass and
 * stores each in a final field.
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

import com.health.R;
import com.health.model.Model_GetVitals;
import com.kcsview.KcsTextView;

public abstract class RowVitalsBinding extends ViewDataBinding {
  /**
   * Holds the model last passed to setVitalModel, and may be null. The subclass reads its
   * PulseRate, RateofBreathing, BodyTempFer, BodyTempCel, BloodPressureDiaStolic and
   * BloodPressureSystolic strings. A null model leads to null being written to the six bound value
   * views.
   */
  @Bindable
    protected Model_GetVitals mVitalModel;

    public final KcsTextView dateReminderTextview;

    public final KcsTextView rowDiastolic;
    public final KcsTextView rowDiastolicValue;
    public final KcsTextView rowHeartRate;
    public final KcsTextView rowHeartRateValue;
    public final KcsTextView rowInCelsius;
    public final KcsTextView rowInCelsiusValue;
    public final KcsTextView rowInFahrenheit;
    public final KcsTextView rowInFahrenheitValue;
    public final KcsTextView rowLocation;
    /**
     * Although this holds a value, the subclass maps it as an id-only view, as it does
     * rowPositionValue, so no model field is ever written to it.
     */
    public final KcsTextView rowLocationValue;
    public final KcsTextView rowPosition;
    public final KcsTextView rowPositionValue;
    public final KcsTextView rowRespiratoryRate;
    public final KcsTextView rowRespiratoryRateValue;
    public final KcsTextView rowSystolic;
    public final KcsTextView rowSystolicValue;
    public final ImageView rowVitalsGraphImageview;

    public final KcsTextView rowVitalsImgDelete;
    public final KcsTextView rowVitalsImgEdit;

    public final KcsTextView timeReminderTextview;
    public final View view1;

    /**
     * The subclass passes casts of its bindings array in exactly this order. Adding or moving a
     * view means changing both lists together, or views end up in the wrong fields.
     */
    protected RowVitalsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , KcsTextView dateReminderTextview
            , KcsTextView rowDiastolic
            , KcsTextView rowDiastolicValue
            , KcsTextView rowHeartRate
            , KcsTextView rowHeartRateValue
            , KcsTextView rowInCelsius
            , KcsTextView rowInCelsiusValue
            , KcsTextView rowInFahrenheit
            , KcsTextView rowInFahrenheitValue
            , KcsTextView rowLocation
            , KcsTextView rowLocationValue
            , KcsTextView rowPosition
            , KcsTextView rowPositionValue
            , KcsTextView rowRespiratoryRate
            , KcsTextView rowRespiratoryRateValue
            , KcsTextView rowSystolic
            , KcsTextView rowSystolicValue
            , ImageView rowVitalsGraphImageview
            , KcsTextView rowVitalsImgDelete
            , KcsTextView rowVitalsImgEdit
            , KcsTextView timeReminderTextview
            , View view) {
        super(bindingComponent, root, localFieldCount);

        this.dateReminderTextview = dateReminderTextview;
        this.rowDiastolic = rowDiastolic;
        this.rowDiastolicValue = rowDiastolicValue;
        this.rowHeartRate = rowHeartRate;
        this.rowHeartRateValue = rowHeartRateValue;
        this.rowInCelsius = rowInCelsius;
        this.rowInCelsiusValue = rowInCelsiusValue;
        this.rowInFahrenheit = rowInFahrenheit;
        this.rowInFahrenheitValue = rowInFahrenheitValue;
        this.rowLocation = rowLocation;
        this.rowLocationValue = rowLocationValue;
        this.rowPosition = rowPosition;
        this.rowPositionValue = rowPositionValue;
        this.rowRespiratoryRate = rowRespiratoryRate;
        this.rowRespiratoryRateValue = rowRespiratoryRateValue;
        this.rowSystolic = rowSystolic;
        this.rowSystolicValue = rowSystolicValue;
        this.rowVitalsGraphImageview = rowVitalsGraphImageview;
        this.rowVitalsImgDelete = rowVitalsImgDelete;
        this.rowVitalsImgEdit = rowVitalsImgEdit;
        this.timeReminderTextview = timeReminderTextview;
        this.view1 = view;
    }

    /**
     * Implementations store the model, set a dirty bit and request a rebind. The text views update
     * only when executeBindings runs.
     */
    public abstract void setVitalModel(@Nullable Model_GetVitals vitalModel);
    /**
     * Returns the stored field without copying, so it is null until a model is set.
     */
    @Nullable
    public Model_GetVitals getVitalModel() { return mVitalModel;}

    /**
     * Uses the default component. When attachToParent is true, the inflated root is added to
     * container.
     */
    @NonNull
    public static RowVitalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowVitalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<RowVitalsBinding>inflate(inflater, R.layout.row_vitals, container, attachToParent, component);
    }
    @NonNull
    public static RowVitalsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root is not attached and its XML layout params are not
     * resolved against a container.
     */
    @NonNull
    public static RowVitalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<RowVitalsBinding>inflate(inflater, R.layout.row_vitals, null, false, component);
    }
    public static RowVitalsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated row_vitals view by delegating to ViewDataBinding's bind with that
     * layout id. The cast expects the view to come from row_vitals.
     */
    public static RowVitalsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (RowVitalsBinding)bind(component, view, R.layout.row_vitals);
    }

}
