/*
 * Typed access to the three views of the frag_articles layout, a KcsEditText, a RecyclerView and a
 * KcsTextView, exposed as public final fields. The inflate overloads inflate
 * R.layout.frag_articles through DataBindingUtil and cast the result, while bind wraps a view tree
 * already inflated from that layout. Overloads that lack a DataBindingComponent forward
 * DataBindingUtil.getDefaultComponent(). The fields get their values only from the constructor,
 * which a concrete subclass calls after it has located the views.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.kcsview.KcsEditText;
import com.kcsview.KcsTextView;

public abstract class FragArticlesBinding extends ViewDataBinding {
  @NonNull
  public final KcsEditText articleEdtSearch;

  @NonNull
  public final RecyclerView articleRecyclerview;

  @NonNull
  public final KcsTextView txtNorecordfound;

  protected FragArticlesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KcsEditText articleEdtSearch, RecyclerView articleRecyclerview,
      KcsTextView txtNorecordfound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleEdtSearch = articleEdtSearch;
    this.articleRecyclerview = articleRecyclerview;
    this.txtNorecordfound = txtNorecordfound;
  }

  @NonNull
  public static FragArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast is not checked at compile time, so if DataBindingUtil returns a binding of another
    // class for this layout, it fails at run time with ClassCastException.
    return (FragArticlesBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.frag_articles, root, attachToRoot, component);
  }

  @NonNull
  public static FragArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflating with no parent means the root gets no layout parameters from a parent and comes
    // back detached.
    return (FragArticlesBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.frag_articles, null, false, component);
  }

  public static FragArticlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragArticlesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Looks up the binding through the base class's static bind using this layout's id rather than
    // inflating anything.
    return (FragArticlesBinding)bind(component, view, R.layout.frag_articles);
  }
}
