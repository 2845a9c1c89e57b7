/*
 * Concrete frag_reminder binding: mapBindings fills a three-slot array from the view tree, and the
 * constructor casts the slots into the superclass's alphabetical parameter order, attaches itself
 * to the root and schedules one pass. A lock-guarded dirty flag then tells the library whether a
 * pass is still owed.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.health.R;

/**
 * Concrete binding for frag_reminder; no variables, so binding only clears the dirty flag.
 */
public class FragReminderBindingImpl extends FragReminderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.notificationRecyclerView, 1);
    // Slot 1 holds the recycler view and slot 2 the text view; the constructor below reads them in
    // the opposite order.
    sViewsWithIds.put(R.id.noRecordFound, 2);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FragReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root plus the two id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[2] comes first because noRecordFound sorts before notificationRecyclerView in the
    // superclass parameters.
    super(bindingComponent, root, 0
        , (com.kcsview.KcsTextView) bindings[2]
        , (android.support.v7.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
      // Returns true for every id, though nothing is stored.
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
      // Clears the flag under the lock, so hasPendingBindings reports false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
