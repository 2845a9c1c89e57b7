/*
 * Supplies a fixed sequence of help images to a ViewPager. Each page inflates row_tutorial, puts
 * the image for its position into the page's ImageView and adds the page to the container. The
 * inflated view is also the key object, and it is removed again when the page is destroyed.
 */
package com.health.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.health.R;

public class AdptViewPager extends PagerAdapter {

	/**
	 * The array order is the page order, and its length is the page count.
	 */
	int[] images = {R.drawable.help_one, R.drawable.help_two, R.drawable.help_three, R.drawable.help_four};
	Context context;
	LayoutInflater layoutInflater;

	public AdptViewPager(Context context) {
		this.context = context;
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so identity comparison is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View itemView = layoutInflater.inflate(R.layout.row_tutorial, container, false);

		ImageView imageView = (ImageView) itemView.findViewById(R.id.row_iv_pager);
		imageView.setImageResource(images[position]);
		container.addView(itemView);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The cast requires row_tutorial's root to be a RelativeLayout; any other root type throws
		// ClassCastException here.
		container.removeView((RelativeLayout) object);
	}

}
