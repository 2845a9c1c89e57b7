/*
 * Exposes the four views of the web page screen as final typed fields and offers the static ways
 * to get a binding for activity_webview. The inflate overloads create a new view tree, while the
 * bind overloads wrap one that already exists. The shorter forms just add DataBindingUtil's
 * default component and call the longer ones. The fields are assigned only in the constructor,
 * which the generated subclass calls with the views it found by id.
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
import com.kcsview.KcsTextView;

/**
 * Binding for R.layout.activity_webview: the header with its back icon and title, the loading image
 * and the WebView that shows the page, with no variables.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final KcsTextView commonHeaderTxtheader;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView webProgrssbar;

  @NonNull
  public final WebView webviewWebview;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected ActivityWebviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KcsTextView commonHeaderTxtheader, ImageView iconBack,
      ImageView webProgrssbar, WebView webviewWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonHeaderTxtheader = commonHeaderTxtheader;
    this.iconBack = iconBack;
    this.webProgrssbar = webProgrssbar;
    this.webviewWebview = webviewWebview;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil looks up the binding class registered for this layout
    // id, which is the Impl subclass.
    return (ActivityWebviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the overload below. Because there is no parent, any
    // layout params the root would take from a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (ActivityWebviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_webview, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from activity_webview.
   */
  public static ActivityWebviewBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebviewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps the views already in the tree instead of inflating new ones; the layout id tells the
    // lookup which binding class to build.
    return (ActivityWebviewBinding)bind(bindingComponent, view, R.layout.activity_webview);
  }
}
