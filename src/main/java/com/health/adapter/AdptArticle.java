/*
 * Concrete article adapter that passes its activity and article list straight to AdptArticleBase.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.model.Model_GetArticle;

import java.util.ArrayList;

public class AdptArticle extends AdptArticleBase {

	public AdptArticle(Activity ctx,
			ArrayList<Model_GetArticle> articleList) {
		super(ctx, articleList);
	}

}
