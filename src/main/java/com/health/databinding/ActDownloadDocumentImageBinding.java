/*
 * Declares typed view fields for the document image download screen and factory methods that
 * inflate or bind its layout, act_download_document_image. Each overload without a
 * DataBindingComponent supplies DataBindingUtil's default one and forwards to a sibling. Only two
 * methods reach DataBindingUtil.inflate, and the last bind reaches ViewDataBinding.bind. The
 * data-binding library picks the concrete subclass, which is cast to this type.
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
import android.widget.ImageView;

import com.health.R;
import com.kcsview.KcsCommonHeader;

public abstract class ActDownloadDocumentImageBinding extends ViewDataBinding {
  @NonNull
  public final KcsCommonHeader documentCommmonheader;

  @NonNull
  public final ViewPager pagerDownloadImage;

  @NonNull
  public final ImageView rowImageViewNext;

  @NonNull
  public final ImageView rowImageViewPre;

  /**
   * Views arrive by position and are stored in final fields, so they stay the same for the life of
   * the binding.
   */
  protected ActDownloadDocumentImageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KcsCommonHeader documentCommmonheader, ViewPager pagerDownloadImage,
      ImageView rowImageViewNext, ImageView rowImageViewPre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentCommmonheader = documentCommmonheader;
    this.pagerDownloadImage = pagerDownloadImage;
    this.rowImageViewNext = rowImageViewNext;
    this.rowImageViewPre = rowImageViewPre;
  }

  @NonNull
  public static ActDownloadDocumentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActDownloadDocumentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActDownloadDocumentImageBinding)DataBindingUtil.inflate(inflater, R.layout.act_download_document_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActDownloadDocumentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActDownloadDocumentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root comes back unattached, and its
    // XML layout parameters are not resolved against any parent.
    return (ActDownloadDocumentImageBinding)DataBindingUtil.inflate(inflater, R.layout.act_download_document_image, null, false, bindingComponent);
  }

  public static ActDownloadDocumentImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActDownloadDocumentImageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout instead of creating a new one.
    return (ActDownloadDocumentImageBinding)bind(bindingComponent, view, R.layout.act_download_document_image);
  }
}
