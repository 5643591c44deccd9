/*
 * Drives the crop screen under Robolectric with real PNG files written to a temporary folder. It
 * checks each crop mode's result size, rotation, the missing-image path, Done's hand-off to
 * Edit_Activity through SharedData, and the banner's size and pause and resume. Expected crop
 * sizes follow the largest centred frame of each ratio; for example, 16:9 on a 600x400 image gives
 * 600x338. Back from the crop and edit screens must restart MainActivity.
 */
package bratelio.videoringtone.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import bratelio.videoringtone.R;
import unnamed.SharedData;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

	/**
	 * Each test gets a fresh folder that is deleted afterwards, so image files never carry over
	 * between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Opens the crop screen on a blue PNG of that size with a red 10x10 block at its top left. */
	private ActivityController<activity_crop> open(int width, int height) throws Exception {
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.BLUE);
		// The red 10x10 block marks the top-left corner, so assertions can see where that corner
		// ends up after cropping or rotating.
		for (int x = 0; x < 10; x++) for (int y = 0; y < 10; y++) image.setPixel(x, y, Color.RED);
		File file = folder.newFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so pixel colours read back exactly as set, which lets the
			// assertions compare with Color.RED and Color.BLUE.
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Passes the file's URI as the image_Uri extra, the same way MainActivity forwards a
		// picked image.
		return open(Uri.fromFile(file).toString());
	}

	private ActivityController<activity_crop> open(String imageUri) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity_crop.class).putExtra("image_Uri", imageUri);
		// setup() runs the activity through create, start and resume, so the image and the banner
		// are in place before the test touches them.
		return Robolectric.buildActivity(activity_crop.class, intent).setup();
	}

	private static Bitmap click(activity_crop activity, int id) {
		activity.findViewById(id).performClick();
		// Reads the crop after the click, so the result reflects the mode or rotation that button
		// applied.
		return activity.cropImageView.getCroppedBitmap();
	}

	@Test
	public void modesCropTheImageAndRotateTurnsIt() throws Exception {
		activity_crop activity = open(600, 400).get();
		Bitmap shown = ((BitmapDrawable) activity.cropImageView.getDrawable()).getBitmap();
		assertEquals(600, shown.getWidth());
		assertEquals(400, shown.getHeight());

		Bitmap crop = click(activity, R.id.button16_9);
		assertEquals(600, crop.getWidth());
		// At 16:9 the full width of 600 gives a height of 600*9/16 = 337.5, which rounds to 338.
		assertEquals(338, crop.getHeight());
		assertNotNull(activity.ratio169Icon.getColorFilter());
		crop = click(activity, R.id.buttonCustom);
		// The custom ratio on the 600x400 image gives 560x400: the full height is kept and the
		// width is reduced.
		assertEquals(560, crop.getWidth());
		assertEquals(400, crop.getHeight());
		crop = click(activity, R.id.buttonCircle);
		assertEquals(400, crop.getWidth());
		assertEquals(400, crop.getHeight());
		// The circle crop is 400x400. The drawn oval leaves corner pixel 0,0 transparent, while
		// the centre keeps the image's blue.
		assertEquals(0, Color.alpha(crop.getPixel(0, 0)));
		assertEquals(Color.BLUE, crop.getPixel(200, 200));

		// After rotating right the image is 400x600, and the red block, once at the top left, sits
		// at the top right, around pixel 395,5.
		activity.findViewById(R.id.buttonRotateRight).performClick();
		crop = click(activity, R.id.buttonFitImage);
		assertEquals(400, crop.getWidth());
		assertEquals(600, crop.getHeight());
		assertEquals(Color.RED, crop.getPixel(395, 5));
		// Rotating left undoes the turn: the width is 600 again and red is back at 5,5.
		activity.findViewById(R.id.buttonRotateLeft).performClick();
		crop = activity.cropImageView.getCroppedBitmap();
		assertEquals(600, crop.getWidth());
		assertEquals(Color.RED, crop.getPixel(5, 5));

		// Both the on-screen back icon and system Back must lead to MainActivity. A second
		// activity is opened only to test system Back on a fresh one.
		activity.findViewById(R.id.Iv_back_crop).performClick();
		MainActivityTest.assertBackToMain(activity);
		activity = open(60, 40).get();
		activity.onBackPressed();
		MainActivityTest.assertBackToMain(activity);
	}

	@Test
	public void missingImageOpensWithoutImageAndDoneStays() {
		// Points to a file that does not exist; the activity must still open, with no bitmap.
		activity_crop activity = open(Uri.fromFile(new File(folder.getRoot(), "missing.png")).toString()).get();
		assertNull(activity.bitmap);
		// With no image there is no crop, and Done with nothing to store leaves the screen open.
		assertNull(click(activity, R.id.buttonFitImage));
		activity.findViewById(R.id.buttonDone).performClick();
		assertFalse(activity.isFinishing());
	}

	/** Done on the default 320x470 screen: the crop is scaled to fit, stored, and Edit_Activity shows it. */
	@Test
	public void doneFitsTheCropToTheScreenAndOpensEditScreen() throws Exception {
		// Each row holds the image width and height, then the expected stored width and height. A
		// 600x400 crop scaled to width 320 gives 400*320/600 = 213.3, so 213; a 400x500 crop gives
		// 320x400.
		int[][] sizes = {{600, 400, 320, 213}, {400, 500, 320, 400}};
		for (int[] size : sizes) {
			activity_crop activity = open(size[0], size[1]).get();
			activity.findViewById(R.id.buttonFitImage).performClick();
			activity.findViewById(R.id.buttonDone).performClick();
			assertEquals(size[2], SharedData.croppedBitmap.getWidth());
			assertEquals(size[3], SharedData.croppedBitmap.getHeight());
			assertTrue(activity.isFinishing());

			// Done must have started Edit_Activity. Building that activity from the same intent
			// checks that it shows the very bitmap that was stored.
			Intent edit = shadowOf(activity).getNextStartedActivity();
			assertEquals(Edit_Activity.class.getName(), edit.getComponent().getClassName());
			Edit_Activity editActivity = Robolectric.buildActivity(Edit_Activity.class, edit).setup().get();
			assertSame(SharedData.croppedBitmap, ((BitmapDrawable) editActivity.imageView.getDrawable()).getBitmap());
			// Back from the edit screen also returns to MainActivity.
			editActivity.onBackPressed();
			MainActivityTest.assertBackToMain(editActivity);
		}
	}

	@Test
	public void bannerGetsAdaptiveSizeAndFollowsPauseAndResume() throws Exception {
		ActivityController<activity_crop> controller = open(60, 40);
		activity_crop activity = controller.get();
		// The banner must be the container's first child, with the unit id taken from resources
		// and a request handed to loadAd.
		assertSame(activity.adView, activity.adContainer.getChildAt(0));
		assertEquals(activity.getString(R.string.Admob_banner), activity.adView.adUnitId);
		assertNotNull(activity.adView.controller.request);
		// On the default 320dp-wide screen the adaptive banner is 320x50.
		assertEquals(320, activity.adView.adSize.width);
		assertEquals(50, activity.adView.adSize.height);
		assertTrue(activity.adView.adSize.adaptive);

		// Pausing and resuming the activity must reach the banner's ad manager.
		controller.pause();
		assertTrue(activity.adView.controller.adManager.paused);
		controller.resume();
		assertFalse(activity.adView.controller.adManager.paused);
	}

	@Test
	@Config(qualifiers = "w700dp-h1000dp")
	public void wideScreenBannerFollowsTopTier() throws Exception {
		activity_crop activity = open(60, 40).get();
		assertEquals(700, activity.adView.adSize.width);
		assertEquals(87, activity.adView.adSize.height);
	}
}
