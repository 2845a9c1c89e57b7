/*
 * Exposes the header, tab layout and view pager of the act_view_notifications_base layout as final
 * fields. Static factories either inflate that layout or bind a view that already holds it. All
 * inflation goes through DataBindingUtil.inflate with R.layout.act_view_notifications_base, and
 * binding goes through ViewDataBinding.bind with that id. The default DataBindingComponent fills
 * in wherever the caller gives none. The views are set once through the protected constructor.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.kcsview.KcsCommonHeader;

public abstract class ActViewNotificationsBaseBinding extends ViewDataBinding {
  @NonNull
  public final KcsCommonHeader notificationsHeader;

  @NonNull
  public final TabLayout notificationsTabLayout;

  @NonNull
  public final ViewPager notificationsViewPager;

  /**
   * Each parameter has a distinct type, so the subclass's casts will fail rather than silently mix
   * up views if its slots are misnumbered.
   */
  protected ActViewNotificationsBaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KcsCommonHeader notificationsHeader, TabLayout notificationsTabLayout,
      ViewPager notificationsViewPager) {
    // The subclass passes 0 here, as the layout has no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationsHeader = notificationsHeader;
    this.notificationsTabLayout = notificationsTabLayout;
    this.notificationsViewPager = notificationsViewPager;
  }

  @NonNull
  public static ActViewNotificationsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the next overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActViewNotificationsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only lends its layout params. With true, the inflated tree
    // becomes its child.
    return (ActViewNotificationsBaseBinding)DataBindingUtil.<ActViewNotificationsBaseBinding>inflate(inflater, R.layout.act_view_notifications_base, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActViewNotificationsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActViewNotificationsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent, not attached: the caller must place getRoot() in a hierarchy.
    return (ActViewNotificationsBaseBinding)DataBindingUtil.<ActViewNotificationsBaseBinding>inflate(inflater, R.layout.act_view_notifications_base, null, false, bindingComponent);
  }

  public static ActViewNotificationsBaseBinding bind(@NonNull View view) {
    // bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActViewNotificationsBaseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from act_view_notifications_base; nothing new is inflated.
    return (ActViewNotificationsBaseBinding)bind(bindingComponent, view, R.layout.act_view_notifications_base);
  }
}
