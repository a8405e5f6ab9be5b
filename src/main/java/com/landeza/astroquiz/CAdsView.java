/*
 * Wraps the Google Mobile Ads banner. The constructor initialises the ads SDK with the app id, and
 * load sends a request to a given AdView and passes success or failure to the handler stored by
 * the base class. Call setEventHandler before load to receive the outcome.
 */
package com.landeza.astroquiz;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class CAdsView extends CAdsViewCustom
{
	public CAdsView(Context p_context)
	{
		super(p_context);
		MobileAds.initialize(p_context, CGeneral.ADMOB_APP_ID);
	}

	public void load(View p_adsView)
	{
		// A null view is ignored. Any other view must be an AdView, or the cast below throws
		// ClassCastException.
		if (p_adsView == null)
		{
			return;
		}
		final AdRequest adRequest = new AdRequest.Builder().build();
		AdView adsView = (AdView) p_adsView;
		// The load result goes on to the handler set through setEventHandler, if any.
		adsView.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				if (mEventHandler != null)
				{
					mEventHandler.OnLoadSuccess();
				}
			}

			@Override
			public void onAdFailedToLoad(int p_errorCode)
			{
				if (mEventHandler != null)
				{
					mEventHandler.OnLoadFailed(p_errorCode, "AdListener.onAdFailedToLoad");
				}
			}
		});
		adsView.loadAd(adRequest);
	}	
}
