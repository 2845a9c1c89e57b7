/*
 * Creates the frag_hcareprovideradd binding. mapBindings fills an eight-slot array with the
 * ScrollView root at slot 0 and seven id views at slots 1 to 7. The private constructor casts them
 * and passes them up in field order. One dirty flag under the object's lock marks pending work:
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it without touching
 * views.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.health.R;

/**
 * Concrete binding for frag_hcareprovideradd; no variables, so binding only clears the dirty flag.
 */
public class FragHcareprovideraddBindingImpl extends FragHcareprovideraddBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Example: hcprovider_spinnercategory takes slot 1 and hcprovider_btnsubmit slot 7, so the
    // array needs length 8.
    sViewsWithIds.put(R.id.hcprovider_spinnercategory, 1);
    sViewsWithIds.put(R.id.hcprovider_edtname, 2);
    sViewsWithIds.put(R.id.hcprovider_contact, 3);
    sViewsWithIds.put(R.id.hcprovider_edtaddress, 4);
    sViewsWithIds.put(R.id.hcprovider_edtcontactnumber, 5);
    sViewsWithIds.put(R.id.hcprovider_otherdetails, 6);
    sViewsWithIds.put(R.id.hcprovider_btnsubmit, 7);
  }
  // views
  @NonNull
  private final ScrollView mboundView0;

  public FragHcareprovideraddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus the seven id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragHcareprovideraddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The button from slot 7 comes first and the spinner from slot 1 last, matching the parent's
    // alphabetical parameters.
    super(bindingComponent, root, 0
        , (com.kcsview.KcsButton) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.support.design.widget.TextInputEditText) bindings[4]
        , (android.support.design.widget.TextInputEditText) bindings[5]
        , (android.support.design.widget.TextInputEditText) bindings[2]
        , (android.support.design.widget.TextInputEditText) bindings[6]
        , (android.support.v7.widget.AppCompatSpinner) bindings[1]
        );
    // Slot 0 holds the root, which must be a ScrollView for this cast.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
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
    // The local field count is 0, so no observable is registered and there is never a change to
    // handle.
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
