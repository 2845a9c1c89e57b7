/*
 * Binds the vitals row: it finds the layout's views once and copies six vital sign strings from
 * the model into six text views whenever the model is set or all bindings are invalidated. The
 * constructor maps the view tree into a 23-slot array: slot 0 is the root, slots 1 to 6 hold bound
 * views, and slots 7 to 22 come from sViewsWithIds. It then calls invalidateAll, so the first pass
 * writes every bound view. Setters only set bits in mDirtyFlags under the object's lock and
 * request a rebind; executeBindings later snapshots and clears the bits and performs the writes.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.health.R;
import com.health.model.Model_GetVitals;
import com.kcsview.KcsTextView;

public class RowVitalsBindingImpl extends RowVitalsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        // no included layouts
        sIncludes = null;
        // views that have an id but no bound expression
        sViewsWithIds = new SparseIntArray();
        // Id-only slots start at 7 because slots 1 to 6 belong to the bound value views.
        // row_positionValue and row_locationValue land here, at 10 and 13, so they get no text
        // from the model.
        sViewsWithIds.put(R.id.row_systolic, 7);
        sViewsWithIds.put(R.id.row_diastolic, 8);
        sViewsWithIds.put(R.id.row_position, 9);
        sViewsWithIds.put(R.id.row_positionValue, 10);
        sViewsWithIds.put(R.id.row_heart_rate, 11);
        sViewsWithIds.put(R.id.row_location, 12);
        sViewsWithIds.put(R.id.row_locationValue, 13);
        sViewsWithIds.put(R.id.row_in_celsius, 14);
        sViewsWithIds.put(R.id.row_in_fahrenheit, 15);
        sViewsWithIds.put(R.id.row_respiratory_rate, 16);
        sViewsWithIds.put(R.id.date_reminder_textview, 17);
        sViewsWithIds.put(R.id.time_reminder_textview, 18);
        sViewsWithIds.put(R.id.view1, 19);
        sViewsWithIds.put(R.id.row_vitals_graph_imageview, 20);
        sViewsWithIds.put(R.id.row_vitals_imgDelete, 21);
        sViewsWithIds.put(R.id.row_vitals_imgEdit, 22);
    }

    // bit 0x1: vital model changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public RowVitalsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root, six bound views and 16 id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private RowVitalsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. The casts assume each slot holds the type the layout declares
        // (for example an ImageView in slot 20) and throw ClassCastException otherwise.
        super(bindingComponent, root, 0
                , (KcsTextView) bindings[17]
                , (KcsTextView) bindings[8]
                , (KcsTextView) bindings[2]
                , (KcsTextView) bindings[11]
                , (KcsTextView) bindings[3]
                , (KcsTextView) bindings[14]
                , (KcsTextView) bindings[4]
                , (KcsTextView) bindings[15]
                , (KcsTextView) bindings[5]
                , (KcsTextView) bindings[12]
                , (KcsTextView) bindings[13]
                , (KcsTextView) bindings[9]
                , (KcsTextView) bindings[10]
                , (KcsTextView) bindings[16]
                , (KcsTextView) bindings[6]
                , (KcsTextView) bindings[7]
                , (KcsTextView) bindings[1]
                , (ImageView) bindings[20]
                , (KcsTextView) bindings[21]
                , (KcsTextView) bindings[22]
                , (KcsTextView) bindings[18]
                , (View) bindings[19]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding marker tags that the layout left on the root and on each bound view,
        // once mapBindings has used them.
        this.mboundView0.setTag(null);
        this.rowDiastolicValue.setTag(null);
        this.rowHeartRateValue.setTag(null);
        this.rowInCelsiusValue.setTag(null);
        this.rowInFahrenheitValue.setTag(null);
        this.rowRespiratoryRateValue.setTag(null);
        this.rowSystolicValue.setTag(null);




        // Links the root to this binding, then forces a full first pass by setting flag 0x2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // get lock on this object(just this)
        synchronized (this) {
            // Replaces any pending 0x1 bit. Both bits pass the same 0x3 mask in executeBindings,
            // so nothing is skipped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // pending while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each model
            // set or invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 matches the id that setVitalModel passes to notifyPropertyChanged. Other ids return
        // false and leave the model alone.
        if (8 == variableId) {
            setVitalModel((Model_GetVitals) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVitalModel(@Nullable Model_GetVitals vitalModel) {
        this.mVitalModel = vitalModel;

        // lock on current bind to apply dirty flag
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for id 8 are told before the rebind is scheduled, while the views still show
        // the old values.
        notifyPropertyChanged(8);
        // schedule a rebind
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // init local vars
        long dirtyFlags = 0;
        // get lock
        synchronized (this) {
            // Snapshots and resets under the lock, so a setVitalModel arriving during the writes
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }
        // Model_GetVitals values
        java.lang.String vitalModelPulseRate = null;
        java.lang.String vitalModelRateofBreathing = null;
        java.lang.String vitalModelBodyTempFer = null;
        java.lang.String vitalModelBodyTempCel = null;
        java.lang.String vitalModelBloodPressureDiaStolic = null;
        java.lang.String vitalModelBloodPressureSystolic = null;


        Model_GetVitals vitalModel = mVitalModel;
        // model changed or everything invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, the six locals stay null, and that null is written to every bound
            // value view.
            if (vitalModel != null) {
                // read
                vitalModelPulseRate = vitalModel.PulseRate;
                vitalModelRateofBreathing = vitalModel.RateofBreathing;
                vitalModelBodyTempFer = vitalModel.BodyTempFer;
                vitalModelBodyTempCel = vitalModel.BodyTempCel;
                vitalModelBloodPressureDiaStolic = vitalModel.BloodPressureDiaStolic;
                vitalModelBloodPressureSystolic = vitalModel.BloodPressureSystolic;
            }
        }


        // Example: flags of 0x1 after a model set give 0x1 & 0x3 = 1, so the six views are
        // written. The Celsius and Fahrenheit views each get their own model string, and neither
        // is derived from the other.
        if ((dirtyFlags & 0x3L) != 0) {
            // write 
            TextViewBindingAdapter.setText(this.rowDiastolicValue, vitalModelBloodPressureDiaStolic);
            TextViewBindingAdapter.setText(this.rowHeartRateValue, vitalModelPulseRate);
            TextViewBindingAdapter.setText(this.rowInCelsiusValue, vitalModelBodyTempCel);
            TextViewBindingAdapter.setText(this.rowInFahrenheitValue, vitalModelBodyTempFer);
            TextViewBindingAdapter.setText(this.rowRespiratoryRateValue, vitalModelRateofBreathing);
            TextViewBindingAdapter.setText(this.rowSystolicValue, vitalModelBloodPressureSystolic);

        }
    }
}
