/*
 * Typed access to the WebView and ImageView of the frag_blog layout through public final fields.
 * Each inflate overload inflates R.layout.frag_blog with DataBindingUtil and casts the result,
 * while bind wraps a tree that is already inflated. Overloads without a DataBindingComponent
 * forward DataBindingUtil.getDefaultComponent(). Every path therefore ends in the four-argument
 * inflate, the two-argument inflate or the two-argument bind.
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
import android.webkit.WebView;
import android.widget.ImageView;

import com.health.R;

public abstract class FragBlogBinding extends ViewDataBinding {
  @NonNull
  public final WebView blogWebview;

  @NonNull
  public final ImageView webProgrssbar;

  /**
   * The fields are final and set only here, so the view references stay fixed for the binding's
   * lifetime. Nothing here checks them for null despite the annotations.
   */
  protected FragBlogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, WebView blogWebview, ImageView webProgrssbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogWebview = blogWebview;
    this.webProgrssbar = webProgrssbar;
  }

  @NonNull
  public static FragBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragBlogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.frag_blog, root, attachToRoot, component);
  }

  @NonNull
  public static FragBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragBlogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.frag_blog, null, false, component);
  }

  public static FragBlogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component first, matching the parameter order of the base class's static bind.
   */
  public static FragBlogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragBlogBinding)bind(component, view, R.layout.frag_blog);
  }
}
