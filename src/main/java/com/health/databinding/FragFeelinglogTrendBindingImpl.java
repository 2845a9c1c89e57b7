/*
 * Builds the binding for frag_feelinglog_trend. mapBindings collects the LinearLayout root and six
 * id views into a seven-slot array: two ImageViews, two LinearLayouts and two KcsTextViews. The
 * private constructor casts the slots and hands them to FragFeelinglogTrendBinding in that class's
 * argument order. A dirty flag under the object's lock records pending work, which executeBindings
 * clears without writing views.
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
 * Concrete binding for frag_feelinglog_trend; no variables, so binding only clears the dirty flag.
 */
public class FragFeelinglogTrendBindingImpl extends FragFeelinglogTrendBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.feelinglog_healthtip_img_info, 1);
    sViewsWithIds.put(R.id.chart_container, 2);
    sViewsWithIds.put(R.id.lnrNorecordfound, 3);
    sViewsWithIds.put(R.id.imgNorecordfound, 4);
    sViewsWithIds.put(R.id.txtNorecordfound, 5);
    sViewsWithIds.put(R.id.txtNorecordfound2, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragFeelinglogTrendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus the six id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragFeelinglogTrendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order differs from slot order: slot 2 (chart_container) is passed first, then slot
    // 1, then slots 4, 3, 5 and 6.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (com.kcsview.KcsTextView) bindings[5]
        , (com.kcsview.KcsTextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding on the root view, so it can be found again from that view.
    setRootTag(root);
    // Schedules one initial binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the flag to 1, replacing the all-ones initial value, so hasPendingBindings stays
        // true until the next pass.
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
