// Stand-in for the ad SDK: loads and fetches nothing, no network.
package unnamed;

import android.content.Context;
import android.util.Log;

public class AdUtils {

	/** There is nothing to initialise: the listener hears so at once. */
	public static void initAds(Context context, InitListener listener) {
		listener.onInitialized(new InitStatus());
	}

	public static void logWarning(String message, Throwable error) {
		Log.w("Ads", message, error);
	}
}
