/*
 * Builds a loading dialog from the kcs_progress_dialog layout and chooses which of its four
 * indicator views to show. When the string check at the top of the constructor matches, only the
 * default ProgressBar is made visible. Otherwise the saved stakeHolderType preference chooses
 * between a doctor image loop, a patient image loop, or a stepped scale animation on a shared
 * image. The image loops run on a Handler that reposts itself every 2000 ms, and only that second
 * branch sets the message text and the transparent window background.
 */
package com.health.volly;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.health.R;
import com.health.utils.CM;

public class KcsProgressDialog extends Dialog {

	public KcsProgressDialog(Context context, String message, boolean cancelable) {
		super(context);
		// The no-title feature has to be requested before setContentView, because Android rejects
		// requestWindowFeature once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kcs_progress_dialog);
		setCancelable(cancelable);
		
		final ImageView pBar = (ImageView) findViewById(R.id.dialogProgressBarPatient);
		final ImageView pBarDoctor = (ImageView) findViewById(R.id.dialogProgressBarDoctor);
		final ImageView commonBar = (ImageView) findViewById(R.id.dialogProgressBarCommon);
		ProgressBar defaultBar = (ProgressBar) findViewById(R.id.dialogProgressBarDefault);
		
		if("com.example.partnerapp".equalsIgnoreCase("com.example.partnerapp"))
		{
			defaultBar.setVisibility(View.VISIBLE);
		}
		else
		{
			defaultBar.setVisibility(View.GONE);
			
			String stakeHolderType = (String) CM.getSp(context, "stakeHolderType","");
			// "D" or "H" selects the doctor images, "I" selects the patient images, and any other
			// value gets the common scale animation; all matching ignores case.
			if(stakeHolderType.equalsIgnoreCase("D") || stakeHolderType.equalsIgnoreCase("H") || stakeHolderType.equalsIgnoreCase("I"))
			{
				if(stakeHolderType.equalsIgnoreCase("D") || stakeHolderType.equalsIgnoreCase("H") )
				{
					pBarDoctor.setVisibility(View.VISIBLE);
					pBar.setVisibility(View.GONE);
					commonBar.setVisibility(View.GONE);
					
					final int[] doctorImage = { R.drawable.loader_doctor1,
							R.drawable.loader_doctor2,
							R.drawable.loader_doctor3};

					final Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						// Each runnable keeps its own index: with three doctor images it shows
						// frames 0, 1, 2, 0, ... one every 2 s, and the first change comes 2 s
						// after construction.
						int i = 0;

						@Override
						public void run() {
							pBarDoctor.setImageResource(doctorImage[i]);
							i++;
							// Wrapping back to 0 after the last frame keeps the index inside the
							// array, for example 3 becomes 0 for the three-image loop.
							if (i > doctorImage.length - 1) {
								i = 0;
							}
							handler.postDelayed(this, 2000);
						}
					}, 2000);
				}
				else //patient
				{
					pBarDoctor.setVisibility(View.GONE);
					pBar.setVisibility(View.VISIBLE);
					commonBar.setVisibility(View.GONE);
					
					final int[] patientImage = { R.drawable.loader1,
							R.drawable.loader2,
							R.drawable.loader3,
							R.drawable.loader4,
							R.drawable.loader5,
							R.drawable.loader6,
							R.drawable.loader7,
							R.drawable.loader8,
							R.drawable.loader9,
							R.drawable.loader10};

					final Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						int i = 0;

						@Override
						public void run() {
							pBar.setImageResource(patientImage[i]);
							i++;
							if (i > patientImage.length - 1) {
								i = 0;
							}
							handler.postDelayed(this, 2000);
						}
					}, 2000);
				}

			}
			else
			{
				commonBar.setVisibility(View.VISIBLE);

				Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.scale);
				anim.setDuration(1000);
				commonBar.startAnimation(anim);
				anim.setInterpolator(new Interpolator() {
					private final int frameCount = 8;
					@Override
					public float getInterpolation(float input) {
						// Quantizes time into 8 steps so the scale jumps rather than glides: input
						// 0.3 gives floor(2.4)/8 = 0.25, and input 1.0 gives 1.0.
						return (float) Math.floor(input * frameCount) / frameCount;
					}
				});
			}
			
			final TextView tvMessage = (TextView) findViewById(R.id.kcs_customdialog_txtMessage);
			tvMessage.setText(message);
			Window window = this.getWindow();
			window.setBackgroundDrawableResource(android.R.color.transparent);
		}
		
	}
	
}
