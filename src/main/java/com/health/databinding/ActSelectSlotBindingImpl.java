/*
 * Connects the inflated act_select_slot view tree to its binding. mapBindings gathers the root and
 * the three views with ids into one array, and the private constructor hands those views to the
 * parent. The dirty flag then drives a single binding pass that does no view work. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock, so a pass
 * scheduled by requestRebind always leaves no pending state.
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
 * Concrete binding for act_select_slot; no variables, so binding only clears the dirty flag.
 */
public class ActSelectSlotBindingImpl extends ActSelectSlotBinding {
  /**
   * Null because the layout has no included layouts whose bindings need mapping.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which has no
   * entry here.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon_back, 1);
    sViewsWithIds.put(R.id.slot_grid_view, 2);
    sViewsWithIds.put(R.id.txt_noslotfound, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActSelectSlotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus the three id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActSelectSlotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since nothing observable is tracked. Each cast must match the view's type
    // in the layout, or construction throws ClassCastException; for example, slot 3, filled from
    // txt_noslotfound, must be a KcsTextView.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.GridView) bindings[2]
        , (com.kcsview.KcsTextView) bindings[3]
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
