// Stand-in for the ad SDK: loads and fetches nothing, no network.
package unnamed;

import android.app.Activity;

/** Hears how an interstitial load for an activity ended; none loads here, so it logs the failure. */
public class InterstitialLoadCallback {

	public InterstitialLoadCallback(Activity activity) {
	}

	public void onAdFailedToLoad(String message) {
		AdUtils.logWarning(message, null);
	}
}
