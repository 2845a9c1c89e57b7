/*
 * Exposes typed references to the views of the act_document_discharge_summary layout, with no
 * bindable variables. The views are a header, a HorizontalScrollView holding numbered groups 1 to
 * 5, Next and Pre image views, and a ViewPager. The inflate overloads pass this layout to
 * DataBindingUtil.inflate and the bind overloads pass it to ViewDataBinding.bind, casting the
 * result to this type. A subclass supplies all 26 views through the protected constructor, which
 * stores each one in a final field.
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
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.health.R;
import com.kcsview.KcsCommonHeader;
import com.kcsview.KcsImageView;

public abstract class ActDocumentDischargeSummaryBinding extends ViewDataBinding {
  @NonNull
  public final KcsCommonHeader documentCommmonheader;

  @NonNull
  public final HorizontalScrollView documentScrollView;

  @NonNull
  public final LinearLayout lnrHorizontalScrollView;

  /**
   * Each number from 1 to 5 has a FrameLayout, a KcsImageView, an ImageView ending in Check and a
   * TextView. Code that addresses them by number must keep the four kinds aligned.
   */
  @NonNull
  public final FrameLayout rowFramlayout1;

  @NonNull
  public final FrameLayout rowFramlayout2;

  @NonNull
  public final FrameLayout rowFramlayout3;

  @NonNull
  public final FrameLayout rowFramlayout4;

  @NonNull
  public final FrameLayout rowFramlayout5;

  /**
   * rowImageView1 is a KcsImageView while rowImageView1Check is a plain ImageView, and the same
   * split holds for each of the five numbers.
   */
  @NonNull
  public final KcsImageView rowImageView1;

  @NonNull
  public final ImageView rowImageView1Check;

  @NonNull
  public final KcsImageView rowImageView2;

  @NonNull
  public final ImageView rowImageView2Check;

  @NonNull
  public final KcsImageView rowImageView3;

  @NonNull
  public final ImageView rowImageView3Check;

  @NonNull
  public final KcsImageView rowImageView4;

  @NonNull
  public final ImageView rowImageView4Check;

  @NonNull
  public final KcsImageView rowImageView5;

  @NonNull
  public final ImageView rowImageView5Check;

  /**
   * Next and Pre are plain ImageViews and sit outside the numbered groups.
   */
  @NonNull
  public final ImageView rowImageViewNext;

  @NonNull
  public final ImageView rowImageViewPre;

  @NonNull
  public final TextView rowTextView1;

  @NonNull
  public final TextView rowTextView2;

  @NonNull
  public final TextView rowTextView3;

  @NonNull
  public final TextView rowTextView4;

  @NonNull
  public final TextView rowTextView5;

  /**
   * The ViewPager comes from the support v4 library, not the platform widget package.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The 26 views arrive in field declaration order. Many share a type, such as five FrameLayouts
   * and five TextViews, so a swapped argument still compiles but points a field at the wrong view.
   * _localFieldCount is the number of observed local fields.
   */
  protected ActDocumentDischargeSummaryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KcsCommonHeader documentCommmonheader,
      HorizontalScrollView documentScrollView, LinearLayout lnrHorizontalScrollView,
      FrameLayout rowFramlayout1, FrameLayout rowFramlayout2, FrameLayout rowFramlayout3,
      FrameLayout rowFramlayout4, FrameLayout rowFramlayout5, KcsImageView rowImageView1,
      ImageView rowImageView1Check, KcsImageView rowImageView2, ImageView rowImageView2Check,
      KcsImageView rowImageView3, ImageView rowImageView3Check, KcsImageView rowImageView4,
      ImageView rowImageView4Check, KcsImageView rowImageView5, ImageView rowImageView5Check,
      ImageView rowImageViewNext, ImageView rowImageViewPre, TextView rowTextView1,
      TextView rowTextView2, TextView rowTextView3, TextView rowTextView4, TextView rowTextView5,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentCommmonheader = documentCommmonheader;
    this.documentScrollView = documentScrollView;
    this.lnrHorizontalScrollView = lnrHorizontalScrollView;
    this.rowFramlayout1 = rowFramlayout1;
    this.rowFramlayout2 = rowFramlayout2;
    this.rowFramlayout3 = rowFramlayout3;
    this.rowFramlayout4 = rowFramlayout4;
    this.rowFramlayout5 = rowFramlayout5;
    this.rowImageView1 = rowImageView1;
    this.rowImageView1Check = rowImageView1Check;
    this.rowImageView2 = rowImageView2;
    this.rowImageView2Check = rowImageView2Check;
    this.rowImageView3 = rowImageView3;
    this.rowImageView3Check = rowImageView3Check;
    this.rowImageView4 = rowImageView4;
    this.rowImageView4Check = rowImageView4Check;
    this.rowImageView5 = rowImageView5;
    this.rowImageView5Check = rowImageView5Check;
    this.rowImageViewNext = rowImageViewNext;
    this.rowImageViewPre = rowImageViewPre;
    this.rowTextView1 = rowTextView1;
    this.rowTextView2 = rowTextView2;
    this.rowTextView3 = rowTextView3;
    this.rowTextView4 = rowTextView4;
    this.rowTextView5 = rowTextView5;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActDocumentDischargeSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the layout is added to root; with false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActDocumentDischargeSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast throws ClassCastException if the binding created for this layout has another type.
    return ((ActDocumentDischargeSummaryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_document_discharge_summary, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ActDocumentDischargeSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActDocumentDischargeSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return ((ActDocumentDischargeSummaryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_document_discharge_summary, null, false, bindingComponent));
  }

  /**
   * Wraps a view already inflated from act_document_discharge_summary rather than inflating a new
   * one.
   */
  public static ActDocumentDischargeSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActDocumentDischargeSummaryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id ties the view to this layout, and the cast fails if the binding has another
    // type.
    return (ActDocumentDischargeSummaryBinding)bind(bindingComponent, view, R.layout.act_document_discharge_summary);
  }
}
