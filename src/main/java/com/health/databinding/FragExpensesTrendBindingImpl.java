/*
 * Creates the binding for the expenses trend layout. mapBindings gathers the root and nine views
 * with ids into a ten-slot array, and the private constructor casts them into the parent's fields
 * and tags the root with this binding. The only state is mDirtyFlags, held under the instance
 * lock. The constructor's invalidateAll leads to one executeBindings pass, which clears the flag
 * without touching any view.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.health.R;

/**
 * Concrete binding for frag_expenses_trend; no variables, so binding only clears the dirty flag.
 */
public class FragExpensesTrendBindingImpl extends FragExpensesTrendBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers start at 1 because slot 0 is the root; the constructor reads each view by these
    // numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fargexpens_lnrtrend, 1);
    sViewsWithIds.put(R.id.lnr, 2);
    sViewsWithIds.put(R.id.spinner_chart, 3);
    sViewsWithIds.put(R.id.view, 4);
    sViewsWithIds.put(R.id.chart_container, 5);
    sViewsWithIds.put(R.id.lnrNorecordfound, 6);
    sViewsWithIds.put(R.id.imgNorecordfound, 7);
    sViewsWithIds.put(R.id.txtNorecordfound, 8);
    sViewsWithIds.put(R.id.txtNorecordfound2, 9);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragExpensesTrendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root plus the nine id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragExpensesTrendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order comes from the parent's constructor, not from slot numbers: chart_container
    // from slot 5 is passed first, and the plain View for R.id.view from slot 4 is passed last.
    // Each cast must match the layout's type; for example, slot 3 must be an AppCompatSpinner.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.support.v7.widget.AppCompatSpinner) bindings[3]
        , (com.kcsview.KcsTextView) bindings[8]
        , (com.kcsview.KcsTextView) bindings[9]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules one initial binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  /**
   * Returns false because no observable fields are registered, so no change can request a rebind.
   */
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
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
