package com.health.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.health.R;

/**
 * Pager of remote images, one page per string in resources.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private String[] mResources;

    public ViewPagerAdapter(Context context, String[] resources) {
        /*
        This is the constructor of the class through which its object is instantiated.
        Params:
        * context - Context of the caller activity
        * resources - images to be shown in the pager
         */
        this.mContext = context;
        // The array is held by reference; getCount reads its length, so it must not be null.
        this.mResources = resources;
    }

    @Override
    public int getCount() {
        // Get the number of pages
        return mResources.length;
    }

    /**
     * Each page gets a fresh inflated view. Glide shows the placeholder banner until the image
     * loads or fails.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflate the view of the page
        View view_pager = LayoutInflater.from(mContext).inflate(R.layout.pager_item, container, false);

        // Get the image view containing the images
        ImageView imageView = (ImageView) view_pager.findViewById(R.id.img_pager_item);

        // Set the image using Glide
        Glide
                .with(mContext)
                .load(mResources[position])
                .apply(new RequestOptions()
                        .placeholder(R.drawable.dummybanner))
                .into(imageView);

        // Add the view to the viewpager
        container.addView(view_pager);

        // The view itself is the key object, which isViewFromObject relies on.
        return view_pager;
    }

    /**
     * The cast needs the root of pager_item to be a LinearLayout; any other root throws
     * ClassCastException here.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the page's view from the container.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Function necessary to complete the inheritance of PageAdapter
        return view == object;
    }
}
