/*
 * Binds an article model's page name and short description into the title and description text
 * views of an article row. setArticleModel stores the model, sets dirty bit 0x1, notifies property
 * 4 and requests a rebind. executeBindings then reads both strings and pushes them to the views. A
 * null model clears them. The layout, image and divider views are only exposed as fields and are
 * never written here.
 */
package com.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.health.R;
import com.health.model.Model_GetArticle;
import com.kcsview.KcsTextView;

public class RowArticleBindingImpl extends RowArticleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 (title and description) have no entries here; mapBindings places them by the
    // binding tags the layout gives to views with expressions.
    sViewsWithIds.put(R.id.lnr_article, 3);
    sViewsWithIds.put(R.id.img_article, 4);
    sViewsWithIds.put(R.id.view2, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Two bits are used: 0x1 means the model changed and 0x2 means invalidate everything. -1 keeps
   * both set until the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public RowArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root in 0, the two bound text views in 1 and 2, and the three id'd views in 3
    // to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RowArticleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (KcsTextView) bindings[2], (KcsTextView) bindings[1],
        (ImageView) bindings[4], (LinearLayout) bindings[3], (View) bindings[5]);
    // Clears the binding tags on the text views.
    this.articleTxtDesc.setTag(null);
    this.articleTxtTitle.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The constructor calls this, so the first pass runs even if no model is ever set. That pass
      // writes null to both texts.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 4 is the binding id of the article model variable
    if (4 == variableId) {
      // Any object other than a Model_GetArticle or null throws ClassCastException here.
      setArticleModel((Model_GetArticle) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setArticleModel(@Nullable Model_GetArticle ArticleModel) {
    // The field is written before the flag, so the pass that the flag triggers reads the new
    // model.
    this.mArticleModel = ArticleModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property-change listeners on this binding that variable 4 changed.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Model_GetArticle articleModel = mArticleModel;
    String articleModelPageName = null;
    String articleModelShortDescription = null;

    // 0x3 covers both bits. For example, after setArticleModel the flags are 0x1, 0x1 & 0x3 is
    // nonzero, and the getters are read. A second pass with no change has flags 0 and skips this
    // block.
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null model, both strings stay null, so the setText calls below clear the two views.
      if (articleModel != null) {
        // read articleModel.shortDescription
        articleModelShortDescription = articleModel.getShortDescription();
        // read articleModel.pageName
        articleModelPageName = articleModel.getPageName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // TextViewBindingAdapter.setText skips the write when the new text equals the current one,
      // which avoids extra relayouts on repeated binds.
      TextViewBindingAdapter.setText(this.articleTxtDesc, articleModelShortDescription);
      TextViewBindingAdapter.setText(this.articleTxtTitle, articleModelPageName);
    }
  }

}
