/*
 * Builds the tips pager pages, each with an image loaded by Glide from a string and a label taken
 * from a string resource. The placeholder image depends on the page position. Tapping a page calls
 * openHealthyBits on the dashboard fragment with that page's index. The page count follows the
 * resources array, and labels is indexed by the same position, so it must be at least as long.
 */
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
import com.health.fragment.FragDashboardBase;
import com.kcsview.KcsTextView;

public class ViewPagerTipsAdapter extends PagerAdapter {

    private Context mContext;
    private String[] mResources;
    /**
     * String-resource ids, one per page; setText(int) resolves them as resources.
     */
    private int[] mlabels;
    /**
     * Dashboard fragment that is told which page was tapped.
     */
    private FragDashboardBase thisactivity;

    public ViewPagerTipsAdapter(Context context, String[] resources, int[] labels, FragDashboardBase mactivity) {
        this.mContext = context;
        this.mResources = resources;
        mlabels = labels;
        thisactivity=mactivity;
    }

    @Override
    public int getCount() {
        return mResources.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view_pager = LayoutInflater.from(mContext).inflate(R.layout.pager_item_tips, container, false);

        ImageView imageView = (ImageView) view_pager.findViewById(R.id.img_pager_item_tips);
        KcsTextView tv_label = (KcsTextView) view_pager.findViewById(R.id.tv_pager_name);
        // Position 1 uses healtharticle and position 2 uses healthblog as the placeholder;
        // position 0 and any position above 2 fall back to noimg.
        int noimg = R.drawable.noimg;
        if (position == 1)
            noimg = R.drawable.healtharticle;
        else if (position == 2)
            noimg = R.drawable.healthblog;

        Glide
                .with(mContext)
                .load(mResources[position])
                .apply(new RequestOptions()
                        .placeholder(noimg))
                .into(imageView);
        tv_label.setText(mlabels[position]);

        // PagerAdapter leaves adding the page to instantiateItem, so the view is attached here
        // before it is returned.
        container.addView(view_pager);

        // position is final, so each listener reports the page it was built for.
        view_pager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                thisactivity.openHealthyBits(position);
            }
        });
        return view_pager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of pager_item_tips to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }
}
