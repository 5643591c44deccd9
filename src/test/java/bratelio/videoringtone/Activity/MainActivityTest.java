/*
 * Tests the launch screen by reaching it the way a launcher does, through the manifest's launch
 * intent, so it also checks that MainActivity is the declared launcher. Picking an image,
 * cancelling the pick, and opening the privacy policy are checked through Robolectric's record of
 * started activities. assertBackToMain is shared with the other screen tests.
 */
package bratelio.videoringtone.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import bratelio.videoringtone.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the app the way a launcher does: the manifest's launch intent. */
	static MainActivity launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// The cast throws if the manifest's launcher activity is not MainActivity.
		return (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
	}

	@Test
	public void chosenImageOpensCropScreenAndCancelDoesNothing() throws Exception {
		MainActivity activity = launch();
		ShadowActivity shadow = shadowOf(activity);
		activity.findViewById(R.id.btnChooseImage).performClick();
		// getNextStartedActivity removes the intent it returns, so later calls see only activities
		// started afterwards.
		Intent pick = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());

		// A cancelled result with no data must start nothing and keep the screen open.
		shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(shadow.getNextStartedActivity());
		assertFalse(activity.isFinishing());

		// An OK result with a content URI must open the crop screen with that URI's string and
		// finish this screen.
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/images/7")));
		Intent crop = shadow.getNextStartedActivity();
		assertEquals(activity_crop.class.getName(), crop.getComponent().getClassName());
		assertEquals("content://media/images/7", crop.getStringExtra("image_Uri"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void privacyButtonOpensWebActivity() throws Exception {
		MainActivity activity = launch();
		activity.findViewById(R.id.btnPrivacyPolicy).performClick();
		assertEquals(WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	/** Asserts that the activity has started MainActivity and finished, as Back does everywhere. */
	static void assertBackToMain(Activity activity) {
		// Consumes the next started intent, so call it once per Back action and before anything
		// else is started.
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
