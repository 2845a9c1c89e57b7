/*
 * Lists health articles and opens ViewHealthTips for the article the user taps. Each row shows a
 * bound Model_GetArticle plus an image loaded by Glide. The abstract base carries all the
 * behaviour, and AdptArticle only supplies the constructor. Binding sets the model, starts the
 * image load and attaches three click listeners, on the image, the title and the whole row. All
 * three launch the same screen with the same extras.
 */
package com.health.adapter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.health.R;
import com.health.activity.ViewHealthTips;
import com.health.databinding.RowArticleBinding;
import com.health.model.Model_GetArticle;
import com.health.utils.CM;

import java.util.ArrayList;

public abstract class AdptArticleBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity mActivity;
    public ArrayList<Model_GetArticle> mArticleList;

    public AdptArticleBase(Activity ctx, ArrayList<Model_GetArticle> articleList) {
        this.mActivity = ctx;
        this.mArticleList = articleList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_article, parent, false);
        return new ArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArticleViewHolder) {
            final Model_GetArticle modelArticleItem = mArticleList.get(position);
            ArticleViewHolder articleHolder = (ArticleViewHolder) holder;
            articleHolder.mRowBinding.setArticleModel(modelArticleItem);
          // Loads image1 as a bitmap into imgArticle and shows the noimg drawable while the load
          // runs; because the request is tied to mActivity, Glide follows that activity's
          // lifecycle.
          Glide.with(mActivity).asBitmap().load(modelArticleItem.getImage1()).apply(new RequestOptions().placeholder(R.drawable.noimg)).into(articleHolder.mRowBinding.imgArticle);

            // Listeners are set again on every bind because holders are recycled; each closure
            // captures this position's model, so a reused row opens the article it now shows.
            articleHolder.mRowBinding.imgArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ViewHealthTips gets the page name as title, an empty pos and the article
                    // content as Description.
                    Intent intent = new Intent(mActivity, ViewHealthTips.class);
                    intent.putExtra("title", modelArticleItem.getPageName());
                    intent.putExtra("pos", "");
                    intent.putExtra("Description", modelArticleItem.getContent());
                    CM.startActivity(intent, mActivity);
                }
            });
            articleHolder.mRowBinding.articleTxtTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, ViewHealthTips.class);
                    intent.putExtra("title", modelArticleItem.getPageName());
                    intent.putExtra("pos", "");
                    intent.putExtra("Description", modelArticleItem.getContent());
                    CM.startActivity(intent, mActivity);
                }
            });
            articleHolder.mRowBinding.lnrArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, ViewHealthTips.class);
                    intent.putExtra("title", modelArticleItem.getPageName());
                    intent.putExtra("pos", "");
                    intent.putExtra("Description", modelArticleItem.getContent());
                    CM.startActivity(intent, mActivity);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are bound.
        return mArticleList == null ? 0 : mArticleList.size();
    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        RowArticleBinding mRowBinding;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            // The binding is kept on the holder for onBindViewHolder and is also stored in the
            // view tag.
            mRowBinding = DataBindingUtil.bind(itemView);
            itemView.setTag(mRowBinding);


        }
    }
}
