/*
 * Creates the concrete binding for act_open_stack_holder. mapBindings fills a six-slot array from
 * the root's views. The private constructor casts the search box, the button, the list and the two
 * no-record views, hands them to the superclass and requests a first pass. There are no variables,
 * so every pass only clears the dirty flag.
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
 * Concrete binding for act_open_stack_holder; no variables, so binding only clears the dirty flag.
 */
public class ActOpenStackHolderBindingImpl extends ActOpenStackHolderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot indices: edit text 1, button 2, recycler view 3, lnr_norecord 4, txtNorecordfound 5; the
   * root takes slot 0.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edt_stack_holder, 1);
    sViewsWithIds.put(R.id.btn_stack_holder, 2);
    sViewsWithIds.put(R.id.stack_holder_recyclerview, 3);
    sViewsWithIds.put(R.id.lnr_norecord, 4);
    sViewsWithIds.put(R.id.txtNorecordfound, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActOpenStackHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root plus the five id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActOpenStackHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The button in slot 2 comes before the edit text in slot 1 because the arguments follow the
    // superclass parameter order. A mismatched view type throws ClassCastException during
    // construction.
    super(bindingComponent, root, 0
        , (com.kcsview.KcsButton) bindings[2]
        , (com.kcsview.KcsEditText) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.support.v7.widget.RecyclerView) bindings[3]
        , (com.kcsview.KcsTextView) bindings[5]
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
    // Returns true while any dirty bit is set, for example right after construction, when
    // invalidateAll has set the flag to 0x1.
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
