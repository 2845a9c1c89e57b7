/*
 * Fills a critical-alert row from its Model_CriticalAlert. setModelCriticalAlert stores the model,
 * sets dirty bit 0x1, notifies property observers and requests a rebind, while invalidateAll sets
 * 0x2 instead. executeBindings takes and clears those bits under the lock. If either bit was set,
 * it reads test date, alert name, remarks and field value from the model and writes them to the
 * four text views, prefixing the value with a dash.
 */
package com.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.health.R;
import com.health.model.Model_CriticalAlert;

public class RowAlertBindingImpl extends RowAlertBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only view1 gets an id entry. Slots 1 to 4 hold views that carry binding expressions,
        // which mapBindings locates through their layout tags.
        sViewsWithIds.put(R.id.view1, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowAlertBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowAlertBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.kcsview.KcsTextView) bindings[4]
            , (com.kcsview.KcsTextView) bindings[1]
            , (com.kcsview.KcsTextView) bindings[3]
            , (com.kcsview.KcsTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the four text views once they have been mapped, as done for the root.
        this.rowCriticalAlertDate.setTag(null);
        this.rowCriticalAlertName.setTag(null);
        this.rowCriticalAlertRemark.setTag(null);
        this.rowCriticalAlertValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (0x2), which the 0x3 mask in executeBindings accepts just like a
                // model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the generated variable id of "modelCriticalAlert"
        if (1 == variableId) {
            setModelCriticalAlert((Model_CriticalAlert) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelCriticalAlert(@Nullable Model_CriticalAlert ModelCriticalAlert) {
        // The model is stored before the bit is set, so the rebind requested below reads the new
        // value. The bit is ORed in, so a pending 0x2 from invalidateAll survives.
        this.mModelCriticalAlert = ModelCriticalAlert;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the modelCriticalAlert id, the same one setVariable routes, so observers of that
        // property learn it changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to the base class is 0, so there are no observed fields and
        // nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCriticalAlertFieldValue = null;
        java.lang.String modelCriticalAlertTestDate = null;
        java.lang.String modelCriticalAlertRemarks = null;
        // Read once into a local, so all four getters below use the same model even if the setter
        // runs during the pass.
        com.health.model.Model_CriticalAlert modelCriticalAlert = mModelCriticalAlert;
        java.lang.String modelCriticalAlertAlertName = null;
        java.lang.String stringValueModelCriticalAlertFieldValue = null;

        // 0x3 covers bit 0 (model set) and bit 1 (invalidateAll). Example: after the constructor
        // the flags are 0x2, and 0x2 & 0x3 is 2, so the block runs. With flags 0 it is skipped and
        // the views keep their text.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the getters are skipped, so date, name and remark stay null
                // when written to the views.
                if (modelCriticalAlert != null) {
                    // read modelCriticalAlert.fieldValue
                    modelCriticalAlertFieldValue = modelCriticalAlert.getFieldValue();
                    // read modelCriticalAlert.testDate
                    modelCriticalAlertTestDate = modelCriticalAlert.getTestDate();
                    // read modelCriticalAlert.remarks
                    modelCriticalAlertRemarks = modelCriticalAlert.getRemarks();
                    // read modelCriticalAlert.alertName
                    modelCriticalAlertAlertName = modelCriticalAlert.getAlertName();
                }


                // read ("-") + (modelCriticalAlert.fieldValue)
                stringValueModelCriticalAlertFieldValue = "-" + modelCriticalAlertFieldValue;
        }
        // Same mask as above, so the views are written only when the strings were just computed.
        // For example, a fieldValue of "120" is shown as "-120".
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowCriticalAlertDate, modelCriticalAlertTestDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowCriticalAlertName, modelCriticalAlertAlertName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowCriticalAlertRemark, modelCriticalAlertRemarks);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowCriticalAlertValue, stringValueModelCriticalAlertFieldValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelCriticalAlert
        flag 1 (0x2L): null
    flag mapping end*/
}
