// Stand-in for the ad SDK: loads and fetches nothing, no network.
package unnamed;

import android.content.Context;

public class InterstitialLoader {

	/** Fetches nothing: the callback hears at once that no ad could be loaded. */
	public static void load(Context context, String adUnitId, LoadRequest request, InterstitialLoadCallback callback) {
		callback.onAdFailedToLoad("No ad loaded for " + adUnitId + ": this build has no ad service");
	}
}
