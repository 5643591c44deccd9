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

	public final AdViewController c = new AdViewController();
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
	public void a(LoadRequest request) {
		c.request = request;
		c.adManager = new RemoteAdManager();
	}

	/** Releases the banner: the controller drops its ad manager. */
	public void destroy() {
		c.adManager = null;
	}
}
