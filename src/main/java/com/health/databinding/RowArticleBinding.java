/*
 * Gives typed access to the views of the row_article layout and holds one bindable variable, an
 * article model. The concrete subclass implements the setter so it can mark bindings dirty and
 * schedule a rebind. The getter only reads the stored field. Inflate and bind factories go through
 * DataBindingUtil with this layout id, and the short overloads fill in the default
 * DataBindingComponent.
 */
package com.health.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.health.R;
import com.health.model.Model_GetArticle;
import com.kcsview.KcsTextView;

public abstract class RowArticleBinding extends ViewDataBinding {

  /**
   * Only the subclass setter writes this field; the getter reads it. It stays null until a model
   * is set.
   */
  @Bindable
  protected Model_GetArticle mArticleModel;
  @NonNull
  public final KcsTextView articleTxtDesc;
  @NonNull
  public final KcsTextView articleTxtTitle;
  @NonNull
  public final ImageView imgArticle;
  @NonNull
  public final LinearLayout lnrArticle;
  @NonNull
  public final View view2;

  /**
   * The view arguments arrive already cast from the subclass's bindings array, in this parameter
   * order.
   */
  protected RowArticleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      KcsTextView articleTxtDesc,
      KcsTextView articleTxtTitle, ImageView imgArticle, LinearLayout lnrArticle, View view2) {
    super(bindingComponent, root, localFieldCount);
    this.articleTxtDesc = articleTxtDesc;
    this.articleTxtTitle = articleTxtTitle;
    this.imgArticle = imgArticle;
    this.lnrArticle = lnrArticle;
    this.view2 = view2;
  }

  /**
   * Implementations store the model and request a rebind. A null model is accepted, and the rebind
   * then clears the title and description texts.
   */
  public abstract void setArticleModel(@Nullable Model_GetArticle ArticleModel);

  /**
   * Returns the last model passed to setArticleModel, or null if none was set.
   */
  @Nullable
  public Model_GetArticle getArticleModel() {
    return mArticleModel;
  }

  @NonNull
  public static RowArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the row is added to it. The cast
   * holds because DataBindingUtil builds the binding registered for R.layout.row_article.
   */
  @NonNull
  public static RowArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (RowArticleBinding) DataBindingUtil.<RowArticleBinding>inflate(inflater,
        R.layout.row_article, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return (RowArticleBinding) DataBindingUtil.<RowArticleBinding>inflate(inflater,
        R.layout.row_article, null, false, bindingComponent);
  }

  public static RowArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds or creates the binding for a view already inflated from row_article, for example a
   * recycled row.
   */
  public static RowArticleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowArticleBinding) bind(bindingComponent, view, R.layout.row_article);
  }
}
