/*
 * Gives typed access to the twelve views of the row_questions layout: two ImageView, two Button,
 * two AppCompatEditText, two LinearLayout, one RelativeLayout, one AppCompatSpinner and two
 * TextView fields. The layout has no bindable variables. A binding is obtained by inflating the
 * layout with one of the inflate overloads or by wrapping an inflated root with bind. Both routes
 * go through DataBindingUtil, which creates the concrete subclass; that subclass resolves the
 * views and hands them to the constructor.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RowQuestionsBinding extends ViewDataBinding {
  /**
   * Every view field is non-null and final, assigned once in the constructor and kept for the life
   * of the binding.
   */
  @NonNull
  public final ImageView popupIvIcon;

  @NonNull
  public final Button questionsBtnsave;

  @NonNull
  public final Button questionsBtnskip;

  @NonNull
  public final ImageView questionsCloseBtn;

  @NonNull
  public final AppCompatEditText questionsEdtanswer;

  @NonNull
  public final AppCompatEditText questionsEdtdate;

  @NonNull
  public final LinearLayout questionsLnr;

  @NonNull
  public final LinearLayout questionsLnrBtn;

  @NonNull
  public final RelativeLayout questionsRlvClose;

  @NonNull
  public final AppCompatSpinner questionsSpinneranswer;

  @NonNull
  public final TextView questionsTxtQuestion;

  @NonNull
  public final TextView tvDontAsk;

  /**
   * Parameters follow the alphabetical order of the field names. Same-typed views such as the two
   * Buttons or the two AppCompatEditText fields can be swapped without a compile error, so a
   * subclass must pass each one in its matching position.
   */
  protected RowQuestionsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView popupIvIcon, Button questionsBtnsave, Button questionsBtnskip,
      ImageView questionsCloseBtn, AppCompatEditText questionsEdtanswer,
      AppCompatEditText questionsEdtdate, LinearLayout questionsLnr, LinearLayout questionsLnrBtn,
      RelativeLayout questionsRlvClose, AppCompatSpinner questionsSpinneranswer,
      TextView questionsTxtQuestion, TextView tvDontAsk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupIvIcon = popupIvIcon;
    this.questionsBtnsave = questionsBtnsave;
    this.questionsBtnskip = questionsBtnskip;
    this.questionsCloseBtn = questionsCloseBtn;
    this.questionsEdtanswer = questionsEdtanswer;
    this.questionsEdtdate = questionsEdtdate;
    this.questionsLnr = questionsLnr;
    this.questionsLnrBtn = questionsLnrBtn;
    this.questionsRlvClose = questionsRlvClose;
    this.questionsSpinneranswer = questionsSpinneranswer;
    this.questionsTxtQuestion = questionsTxtQuestion;
    this.tvDontAsk = tvDontAsk;
  }

  @NonNull
  public static RowQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the row is added to root at once; with false, root only supplies
    // layout parameters.
    return ((RowQuestionsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.health.R.layout.row_questions, root, attachToRoot, component));
  }

  @NonNull
  public static RowQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return ((RowQuestionsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.health.R.layout.row_questions, null, false, component));
  }

  public static RowQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowQuestionsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated row_questions layout, or the returned binding will
    // not be of this type.
    return ((RowQuestionsBinding)bind(component, view, com.health.R.layout.row_questions));
  }
}
