/*
 * Binds one Model_FamilyHistory to the family-history row. It maps the inflated views into a
 * ten-slot array, hands them to the base class, and then writes five text views from the model.
 * Shared state is the mDirtyFlags bit set, guarded by synchronized(this). setFamilyModel sets bit
 * 0x1 and invalidateAll sets 0x2, and both call requestRebind. executeBindings later takes and
 * clears the bits, reads the model and writes the texts. onFieldChange returns false, so a change
 * inside the model after it is set shows only after another setFamilyModel or invalidateAll.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.health.R;
import com.health.model.Model_FamilyHistory;
import com.kcsview.KcsTextView;

public class RowFamilyhistoryBindingImpl extends RowFamilyhistoryBinding {

    /**
     * Null because the row layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These four views are found by id and placed in slots 6 to 9. Slot 0 is the root, and
        // slots 1 to 5 are the five text views that carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearCauseOfDeath, 6);
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.row_txt_edit, 8);
        sViewsWithIds.put(R.id.row_txt_delete, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The starting value of all ones is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RowFamilyhistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 10 slots, indices 0 to 9, which matches the highest
        // slot used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowFamilyhistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched. The slots map to constructor
        // order, for example bindings[6] to linearCauseOfDeath and bindings[1] to
        // rowFammilyRelation.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (KcsTextView) bindings[2]
            , (KcsTextView) bindings[4]
            , (KcsTextView) bindings[5]
            , (KcsTextView) bindings[3]
            , (KcsTextView) bindings[1]
            , (KcsTextView) bindings[9]
            , (KcsTextView) bindings[8]
            , (View) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags were needed only so mapBindings could find these views. Clearing them frees
        // each view's tag for other uses.
        this.mboundView0.setTag(null);
        this.rowFammilyAge.setTag(null);
        this.rowFammilyAlivestatus.setTag(null);
        this.rowFammilyCauseofdeath.setTag(null);
        this.rowFammilyMcondition.setTag(null);
        this.rowFammilyRelation.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Makes the first executeBindings run even if no model is ever set, so the texts start
        // from the null-model state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 alone still passes the 0x3 mask in
                // executeBindings, so every text is rebound.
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
        // 16 is the only id accepted, the same id setFamilyModel announces. Any other id returns
        // false, so callers know it was not handled. A value of another type makes the cast throw
        // ClassCastException.
        if (16 == variableId) {
            setFamilyModel((Model_FamilyHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFamilyModel(@Nullable Model_FamilyHistory FamilyModel) {
        this.mFamilyModel = FamilyModel;
        synchronized(this) {
            // The bit is set after the field write, so a pass that reads the bit also sees the new
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping and clearing under the lock means a set that arrives mid-pass leaves a fresh
        // bit and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String familyModelAgeUnit = null;
        java.lang.String familyModelCauseOfDeath = null;
        java.lang.String familyModelAlive = null;
        java.lang.String familyModelAgeUnitJavaLangObjectNullFamilyModelAge = null;
        java.lang.String familyModelRelation = null;
        java.lang.Integer familyModelAge = null;
        java.lang.String familyModelMedicalcondition = null;
        Model_FamilyHistory familyModel = mFamilyModel;

        // Mask 0x3 covers both bits. A new model or a full invalidation recomputes all five texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null and setText receives null.
                if (familyModel != null) {
                    // read familyModel.causeOfDeath
                    familyModelCauseOfDeath = familyModel.getCauseOfDeath();
                    // read familyModel.ageUnit
                    familyModelAgeUnit = familyModel.getAgeUnit();
                    // read familyModel.aliveStatus
                    familyModelAlive = familyModel.getAliveStatus();
                    // read familyModel.relation
                    familyModelRelation = familyModel.getRelation();
                    // read familyModel.medicalCondition
                    familyModelMedicalcondition = familyModel.getMedicalCondition();
                    // read familyModel.age
                    familyModelAge = familyModel.getAge();
                }


                // Example: age 45 and ageUnit "years" give "45 years" after the two concatenations
                // below. String concatenation writes a null age or null unit as the text "null".
                if (familyModelAge != null) {
                    // read familyModel.age.toString()
                    familyModelAgeUnitJavaLangObjectNullFamilyModelAge = familyModelAge.toString();
                }


                // read (familyModel.age.toString()) + (" ")
                familyModelAgeUnitJavaLangObjectNullFamilyModelAge = familyModelAgeUnitJavaLangObjectNullFamilyModelAge + " ";


                // read ((familyModel.age.toString()) + (" ")) + (familyModel.ageUnit)
                familyModelAgeUnitJavaLangObjectNullFamilyModelAge = familyModelAgeUnitJavaLangObjectNullFamilyModelAge + familyModelAgeUnit;
        }
        // Views are written only after every value is computed, using the same mask.
        if ((dirtyFlags & 0x3L) != 0) {

            // linearCauseOfDeath, view1, rowTxtEdit and rowTxtDelete get nothing from this pass.
            // Only the five text views are written.
            TextViewBindingAdapter.setText(this.rowFammilyAge, familyModelAgeUnitJavaLangObjectNullFamilyModelAge);
            TextViewBindingAdapter.setText(this.rowFammilyAlivestatus, familyModelAlive);
            TextViewBindingAdapter.setText(this.rowFammilyCauseofdeath, familyModelCauseOfDeath);
            TextViewBindingAdapter.setText(this.rowFammilyMcondition, familyModelMedicalcondition);
            TextViewBindingAdapter.setText(this.rowFammilyRelation, familyModelRelation);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): familyModel
        flag 1 (0x2L): null
    flag mapping end*/
}
