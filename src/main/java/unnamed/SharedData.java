package unnamed;

import android.graphics.Bitmap;

/**
 * Static values shared between the screens.
 */
public class SharedData {

	public static String privacyPolicyUrl = "https://bratelio.github.io/videoringtone/privacy-policy.html";

	// Written by activity_crop's Done, read by Edit_Activity.
	public static Bitmap croppedBitmap;
}
