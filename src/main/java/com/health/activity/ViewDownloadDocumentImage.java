/*
 * Shows a swipeable pager of downloaded document images that arrive as a JSON array of URL strings
 * in the downloadedImage intent extra. onCreate parses the array with Gson and hands the list to
 * ImageFragmentPagerAdapter. The adapter creates one SwipeFragment per entry, passing its URL
 * under the IMAGE argument key, and each fragment loads that URL with Glide. The activity's own
 * previous and next arrows move the pager one page at a time, and the page-change listener hides
 * whichever arrow would step past an end. Analytics start and stop are reported with the
 * activity's start and stop.
 */
package com.health.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.health.R;
import com.health.databinding.ActDownloadDocumentImageBinding;
import com.health.utils.CV;

import java.lang.reflect.Type;
import java.util.List;

public class ViewDownloadDocumentImage extends AppCompatActivity
{
	/**
	 * Binding for this instance's layout; the listeners below read it.
	 */
	private ActDownloadDocumentImageBinding mBinding;
	ImageFragmentPagerAdapter imagePagerAdapter;
	Gson gson = new Gson();
	/**
	 * Gson needs this anonymous TypeToken subclass to keep the List<String> element type at
	 * runtime; List.class alone would lose it.
	 */
	Type type = new TypeToken<List<String>>()
	{

	}.getType();
	Activity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.act_download_document_image);
		mActivity = this;

		String downloadedImage = getIntent().getStringExtra("downloadedImage");

		final List<String> imageList = gson.fromJson(downloadedImage, type);
		if (imageList.size() > 0)
		{
			imagePagerAdapter = new ImageFragmentPagerAdapter(getSupportFragmentManager(), imageList);
			mBinding.pagerDownloadImage.setAdapter(imagePagerAdapter);
			mBinding.pagerDownloadImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
			{
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
				{

				}

				@Override
				public void onPageSelected(int position)
				{
					// Example with three images: position 0 hides previous and shows next,
					// position 1 shows both, and position 2 shows previous and hides next. With a
					// single image, position 0 is also the last, so both arrows are hidden.
					if (position == 0)
					{
						mBinding.rowImageViewPre.setVisibility(View.GONE);
						if (position == imageList.size() - 1)
							mBinding.rowImageViewNext.setVisibility(View.GONE);
						else
							mBinding.rowImageViewNext.setVisibility(View.VISIBLE);

					}
					else
					{
						if (position == imageList.size() - 1)
						{
							mBinding.rowImageViewNext.setVisibility(View.GONE);
							mBinding.rowImageViewPre.setVisibility(View.VISIBLE);
						}
						else
						{
							mBinding.rowImageViewNext.setVisibility(View.VISIBLE);
							mBinding.rowImageViewPre.setVisibility(View.VISIBLE);
						}
					}
				}

				@Override
				public void onPageScrollStateChanged(int state)
				{

				}
			});
		}

		// Sets the starting arrow state: one image hides both arrows, and any other count, zero
		// included, shows both.
		if (imageList.size() == 1)
		{
			mBinding.rowImageViewNext.setVisibility(View.GONE);
			mBinding.rowImageViewPre.setVisibility(View.GONE);
		}
		else
		{
			mBinding.rowImageViewPre.setVisibility(View.VISIBLE);
			mBinding.rowImageViewNext.setVisibility(View.VISIBLE);
		}


		mBinding.rowImageViewNext.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// ViewPager clamps the requested index to the adapter's range, so tapping next on
				// the last page (or previous on the first) stays put.
				mBinding.pagerDownloadImage.setCurrentItem(mBinding.pagerDownloadImage.getCurrentItem() + 1, true);

			}
		});

		mBinding.rowImageViewPre.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mBinding.pagerDownloadImage.setCurrentItem(mBinding.pagerDownloadImage.getCurrentItem() - 1, true);

			}
		});

	}


	@Override
	protected void onStart()
	{
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}


	/**
	 * FragmentPagerAdapter keeps the fragments it creates in the fragment manager, so getItem runs
	 * only for a position that has no fragment yet; the list must not change size while the pager
	 * uses it.
	 */
	public static class ImageFragmentPagerAdapter extends FragmentPagerAdapter
	{

		private List<String> imageList;

		public ImageFragmentPagerAdapter(FragmentManager supportFragmentManager, List<String> imageList)
		{
			super(supportFragmentManager);
			this.imageList = imageList;
		}

		@Override
		public int getCount()
		{
			return imageList.size();
		}

		@Override
		public Fragment getItem(int position)
		{
			Bundle bundle = new Bundle();
			// The URL travels as a fragment argument rather than a constructor parameter so that
			// it survives the fragment being re-created.
			bundle.putString("IMAGE", imageList.get(position));
			SwipeFragment swipeFragment = new SwipeFragment();
			swipeFragment.setArguments(bundle);
			return swipeFragment;
		}
	}


	//---------------------------------SwipeFragment-------------------------------------------------

	public static class SwipeFragment extends Fragment
	{
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View v = inflater.inflate(R.layout.row_document_swipe, container, false);
			ImageView mImageView = (ImageView) v.findViewById(R.id.row_imageView);
			ImageView mImageViewNext = (ImageView) v.findViewById(R.id.row_imageView_next);
			ImageView mImageViewPre = (ImageView) v.findViewById(R.id.row_imageView_pre);
			WebView mWebview = (WebView) v.findViewById(R.id.row_webview);

			// The row layout has its own arrows; they are hidden here because the activity's
			// arrows do the paging.
			mImageViewNext.setVisibility(View.GONE);
			mImageViewPre.setVisibility(View.GONE);

			String url = getArguments().getString("IMAGE");
			// Only a URL containing one of the CV JPEG extensions or .png is loaded into the image
			// view; for any other URL the views keep their layout defaults and nothing is loaded.
			if (url.contains(CV.EXTENSION_JPG) || url.contains(CV.EXTENSION_JPEG)
			    || url.contains(".png"))
			{
				mImageView.setVisibility(View.VISIBLE);
				mWebview.setVisibility(View.GONE);
				Glide.with(getActivity()).load(url).into(mImageView);

			}

			return v;
		}
	}

}
