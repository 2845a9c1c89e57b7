/*
 * Binding for the frag_healthcareprovider layout, exposing one LinearLayout, fragmentContainer.
 * The inflate overloads create the layout through DataBindingUtil, and the bind overloads wrap a
 * view already inflated from it. Overloads without a DataBindingComponent use the default
 * component.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.health.R;

public abstract class FragHealthcareproviderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fragmentContainer;

  /**
   * Stores the single view given by a concrete subclass after the base constructor has recorded
   * the root and component.
   */
  protected FragHealthcareproviderBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LinearLayout fragmentContainer) {
    super(bindingComponent, root, localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static FragHealthcareproviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragHealthcareproviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only because the binding created for R.layout.frag_healthcareprovider has
    // this type. A non-null root with attachToRoot true adds the tree to root.
    return (FragHealthcareproviderBinding)DataBindingUtil.inflate(inflater, R.layout.frag_healthcareprovider, root, attachToRoot, component);
  }

  @NonNull
  public static FragHealthcareproviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragHealthcareproviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent and no attachment.
    return (FragHealthcareproviderBinding)DataBindingUtil.inflate(inflater, R.layout.frag_healthcareprovider, null, false, component);
  }

  public static FragHealthcareproviderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragHealthcareproviderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must have come from frag_healthcareprovider for the result to be of this type.
    return (FragHealthcareproviderBinding)bind(component, view, R.layout.frag_healthcareprovider);
  }
}
