/*
 * Concrete binding for the lab order row. Calling setModelAddLabOrder, or setVariable with id 11,
 * stores the model and raises bit 0x1, while invalidateAll raises bit 0x2. Either bit makes
 * executeBindings copy getSelectTest() into the labOrderTest text. Flag updates and the
 * read-and-clear in executeBindings share one lock on this instance.
 */
package com.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.health.R;
import com.health.model.Model_AddLabOrder;

public class RowLabOrderAddedBindingImpl extends RowLabOrderAddedBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the delete icon is found by id; the root and the test label are found by binding
        // tags and land in slots 0 and 1.
        sViewsWithIds.put(R.id.labOrderDelete, 2);
    }

    public RowLabOrderAddedBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowLabOrderAddedBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so slot 2 comes first as the delete
        // icon, then the test label from slot 1, then the root from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.kcsview.KcsTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Both views were located by binding tags, which are cleared here once they have been
        // mapped.
        this.labOrderTest.setTag(null);
        this.labOrderTestMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it is kept apart from 0x1, which marks only a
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
        // Only id 11 is accepted; any other id returns false and leaves the binding unchanged.
        if (11 == variableId) {
            setModelAddLabOrder((Model_AddLabOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelAddLabOrder(@Nullable Model_AddLabOrder ModelAddLabOrder) {
        // The field is written before the flag is raised, so the next executeBindings reads the
        // new model.
        this.mModelAddLabOrder = ModelAddLabOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding about id 11 before the rebind is queued.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAddLabOrderSelectTest = null;
        com.health.model.Model_AddLabOrder modelAddLabOrder = mModelAddLabOrder;

        // Mask 0x3 covers both the model bit and the invalidate-all bit. For example, after only
        // setModelAddLabOrder the flags are 0x1, 0x1 & 0x3 = 0x1, and the label is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the string null, which sets empty text on the label.
                if (modelAddLabOrder != null) {
                    // read modelAddLabOrder.selectTest
                    modelAddLabOrderSelectTest = modelAddLabOrder.getSelectTest();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labOrderTest, modelAddLabOrderSelectTest);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelAddLabOrder
        flag 1 (0x2L): null
    flag mapping end*/
}
