/*
 * Declares the single pager view of act_questions and the static factories for its binding. The
 * inflate overloads route to DataBindingUtil.inflate with R.layout.act_questions, and the bind
 * overloads to ViewDataBinding.bind. Each fills in the default DataBindingComponent when the
 * caller passes none and casts the result to this type.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;

/**
 * Binding for R.layout.act_questions: the pager that shows one questionnaire page at a time, with
 * no variables.
 */
public abstract class ActQuestionsBinding extends ViewDataBinding {
  /**
   * Final, set once by the constructor, and non-null for the binding's life.
   */
  @NonNull
  public final ViewPager questionViewpager;

  /**
   * Views are passed in alphabetical field order, independent of their place in the layout.
   */
  protected ActQuestionsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewPager questionViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionViewpager = questionViewpager;
  }

  /**
   * Inflates with the default component; with a null root, attachToRoot must be false.
   */
  @NonNull
  public static ActQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot through unchanged; with a null root and attachToRoot false, the
   * returned binding's root is detached.
   */
  @NonNull
  public static ActQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActQuestionsBinding)DataBindingUtil.inflate(inflater, R.layout.act_questions, root, attachToRoot, bindingComponent);
  }

  /**
   * Same result as the three-argument inflate with a null parent and attachToRoot false.
   */
  @NonNull
  public static ActQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return (ActQuestionsBinding)DataBindingUtil.inflate(inflater, R.layout.act_questions, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from act_questions.
   */
  public static ActQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both bind overloads end here; the cast to ActQuestionsBinding relies on the layout id being
   * act_questions.
   */
  public static ActQuestionsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActQuestionsBinding)bind(bindingComponent, view, R.layout.act_questions);
  }
}
