/*
 * Binds a Model_CriticalReminder to one reminder row. Setting the model stores it, sets dirty bit
 * 0x1 and asks for a rebind. executeBindings later reads the four getters and writes them into the
 * date, name, remark and value texts. The setter, invalidateAll and executeBindings share
 * mDirtyFlags and guard it with the object's monitor, so a flag set on one thread is not lost by a
 * pass running on another. The constructor maps the views into six slots, clears their tags and
 * schedules a first full pass.
 */
package com.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.health.R;
import com.health.model.Model_CriticalReminder;

/**
 * Concrete reminder row binding that copies the reminder's date, name, remarks and value into the
 * row texts.
 */
public class RowReminderBindingImpl extends RowReminderBinding {

    /**
     * Null means the layout has no included sub-layouts, so mapBindings resolves only plain views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id is mapped to a slot index. The index must match the array index the private
        // constructor casts: view1 is read as bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        // Only view1 is found by id; slots 1 to 4 are the text views tagged binding_1 to binding_4
        // because expressions fill them.
        sViewsWithIds.put(R.id.view1, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowReminderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, four text views at 1 to 4, and view1 at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array comes from mapBindings in slot order. Each cast must fit the view type
     * actually found at that slot, or construction fails with a ClassCastException.
     */
    private RowReminderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. The model is a plain variable with
        // nothing to observe, so onFieldChange never fires.
        super(bindingComponent, root, 0
            , (com.kcsview.KcsTextView) bindings[4]
            , (com.kcsview.KcsTextView) bindings[1]
            , (com.kcsview.KcsTextView) bindings[3]
            , (com.kcsview.KcsTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Slot 0 is always the layout root, here a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags of expression-bound views are cleared after mapping so they are not read as binding
        // markers later.
        this.rowCriticalReminderDate.setTag(null);
        this.rowCriticalReminderName.setTag(null);
        this.rowCriticalReminderRemark.setTag(null);
        this.rowCriticalReminderValue.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the root
        // view.
        setRootTag(root);
        // Runs in the constructor so the texts are filled on the first pass even before any model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" flag for a full rebind; 0x1 tracks modelCriticalReminder.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it now. Several changes made
        // before that pass are therefore merged into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment any bit is set until the next executeBindings clears it,
        // for example right after setModelCriticalReminder.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false, so generic callers of setVariable can tell whether
        // this layout declares the variable.
        boolean variableSet = true;
        // 2 is the generated variable id of "modelCriticalReminder"
        if (com.health.BR.modelCriticalReminder == variableId) {
            setModelCriticalReminder((Model_CriticalReminder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelCriticalReminder(@Nullable Model_CriticalReminder ModelCriticalReminder) {
        // The field is written before the flag is set, so a pass that sees the flag also sees the
        // new model.
        this.mModelCriticalReminder = ModelCriticalReminder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's own properties that the model variable changed.
        notifyPropertyChanged(com.health.BR.modelCriticalReminder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock. A change that arrives during the pass sets
        // a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCriticalReminderFieldValue = null;
        java.lang.String modelCriticalReminderTestDate = null;
        java.lang.String modelCriticalReminderRemarks = null;
        // The model is read once into a local, so the whole pass uses one object even if the
        // setter runs at the same time.
        com.health.model.Model_CriticalReminder modelCriticalReminder = mModelCriticalReminder;
        java.lang.String modelCriticalReminderReminderName = null;
        java.lang.String stringValueModelCriticalReminderFieldValue = null;

        // Mask 0x3 covers both the model bit and the full-rebind bit, so both
        // setModelCriticalReminder and invalidateAll reach the reads. After construction the flags
        // are 0x2, and 0x2 & 0x3 = 2, so the first pass runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every text null, which clears the four views.
                if (modelCriticalReminder != null) {
                    // read modelCriticalReminder.fieldValue
                    modelCriticalReminderFieldValue = modelCriticalReminder.getFieldValue();
                    // read modelCriticalReminder.testDate
                    modelCriticalReminderTestDate = modelCriticalReminder.getTestDate();
                    // read modelCriticalReminder.remarks
                    modelCriticalReminderRemarks = modelCriticalReminder.getRemarks();
                    // read modelCriticalReminder.reminderName
                    modelCriticalReminderReminderName = modelCriticalReminder.getReminderName();
                }


                // read ("-") + (modelCriticalReminder.fieldValue)
                stringValueModelCriticalReminderFieldValue = "-" + modelCriticalReminderFieldValue;
        }
        // The texts are written only when one of the two bits was set. The value view gets a
        // leading dash: a field value "7.2" is shown as "-7.2".
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowCriticalReminderDate, modelCriticalReminderTestDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowCriticalReminderName, modelCriticalReminderReminderName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowCriticalReminderRemark, modelCriticalReminderRemarks);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowCriticalReminderValue, stringValueModelCriticalReminderFieldValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelCriticalReminder
        flag 1 (0x2L): null
    flag mapping end*/
}
