/*
 * Android activity that builds the game's view and shows it full screen, with a banner AdView
 * layered above it in one RelativeLayout. The ad request is sent only after the layout has become
 * the content view.
 */
package com.cyvinor.scopa.android;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import c.a.a.s.a.c_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AndroidLauncher extends c.a.a.s.a.a_2 {

	private RelativeLayout layout;
	private AdView adView;
	private RelativeLayout.LayoutParams adParams;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		c_2 config = new c_2();
		View gameView = a(new ScopaGame(), config);

		layout = new RelativeLayout(this);
		// The game view is added first, so the ad view added later is drawn over it.
		layout.addView(gameView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

		adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		// The ad unit id and size are set before the view joins the layout and before loading
		// starts.
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.i);

		layout.addView(adView, adParams);

		setContentView(layout);

		final AdRequest request = new AdRequest.Builder().build();

		// The request is built with no options set, and loading starts only once the view sits in
		// the layout.
		adView.loadAd(request);
	}
	
	
	
	
}
