/*
 * Empty mapper in the lookup chain: every answer is null or zero, so DataBinderMapper always moves
 * on to the next mapper and this one never ends a search. It inherits collectDependencies, which
 * returns an empty list, so no mapper is chained after it.
 */
package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Generated-code equivalent of the mapper for the data-binding adapters library, which
 * com.health.DataBinderMapperImpl lists as its dependency. The library has no layouts and no
 * variables, so every lookup finds nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
