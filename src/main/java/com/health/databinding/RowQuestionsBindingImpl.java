/*
 * Builds the binding for the question row. mapBindings collects the root and twelve id views into
 * a thirteen-slot array, and the private constructor casts slots 1 to 12 into the
 * RowQuestionsBinding constructor. The row has no variables or observed fields, so its only state
 * is a dirty-flag long guarded by the instance lock. invalidateAll sets it and schedules a pass,
 * executeBindings clears it, and hasPendingBindings reports it.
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
 * Concrete binding for row_questions; no variables, so binding only clears the dirty flag.
 */
public class RowQuestionsBindingImpl extends RowQuestionsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots follow the id table, from questions_rlv_close at 1 to tv_dont_ask at 12. The
    // superclass takes its views in its own parameter order, so the constructor below picks the
    // slots out of sequence.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.questions_rlv_close, 1);
    sViewsWithIds.put(R.id.popup_iv_icon, 2);
    sViewsWithIds.put(R.id.questions_close_btn, 3);
    sViewsWithIds.put(R.id.questions_lnr, 4);
    sViewsWithIds.put(R.id.questions_txt_question, 5);
    sViewsWithIds.put(R.id.questions_edtanswer, 6);
    sViewsWithIds.put(R.id.questions_edtdate, 7);
    sViewsWithIds.put(R.id.questions_spinneranswer, 8);
    sViewsWithIds.put(R.id.questions_lnr_btn, 9);
    sViewsWithIds.put(R.id.questions_btnskip, 10);
    sViewsWithIds.put(R.id.questions_btnsave, 11);
    sViewsWithIds.put(R.id.tv_dont_ask, 12);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public RowQuestionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root plus the twelve id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private RowQuestionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are reordered here: the first argument is popup_iv_icon at slot 2, and the next
    // two are questions_btnsave (11) and questions_btnskip (10). Each cast must name the actual
    // view class in its slot, or construction throws.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.Button) bindings[11]
        , (android.widget.Button) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (android.support.v7.widget.AppCompatEditText) bindings[6]
        , (android.support.v7.widget.AppCompatEditText) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.support.v7.widget.AppCompatSpinner) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[12]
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
    // Returns true for every id without storing anything.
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
    // Reads and resets the flags in one locked step, so an invalidateAll on another thread lands
    // either before or after this pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
