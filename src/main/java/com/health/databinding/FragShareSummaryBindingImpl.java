/*
 * Builds the share-summary binding from an inflated tree. The public constructor has mapBindings
 * collect the root and four id views into a five-slot array, and the private constructor casts
 * each slot into its superclass field. There are no variables or observed fields, so the only
 * state is the dirty-flag long, read and written under the instance lock by invalidateAll,
 * hasPendingBindings and executeBindings.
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
 * Concrete binding for frag_share_summary; no variables, so binding only clears the dirty flag.
 */
public class FragShareSummaryBindingImpl extends FragShareSummaryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The table runs from the list at slot 1 to the button at slot 4, but the superclass takes its
    // views alphabetically (Btn, Edt, Inputlay, Recyclerview), so the private constructor passes
    // the slots in reverse order, 4 down to 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ssummary_recyclerview, 1);
    sViewsWithIds.put(R.id.ssummary_inputlay_email, 2);
    sViewsWithIds.put(R.id.ssummary_edt_email, 3);
    sViewsWithIds.put(R.id.ssummary_btn_share, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragShareSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root plus the four id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragShareSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.kcsview.KcsButton) bindings[4]
        , (android.support.design.widget.TextInputEditText) bindings[3]
        , (android.support.design.widget.TextInputLayout) bindings[2]
        , (android.support.v7.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules one initial binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Writes the flag under the lock, so a binding pass that reads and resets the flags on another
    // thread cannot lose this update between those two steps.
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
