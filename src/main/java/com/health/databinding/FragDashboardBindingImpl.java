/*
 * Wires the dashboard's inflated view tree into the typed view fields declared by
 * FragDashboardBinding. The public constructor has mapBindings walk the tree and put each view
 * whose id appears in sViewsWithIds into its mapped slot of a 55-slot array, with the root in slot
 * 0. The private constructor casts those slots into the superclass fields, tags the root and marks
 * the binding dirty. No variable is stored and no field is observed, so the remaining overrides
 * only move the dirty flag through the rebind cycle.
 */
package com.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.health.R;

public class FragDashboardBindingImpl extends FragDashboardBinding {

    /**
     * Passed to mapBindings as null, so no slots are filled from included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. The ids take slots 1 to 54 in
     * sequence, and slot 0 is kept for the root, which is why mapBindings is asked for 55 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dashboard_rltvNotificationtop, 1);
        sViewsWithIds.put(R.id.dashboard_rltvNotification, 2);
        sViewsWithIds.put(R.id.dashboard_imgNotification, 3);
        sViewsWithIds.put(R.id.dashboard_rltvNotificationValue, 4);
        sViewsWithIds.put(R.id.dashboard_txtNotificationValue, 5);
        sViewsWithIds.put(R.id.dashboard_txtNotificationTitle, 6);
        sViewsWithIds.put(R.id.dashboard_txtNotificationDetail, 7);
        sViewsWithIds.put(R.id.dashboard_imgNext, 8);
        sViewsWithIds.put(R.id.lnr_next_appointment, 9);
        sViewsWithIds.put(R.id.dashboard_appointment, 10);
        sViewsWithIds.put(R.id.dashboard_txt_appointname, 11);
        sViewsWithIds.put(R.id.dashboard_txt_appointdatetime, 12);
        sViewsWithIds.put(R.id.dashboard_img_nextappoint, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.pager_banner, 15);
        sViewsWithIds.put(R.id.viewPagerIndicator, 16);
        sViewsWithIds.put(R.id.viewPagerCountDots, 17);
        sViewsWithIds.put(R.id.dashboard_myreports_lnr, 18);
        sViewsWithIds.put(R.id.dashboard_txtmyreporttitle, 19);
        sViewsWithIds.put(R.id.kcsTextView2, 20);
        sViewsWithIds.put(R.id.dashboard_documents_lnr, 21);
        sViewsWithIds.put(R.id.dashboard_txtdocuments, 22);
        sViewsWithIds.put(R.id.dashboard_iccard_lnr, 23);
        sViewsWithIds.put(R.id.dashboard_txticcard, 24);
        sViewsWithIds.put(R.id.dashboard_myhealth_lnr, 25);
        sViewsWithIds.put(R.id.dashboard_txtmyhealthtitle, 26);
        sViewsWithIds.put(R.id.card_view, 27);
        sViewsWithIds.put(R.id.dashboard_bookappointment_lnr, 28);
        sViewsWithIds.put(R.id.dashboard_txtbookapoointment, 29);
        sViewsWithIds.put(R.id.dashboard_emergency_btn, 30);
        sViewsWithIds.put(R.id.rv_reminder, 31);
        sViewsWithIds.put(R.id.tv_reminder, 32);
        sViewsWithIds.put(R.id.fl_appointment, 33);
        sViewsWithIds.put(R.id.dashboard_myappointment_lnr, 34);
        sViewsWithIds.put(R.id.dashboard_txtmyappointmenttitle, 35);
        sViewsWithIds.put(R.id.tv_appointment_reminder, 36);
        sViewsWithIds.put(R.id.fl_medicine, 37);
        sViewsWithIds.put(R.id.dashboard_mymedicine_lnr, 38);
        sViewsWithIds.put(R.id.dashboard_txtmymedicinetitle, 39);
        sViewsWithIds.put(R.id.tv_medicine_reminder, 40);
        sViewsWithIds.put(R.id.fl_insurance, 41);
        sViewsWithIds.put(R.id.dashboard_myinsurance_lnr, 42);
        sViewsWithIds.put(R.id.dashboard_txtmyinsurancetitle, 43);
        sViewsWithIds.put(R.id.tv_insurance_reminder, 44);
        sViewsWithIds.put(R.id.fl_vaccination, 45);
        sViewsWithIds.put(R.id.dashboard_vaccination_lnr, 46);
        sViewsWithIds.put(R.id.dashboard_txtvaccinationtitle, 47);
        sViewsWithIds.put(R.id.tv_vaccination_reminder, 48);
        sViewsWithIds.put(R.id.lv_health_diary, 49);
        sViewsWithIds.put(R.id.kcsTextView3, 50);
        sViewsWithIds.put(R.id.frag_dashboard_rvHealthDiary, 51);
        sViewsWithIds.put(R.id.pager_tips, 52);
        sViewsWithIds.put(R.id.dashboard_tv_vitals, 53);
        sViewsWithIds.put(R.id.dashboard_tv_calc, 54);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The slot array has to be built inside the this(...) call, because Java allows no statement
     * before it.
     */
    public FragDashboardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. The superclass keeps the typed references and this class
     * keeps only the root.
     */
    private FragDashboardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. For
        // example, slot 27 (card_view) arrives first as the CardView and slot 10
        // (dashboard_appointment) arrives second as an ImageView. The 0 is the number of observed
        // local fields. A view whose class differs from its cast throws ClassCastException here,
        // so any view type change in the layout must be matched in these casts.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[27]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[21]
            , (com.kcsview.KcsButton) bindings[30]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.kcsview.KcsTextView) bindings[54]
            , (com.kcsview.KcsTextView) bindings[53]
            , (com.kcsview.KcsTextView) bindings[12]
            , (com.kcsview.KcsTextView) bindings[11]
            , (com.kcsview.KcsTextView) bindings[7]
            , (com.kcsview.KcsTextView) bindings[6]
            , (com.kcsview.KcsTextView) bindings[5]
            , (com.kcsview.KcsTextView) bindings[29]
            , (com.kcsview.KcsTextView) bindings[22]
            , (com.kcsview.KcsTextView) bindings[24]
            , (com.kcsview.KcsTextView) bindings[35]
            , (com.kcsview.KcsTextView) bindings[26]
            , (com.kcsview.KcsTextView) bindings[43]
            , (com.kcsview.KcsTextView) bindings[39]
            , (com.kcsview.KcsTextView) bindings[19]
            , (com.kcsview.KcsTextView) bindings[47]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[45]
            , (android.support.v7.widget.RecyclerView) bindings[51]
            , (com.kcsview.KcsTextView) bindings[20]
            , (com.kcsview.KcsTextView) bindings[50]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[49]
            , (com.health.utils.WrapContentViewPager) bindings[15]
            , (android.support.v4.view.ViewPager) bindings[52]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[40]
            , (com.kcsview.KcsTextView) bindings[32]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            );
        // Slot 0 is the root view itself, held as a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets the dirty flag to 0x1 and schedules a pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces whatever is in mDirtyFlags (all ones at field initialisation) with the single bit
     * 0x1, then asks the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. Right after construction the flag is 0x1, so this
     * returns true until executeBindings resets it to 0.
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
     * Stores nothing and returns true for any variableId and value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change, so no change notification requests a rebind. The superclass
     * was given 0 local fields to observe.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step. A later invalidateAll then sets a fresh bit
     * rather than being lost, and hasPendingBindings turns false once this has run.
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
