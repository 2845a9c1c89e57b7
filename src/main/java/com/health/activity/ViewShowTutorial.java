/*
 * Shows tutorial pages in a full-screen ViewPager with a row of dot images, one per adapter page;
 * only the current page's dot uses the active drawable. Reaching the last page hides the Skip text
 * and shows the Got it button, and going back swaps them again. Either control stores the welcome
 * origin in the static come_from of three screens, opens ViewBaseActivity, and finishes this
 * activity so Back does not return here.
 */
package com.health.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.health.R;
import com.health.adapter.AdptViewPager;
import com.health.databinding.ActViewShowTutorialBinding;
import com.health.fragment.FragDashboardBase;
import com.health.fragment.FragMedicalReportBase;

public class ViewShowTutorial extends AppCompatActivity implements View.OnClickListener {

    private ActViewShowTutorialBinding mBinding;
    AdptViewPager adptViewPager;
    /**
     * Page count read once from the adapter. dots has exactly this many entries, and the page
     * callback indexes it by position.
     */
    private int dotscount;
    private ImageView[] dots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_view_show_tutorial);
        // The fullscreen flag hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mBinding.tvSkip.setOnClickListener(this);
        mBinding.btnGotit.setOnClickListener(this);

        adptViewPager = new AdptViewPager(ViewShowTutorial.this);
        mBinding.viewPager.setAdapter(adptViewPager);

        dotscount = adptViewPager.getCount();
        dots = new ImageView[dotscount];

        for (int i = 0; i < dotscount; i++) {

            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot_tutorial));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the 25-pixel side gaps look larger or smaller depending
            // on screen density.
            params.setMargins(25, 0, 25, 0);

            mBinding.SliderDots.addView(dots[i], params);

        }

        // The first page shows at start without a page-selected callback, so its dot is activated
        // here. This needs at least one page, since dots[0] on an empty array throws.
        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot_tutorial));

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Every dot is reset before the selected one is activated, so exactly one dot
                // stays active after any change, including a jump over several pages.
                for (int i = 0; i < dotscount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot_tutorial));
                }
                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot_tutorial));

                // With three pages, position 2 equals dots.length - 1 and shows Got it, while
                // positions 0 and 1 show Skip.
                if (position == dots.length - 1) {
                    mBinding.tvSkip.setVisibility(View.GONE);
                    mBinding.btnGotit.setVisibility(View.VISIBLE);
                } else {
                    mBinding.btnGotit.setVisibility(View.GONE);
                    mBinding.tvSkip.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Skip and Got it run the same steps. The come_from values are written before
        // startActivity, so they already hold the welcome origin when the next screen starts.
        if (view == mBinding.tvSkip) {
            Intent intent = new Intent(ViewShowTutorial.this, ViewBaseActivity.class);
            ViewBaseActivityBase.come_from = getString(R.string.from_welcome);

            FragDashboardBase.come_from = getString(R.string.from_welcome);

            FragMedicalReportBase.come_from = getString(R.string.from_welcome);
            startActivity(intent);
            finish();

        }

        if (view == mBinding.btnGotit) {
            Intent intent = new Intent(ViewShowTutorial.this, ViewBaseActivity.class);
            ViewBaseActivityBase.come_from = getString(R.string.from_welcome);
            FragDashboardBase.come_from = getString(R.string.from_welcome);

            FragMedicalReportBase.come_from = getString(R.string.from_welcome);
            startActivity(intent);
            finish();

        }

    }
}
