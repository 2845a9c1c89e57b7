/*
 * Concrete binding for the appointment row. A static table maps view ids to slots in an array. The
 * public constructor has mapBindings walk the inflated tree and fill 20 slots, and the private
 * constructor casts each slot into a superclass field. The layout binds no variables or
 * observables, so the rebind cycle only sets and clears a single dirty flag and never writes to
 * the views.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.health.R;
import com.kcsview.KcsTextView;

public class RowAppointmentDisplayBindingImpl extends RowAppointmentDisplayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array. Slot 0 is the root and needs no entry. For
    // example, R.id.appTvDate fills slot 10, which the private constructor casts to KcsTextView
    // and passes as appTvDate.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appLayoutPatientName, 1);
    sViewsWithIds.put(R.id.appTvPatientName, 2);
    sViewsWithIds.put(R.id.appTvPatientVideoCall, 3);
    sViewsWithIds.put(R.id.appTvDoctorName, 4);
    sViewsWithIds.put(R.id.appTvReasonVisit, 5);
    sViewsWithIds.put(R.id.appTvAddress, 6);
    sViewsWithIds.put(R.id.appLayoutContactNo, 7);
    sViewsWithIds.put(R.id.appTvContactNo, 8);
    sViewsWithIds.put(R.id.appLayoutDateTime, 9);
    sViewsWithIds.put(R.id.appTvDate, 10);
    sViewsWithIds.put(R.id.appTvTime, 11);
    sViewsWithIds.put(R.id.view1, 12);
    sViewsWithIds.put(R.id.appLayoutReminders, 13);
    sViewsWithIds.put(R.id.appTvAlarm, 14);
    sViewsWithIds.put(R.id.appTvEdit, 15);
    sViewsWithIds.put(R.id.appTvDelete, 16);
    sViewsWithIds.put(R.id.appTvDateReminder, 17);
    sViewsWithIds.put(R.id.appTvTimeReminder, 18);
    sViewsWithIds.put(R.id.appFromBookAppointmentText, 19);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending before the first invalidateAll.
   * Reads and writes are guarded by this.
   */
  private long mDirtyFlags = -1L;

  public RowAppointmentDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull
          View root) {
    // 20 is the 19 id'd views plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private RowAppointmentDisplayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order; for example, slot 19
    // comes first. Swapping two casts would throw ClassCastException or wire the wrong view into a
    // field. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (KcsTextView) bindings[19]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[1]
        , (RelativeLayout) bindings[13]
        , (KcsTextView) bindings[6]
        , (KcsTextView) bindings[14]
        , (KcsTextView) bindings[8]
        , (KcsTextView) bindings[10]
        , (KcsTextView) bindings[17]
        , (KcsTextView) bindings[16]
        , (KcsTextView) bindings[4]
        , (KcsTextView) bindings[15]
        , (KcsTextView) bindings[2]
        , (ImageView) bindings[3]
        , (KcsTextView) bindings[5]
        , (KcsTextView) bindings[11]
        , (KcsTextView) bindings[18]
        , (View) bindings[12]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag on the root layout view. setRootTag then stores this binding on root so that
    // a later bind on the same view finds it.
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag this class uses. Setting it makes hasPendingBindings return true
      // until executeBindings clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing in this layout is observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The read and the reset happen together under the lock, so a flag set concurrently by
    // invalidateAll falls either into this pass or into the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

}
