/*
 * Binds the vaccination row: it locates the layout's views once, then copies six text fields of
 * the vaccination model into six text views whenever the model is set or everything is
 * invalidated. The constructor maps the view tree into a 26-slot array: slot 0 is the root, slots
 * 1 to 6 hold views with bound expressions, and slots 7 to 25 come from sViewsWithIds. It ends by
 * invalidating all, so the first pass writes every bound view. Setters and invalidation only set
 * bits in mDirtyFlags under the object's lock and request a rebind; executeBindings later
 * snapshots and clears those bits and does the writes. No observable fields are watched, so only
 * setting the model or invalidating triggers a rebind.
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
import com.health.model.Model_GetVaccination;
import com.kcsview.KcsTextView;

public class RowVaccinationBindingImpl extends RowVaccinationBinding {
    /**
     * Always null, because the layout includes no other binding layouts; it is passed straight to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that have an id but nothing bound. mapBindings uses
     * it to place, for example, R.id.view1 in slot 21.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Root LinearLayout from slot 0; it is kept so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // no included layouts
        sIncludes = null;
        // views that have an id but no bound expression
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_vaccination_for, 7);
        sViewsWithIds.put(R.id.row_vaccinationName, 8);
        sViewsWithIds.put(R.id.row_vaccination_detail, 9);
        sViewsWithIds.put(R.id.row_vaccination_lot_number, 10);
        sViewsWithIds.put(R.id.time_reminder_textview, 11);
        sViewsWithIds.put(R.id.date_reminder_textview, 12);
        sViewsWithIds.put(R.id.layout_reminder, 13);
        sViewsWithIds.put(R.id.row_Reminder, 14);
        sViewsWithIds.put(R.id.date_tv_reminder, 15);
        sViewsWithIds.put(R.id.layout_vaccinationCard, 16);
        sViewsWithIds.put(R.id.row_vaccinationCardReminder, 17);
        sViewsWithIds.put(R.id.upload_tv_vaccinationCard, 18);
        sViewsWithIds.put(R.id.download_tv_vaccinationCard, 19);
        sViewsWithIds.put(R.id.row_vaccination_note, 20);
        sViewsWithIds.put(R.id.view1, 21);
        sViewsWithIds.put(R.id.row_vitals_graph_imageview, 22);
        sViewsWithIds.put(R.id.row_txt_remind, 23);
        sViewsWithIds.put(R.id.row_vitals_imgDelete, 24);   
        sViewsWithIds.put(R.id.row_vitals_imgEdit, 25);
    }

    // bit 0x1: vaccination model changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public RowVaccinationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count: the root at 0, six bound views at 1 to 6, and 19 id-only views at
        // 7 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private RowVaccinationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, which matches onFieldChange handling none. Each cast expects
        // the slot to hold the view type the layout declares, and throws ClassCastException on a
        // mismatch.
        super(bindingComponent, root, 0
                , (KcsTextView) bindings[12]
                , (KcsTextView) bindings[15]
                , (KcsTextView) bindings[19]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[16]
                , (KcsTextView) bindings[14]
                , (KcsTextView) bindings[23]
                , (KcsTextView) bindings[17]
                , (KcsTextView) bindings[9]
                , (KcsTextView) bindings[3]
                , (KcsTextView) bindings[7]
                , (KcsTextView) bindings[1]
                , (KcsTextView) bindings[10]
                , (KcsTextView) bindings[4]
                , (KcsTextView) bindings[8]
                , (KcsTextView) bindings[2]
                , (KcsTextView) bindings[20]
                , (KcsTextView) bindings[6]
                , (ImageView) bindings[22]
                , (KcsTextView) bindings[24]
                , (KcsTextView) bindings[25]
                , (KcsTextView) bindings[11]
                , (KcsTextView) bindings[5]
                , (KcsTextView) bindings[18]
                , (View) bindings[21]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root and bound views carry data binding marker tags from the layout, which
        // mapBindings uses to find them; they are cleared once the views are captured.
        this.mboundView0.setTag(null);

        this.rowVaccinationDetailValue.setTag(null);
        this.rowVaccinationForValue.setTag(null);
        this.rowVaccinationLotNumberValue.setTag(null);
        this.rowVaccinationNameValue.setTag(null);
        this.rowVaccinationNoteValue.setTag(null);
        this.timeTvReminder.setTag(null);


        // setRootTag links the root view back to this binding, so a later bind on the same view
        // can find it. invalidateAll then sets flag 0x2, so the first pass writes all six texts,
        // as nulls if no model has been set yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // get lock on this object(just this)
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced. Nothing is skipped,
            // because both bits pass the same 0x3 mask in executeBindings.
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
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the same id that setVaccinationModel passes to notifyPropertyChanged. Any other id
        // leaves the model alone and returns false, and a value of the wrong type throws
        // ClassCastException.
        if (13 == variableId) {
            setVaccinationModel((Model_GetVaccination) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVaccinationModel(@Nullable Model_GetVaccination VaccinationModel) {
        this.mVaccinationModel = VaccinationModel;

        // lock on current bind to apply dirty flag
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners for id 13 are told before the rebind is scheduled, while the views
        // still show the previous values.
        notifyPropertyChanged(13);
        // schedule a rebind
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // init local vars
        long dirtyFlags = 0;
        // get lock
        synchronized (this) {
            // Copies and clears under the lock. A model set after this point adds its bit to the
            // now-zero flags and requests another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }
        // Model_GetVaccination values
        java.lang.String vaccinationModelAlarmTime = null;
        java.lang.String vaccinationModelVaccinationFor = null;
        java.lang.String vaccinationModelNotes = null;
        java.lang.String vaccinationModelVaccinationLotNumber = null;
        java.lang.String vaccinationModelVaccinationDetails = null;
        java.lang.String vaccinationModelVaccinationName = null;

        Model_GetVaccination VaccinationModel = mVaccinationModel;
        // model changed or everything invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, all six locals stay null.
            if (VaccinationModel != null) {
                // read
                vaccinationModelAlarmTime = VaccinationModel.AlarmTime;
                vaccinationModelVaccinationFor = VaccinationModel.VaccinationFor;
                vaccinationModelNotes = VaccinationModel.Notes;
                vaccinationModelVaccinationLotNumber = VaccinationModel.VaccinationLotNumber;
                vaccinationModelVaccinationDetails = VaccinationModel.VaccinationDetails;
                vaccinationModelVaccinationName = VaccinationModel.VaccinationName;
            }
        }


        // Example: after only a model set, the flags are 0x1, and 0x1 & 0x3 = 1, so the views are
        // written; flags of 0 would skip both this step and the read.
        if ((dirtyFlags & 0x3L) != 0) {
            // write 
            TextViewBindingAdapter.setText(this.rowVaccinationDetailValue, vaccinationModelVaccinationDetails);
            TextViewBindingAdapter.setText(this.rowVaccinationForValue, vaccinationModelVaccinationFor);
            TextViewBindingAdapter.setText(this.rowVaccinationLotNumberValue, vaccinationModelVaccinationLotNumber);
            TextViewBindingAdapter.setText(this.rowVaccinationNameValue, vaccinationModelVaccinationName);
            TextViewBindingAdapter.setText(this.rowVaccinationNoteValue, vaccinationModelNotes);
            TextViewBindingAdapter.setText(this.timeTvReminder, vaccinationModelAlarmTime);
        }
    }
}
