/*
 * Builds the recommendation row binding. mapBindings fills a four-slot array with the CardView
 * root at slot 0 and the three text views at slots 1 to 3, and the private constructor hands those
 * views to the superclass. There are no variables or observed fields, so the only state is one
 * dirty-flag long under the instance lock, set by invalidateAll and cleared by executeBindings.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.CardView;

import com.health.R;

/**
 * Concrete binding for row_recommendation; no variables, so binding only clears the dirty flag.
 */
public class RowRecommendationBindingImpl extends RowRecommendationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.row_recommendation_doctor, 1);
    sViewsWithIds.put(R.id.row_recommendation_date, 2);
    sViewsWithIds.put(R.id.row_recommendation_note, 3);
  }
  // views
  @NonNull
  private final CardView mboundView0;

  public RowRecommendationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus the three id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RowRecommendationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Alphabetical order puts date first, so slot 2 comes before doctor at slot 1 and note at slot
    // 3. All three casts are to KcsTextView, so a wrong slot would not throw.
    super(bindingComponent, root, 0
        , (com.kcsview.KcsTextView) bindings[2]
        , (com.kcsview.KcsTextView) bindings[1]
        , (com.kcsview.KcsTextView) bindings[3]
        );
    this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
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
    // requestRebind schedules executeBindings for later rather than running it now, so several
    // invalidations before the pass lead to a single pass.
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
