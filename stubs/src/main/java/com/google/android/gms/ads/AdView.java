// Stand-in for the ad SDK: loads and fetches nothing, no network.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {

	public AdView(Context context) {
		super(context);
	}
}
