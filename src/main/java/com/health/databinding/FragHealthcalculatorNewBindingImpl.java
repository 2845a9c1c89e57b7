/*
 * Concrete binding for frag_healthcalculator_new. It walks the inflated tree into a 59-slot array,
 * using a static table from view id to slot. It then passes each slot, cast to its view type, up
 * to FragHealthcalculatorNewBinding. The layout binds no variables and no observable fields, so
 * the dirty-flag cycle still runs but writes nothing to any view: invalidateAll marks, and
 * executeBindings clears. mDirtyFlags is the only mutable state, and every read and write of it
 * happens inside synchronized(this).
 */
package com.health.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.health.R;

public class FragHealthcalculatorNewBindingImpl extends FragHealthcalculatorNewBinding {

    /**
     * Null: no included layout has to be bound as a child binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids, values are slot indexes in the array mapBindings fills. Slot 0 is
        // kept for the root and is not listed, so ids run from slot 1 to slot 58.
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a distinct slot. Reusing a slot number would make two views land in the
        // same array cell, and one of the constructor casts below would then get the wrong view.
        sViewsWithIds.put(R.id.lnr_main, 1);
        sViewsWithIds.put(R.id.helth_calcy_edtDate, 2);
        sViewsWithIds.put(R.id.health_calcy_edit_imageview, 3);
        sViewsWithIds.put(R.id.health_calcy_delete_imageview, 4);
        sViewsWithIds.put(R.id.health_calcy_ScrollView, 5);
        sViewsWithIds.put(R.id.row_body_indices, 6);
        sViewsWithIds.put(R.id.row_setgoal, 7);
        sViewsWithIds.put(R.id.lnr_body_mass_index, 8);
        sViewsWithIds.put(R.id.row_body_mass_index, 9);
        sViewsWithIds.put(R.id.lnr_body_mass_str, 10);
        sViewsWithIds.put(R.id.row_body_mass_index_value, 11);
        sViewsWithIds.put(R.id.row_body_mass_index_value_str, 12);
        sViewsWithIds.put(R.id.lnr_metabolic_mealplan, 13);
        sViewsWithIds.put(R.id.row_basic_metabolic_rate, 14);
        sViewsWithIds.put(R.id.lnr_metabolic_meal, 15);
        sViewsWithIds.put(R.id.row_basic_metabolic_rate_value, 16);
        sViewsWithIds.put(R.id.row_basic_metabolic_rate_meal, 17);
        sViewsWithIds.put(R.id.row_ideal_body, 18);
        sViewsWithIds.put(R.id.row_ideal_body_value, 19);
        sViewsWithIds.put(R.id.row_ideal_body_value_str, 20);
        sViewsWithIds.put(R.id.row_waist_height_ratio, 21);
        sViewsWithIds.put(R.id.row_waist_height_ratio_value, 22);
        sViewsWithIds.put(R.id.row_waist_height_ratio_value_str, 23);
        sViewsWithIds.put(R.id.row_body_shap, 24);
        sViewsWithIds.put(R.id.row_body_shap_value, 25);
        sViewsWithIds.put(R.id.row_body_fat, 26);
        sViewsWithIds.put(R.id.row_body_fat_value, 27);
        sViewsWithIds.put(R.id.row_body_fat_value_str, 28);
        sViewsWithIds.put(R.id.row_your_lean_mass, 29);
        sViewsWithIds.put(R.id.row_your_lean_mass_value, 30);
        sViewsWithIds.put(R.id.row_daily_intake, 31);
        sViewsWithIds.put(R.id.row_calories, 32);
        sViewsWithIds.put(R.id.lnr_calories, 33);
        sViewsWithIds.put(R.id.row_calories_value, 34);
        sViewsWithIds.put(R.id.row_calories_meal, 35);
        sViewsWithIds.put(R.id.row_carbohydrates, 36);
        sViewsWithIds.put(R.id.lnr_carbohydrates, 37);
        sViewsWithIds.put(R.id.row_carbohydrates_value, 38);
        sViewsWithIds.put(R.id.row_carbohydrates_sources, 39);
        sViewsWithIds.put(R.id.row_proteins, 40);
        sViewsWithIds.put(R.id.lnr_proteins, 41);
        sViewsWithIds.put(R.id.row_proteins_value, 42);
        sViewsWithIds.put(R.id.row_proteins_sources, 43);
        sViewsWithIds.put(R.id.row_fat_day, 44);
        sViewsWithIds.put(R.id.lnr_fat_day, 45);
        sViewsWithIds.put(R.id.row_fat_day_value, 46);
        sViewsWithIds.put(R.id.row_fat_day_sources, 47);
        sViewsWithIds.put(R.id.row_medical_parameters, 48);
        sViewsWithIds.put(R.id.row_maximum, 49);
        sViewsWithIds.put(R.id.row_maximum_value, 50);
        sViewsWithIds.put(R.id.row_target_heart, 51);
        sViewsWithIds.put(R.id.row_target_heart_value, 52);
        sViewsWithIds.put(R.id.row_tbw, 53);
        sViewsWithIds.put(R.id.row_tbw_value, 54);
        sViewsWithIds.put(R.id.lnrNorecordfound_calcy, 55);
        sViewsWithIds.put(R.id.imgNorecordfound_doc, 56);
        sViewsWithIds.put(R.id.txtNorecordfound_doc, 57);
        // Highest slot is 58, which with root slot 0 is why the constructor asks mapBindings for
        // 59 slots.
        sViewsWithIds.put(R.id.health_calcy_imgInfo, 58);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root and stores each view found in sViewsWithIds at its slot, and the root
     * at 0. The count 59 must stay one more than the highest slot in the table, or the array is
     * too short for slot 58.
     */
    public FragHealthcalculatorNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks the slot the table assigned to that field's id. For example, the first view
     * argument is bindings[4] because R.id.health_calcy_delete_imageview maps to 4, and it becomes
     * healthCalcyDeleteImageview. The 0 passed before the views is the local field count, matching
     * onFieldChange, which never handles a field.
     */
    private FragHealthcalculatorNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ScrollView) bindings[5]
            , (com.kcsview.KcsEditText) bindings[2]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[41]
            , (com.kcsview.KcsTextView) bindings[14]
            , (com.kcsview.KcsTextView) bindings[17]
            , (com.kcsview.KcsTextView) bindings[16]
            , (com.kcsview.KcsTextView) bindings[26]
            , (com.kcsview.KcsTextView) bindings[27]
            , (com.kcsview.KcsTextView) bindings[28]
            , (com.kcsview.KcsTextView) bindings[6]
            , (com.kcsview.KcsTextView) bindings[9]
            , (com.kcsview.KcsTextView) bindings[11]
            , (com.kcsview.KcsTextView) bindings[12]
            , (com.kcsview.KcsTextView) bindings[24]
            , (com.kcsview.KcsTextView) bindings[25]
            , (com.kcsview.KcsTextView) bindings[32]
            , (com.kcsview.KcsTextView) bindings[35]
            , (com.kcsview.KcsTextView) bindings[34]
            , (com.kcsview.KcsTextView) bindings[36]
            , (com.kcsview.KcsTextView) bindings[39]
            , (com.kcsview.KcsTextView) bindings[38]
            , (com.kcsview.KcsTextView) bindings[31]
            , (com.kcsview.KcsTextView) bindings[44]
            , (com.kcsview.KcsTextView) bindings[47]
            , (com.kcsview.KcsTextView) bindings[46]
            , (com.kcsview.KcsTextView) bindings[18]
            , (com.kcsview.KcsTextView) bindings[19]
            , (com.kcsview.KcsTextView) bindings[20]
            , (com.kcsview.KcsTextView) bindings[49]
            , (com.kcsview.KcsTextView) bindings[50]
            , (com.kcsview.KcsTextView) bindings[48]
            , (com.kcsview.KcsTextView) bindings[40]
            , (com.kcsview.KcsTextView) bindings[43]
            , (com.kcsview.KcsTextView) bindings[42]
            , (com.kcsview.KcsTextView) bindings[7]
            , (com.kcsview.KcsTextView) bindings[51]
            , (com.kcsview.KcsTextView) bindings[52]
            , (com.kcsview.KcsTextView) bindings[53]
            , (com.kcsview.KcsTextView) bindings[54]
            , (com.kcsview.KcsTextView) bindings[21]
            , (com.kcsview.KcsTextView) bindings[22]
            , (com.kcsview.KcsTextView) bindings[23]
            , (com.kcsview.KcsTextView) bindings[29]
            , (com.kcsview.KcsTextView) bindings[30]
            , (com.kcsview.KcsTextView) bindings[57]
            );
        // Slot 0 holds the root view, kept as a RelativeLayout, which is distinct from lnrMain in
        // slot 1.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that the root carried in the layout once mapping has used it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later binding lookup from that view can
        // return it.
        setRootTag(root);
        // Runs last, after every view is stored. mDirtyFlags starts as all ones through its
        // initializer, which runs after the super call; this call narrows it to 1 and requests a
        // rebind.
        invalidateAll();
    }

    /**
     * Sets exactly one dirty bit, the only bit this binding uses, and then asks ViewDataBinding to
     * schedule a rebind pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has cleared the flags, and again after each
     * invalidateAll. The lock makes the read see the latest write from another thread.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable is stored. The method reports true for any variableId and any value, including
     * null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Never asks for a rebind, because no observable field is registered when the local field
     * count is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so hasPendingBindings returns false until the
     * next invalidateAll. Nothing is set on any view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
