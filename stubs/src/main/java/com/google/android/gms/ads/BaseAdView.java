// Stand-in for the ad SDK: loads and fetches nothing, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import unnamed.AdViewController;
import unnamed.BannerSize;
import unnamed.LoadRequest;
import unnamed.RemoteAdManager;

/** A banner view that keeps what it is handed and shows nothing. */
public class BaseAdView extends View {

	public final AdViewController controller = new AdViewController();
	public String adUnitId;
	public BannerSize adSize;

	public BaseAdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(BannerSize adSize) {
		this.adSize = adSize;
	}

	/** Loads a banner: here it only hands the request to the controller, with an ad manager. */
	public void loadAd(LoadRequest request) {
		controller.request = request;
		controller.adManager = new RemoteAdManager();
	}

	/** Releases the banner: the controller drops its ad manager. */
	public void destroy() {
		controller.adManager = null;
	}
}
