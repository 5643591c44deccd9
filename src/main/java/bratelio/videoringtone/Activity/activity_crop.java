/*
 * Shows the picture named by the "image_Uri" string extra in a crop view and lets the user pick a
 * crop shape or aspect ratio and rotate it. On Done it stores the cropped result, scaled to fit
 * the screen, in the static SharedData.croppedBitmap and opens Edit_Activity. One click listener
 * serves every button and dispatches on the view id. Each shape button first resets all icon and
 * label tints through resetButtonColors, then tints its own pair and sets the crop mode. onCreate
 * also posts a Runnable that sizes and loads a banner from the screen metrics, and it starts an
 * interstitial load. Back, from the key or the toolbar button, opens MainActivity and finishes
 * this activity.
 */
package bratelio.videoringtone.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import bratelio.videoringtone.R;

import unnamed.AdUtils;
import unnamed.BannerSize;
import unnamed.InitListener;
import unnamed.InitStatus;
import unnamed.InterstitialLoadCallback;
import unnamed.InterstitialLoader;
import unnamed.LoadRequest;
import unnamed.RemoteAdManager;
import unnamed.SharedData;
import unnamed.UiUtils;

public class activity_crop extends AppCompatActivity{

	/**
	 * Created only inside the Runnable posted in onCreate, so it stays null until that runs;
	 * onPause, onResume and onDestroy check for that.
	 */
	public AdView adView;
	/**
	 * Full-size decode of the picked image; null when the stream could not be opened or decoded.
	 */
	public Bitmap bitmap;
	public static final int ZERO = 0;
	public CropImageView cropImageView;
	public FrameLayout adContainer;
	public Uri imageUri;

    /**
     * Each icon pairs with the label of the same crop option declared below, and resetButtonColors
     * and the click listener tint them as pairs.
     */
    public ImageView ratio34Icon, ratio43Icon, ratio916Icon, ratio169Icon,
            oneToOneIcon, fitImageIcon, freeIcon, customIcon,
            circleIcon, squareCircleIcon;

    public TextView ratio34Label,ratio43Label, ratio916Label, ratio169Label,
            oneToOneLabel, fitImageLabel, freeLabel, customLabel,
            circleLabel, squareCircleLabel ;


    /**
     * Every button in the layout is wired to this one listener in onCreate, so a new button needs
     * both a case here and a setOnClickListener call there.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				// Goes to MainActivity and finishes, the same as the back key, rather than
				// returning to whatever started this screen.
				case R.id.Iv_back_crop:
					startActivity(new Intent(activity_crop.this,MainActivity.class));
					finish();
					break;
				case R.id.button16_9:
					resetButtonColors(activity_crop.this);
					UiUtils.tintIcon(activity_crop.this, R.color.colorWhite, ratio169Icon);
					UiUtils.tintLabel(activity_crop.this, R.color.colorWhite, ratio169Label);
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
					break;
				case R.id.button1_1:
                    resetButtonColors(activity_crop.this);
                    UiUtils.tintIcon(activity_crop.this, R.color.colorWhite, oneToOneIcon);
                    UiUtils.tintLabel(activity_crop.this, R.color.colorWhite, oneToOneLabel);
                    cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                    break;
				case R.id.button3_4:
                    resetButtonColors(activity_crop.this);
                    UiUtils.tintIcon(activity_crop.this, R.color.colorWhite, ratio34Icon);
                    UiUtils.tintLabel(activity_crop.this, R.color.colorWhite, ratio34Label);
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;
				case R.id.button4_3:
                    resetButtonColors(activity_crop.this);
                    UiUtils.tintIcon(activity_crop.this, R.color.colorWhite, ratio43Icon);
                    UiUtils.tintLabel(activity_crop.this, R.color.colorWhite, ratio43Label);
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;
				case R.id.button9_16:
                    resetButtonColors(activity_crop.this);
                    UiUtils.tintIcon(activity_crop.this, R.color.colorWhite, ratio916Icon);
                    UiUtils.tintLabel(activity_crop.this, R.color.colorWhite, ratio916Label);
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
					break;
				case R.id.buttonFree:
                    resetButtonColors(activity_crop.this);
                    UiUtils.tintIcon(activity_crop.this, R.color.colorWhite, freeIcon);
                    UiUtils.tintLabel(activity_crop.this, R.color.colorWhite, freeLabel);
                    cropImageView.setCropMode(CropImageView.CropMode.FREE);
					break;
				case R.id.buttonDone:
					// The result is handed on only through the static SharedData field, which any
					// later crop overwrites. With no image there is nothing to crop, so Done stays.
					Bitmap cropped = cropImageView.getCroppedBitmap();
					if (cropped == null) break;
					SharedData.croppedBitmap = cropped;

					// Scale the cropped bitmap down so it fits on the screen
					Display display = getWindowManager().getDefaultDisplay();
					int screenWidth = display.getWidth();
					int screenHeight = display.getHeight();

					// Portrait crops test height first. For example, a 2000x3000 crop on a
					// 1080x1920 screen scales to 1280x1920 (2000*1920/3000), then the width check
					// scales it to 1080x1620 (1080*1920/1280). The result fits both bounds, with
					// the aspect ratio kept up to integer truncation.
					if(SharedData.croppedBitmap.getHeight() > SharedData.croppedBitmap.getWidth()) {
						if ((SharedData.croppedBitmap.getHeight()) > screenHeight) {
							int changewidth = (SharedData.croppedBitmap.getWidth() * screenHeight) / SharedData.croppedBitmap.getHeight();
							// The false filter argument selects unfiltered scaling; each scaled
							// copy replaces the static field.
							SharedData.croppedBitmap = Bitmap.createScaledBitmap(SharedData.croppedBitmap, changewidth, screenHeight, false);
						}
						if ((SharedData.croppedBitmap.getWidth()) > screenWidth) {
							int changeheight = ((screenWidth * SharedData.croppedBitmap.getHeight()) / SharedData.croppedBitmap.getWidth());
							SharedData.croppedBitmap = Bitmap.createScaledBitmap(SharedData.croppedBitmap, screenWidth, changeheight, false);
						}
					}else{

						// Landscape or square crops test width first. For example, 3000x2000 on a
						// 1080x1920 screen becomes 1080x720 (1080*2000/3000), and the height check
						// then does nothing.
						if ((SharedData.croppedBitmap.getWidth()) > screenWidth) {
							int changeheight = ((screenWidth * SharedData.croppedBitmap.getHeight()) / SharedData.croppedBitmap.getWidth());
							SharedData.croppedBitmap = Bitmap.createScaledBitmap(SharedData.croppedBitmap, screenWidth, changeheight, false);
						}
						if ((SharedData.croppedBitmap.getHeight()) > screenHeight) {
							int changewidth = (SharedData.croppedBitmap.getWidth() * screenHeight) / SharedData.croppedBitmap.getHeight();
							SharedData.croppedBitmap = Bitmap.createScaledBitmap(SharedData.croppedBitmap, changewidth, screenHeight, false);
						}
					}

					startActivity(new Intent(activity_crop.this, Edit_Activity.class));
					// finish() removes this screen, so going back from the editor does not land
					// here again.
					finish();
					break;
				case R.id.buttonFitImage:
                    resetButtonColors(activity_crop.this);
                    UiUtils.tintIcon(activity_crop.this, R.color.colorWhite, fitImageIcon);
                    UiUtils.tintLabel(activity_crop.this, R.color.colorWhite, fitImageLabel);
                    cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
					break;
				case R.id.buttonRotateRight:
                    resetButtonColors(activity_crop.this);
					// Rotation keeps the current crop mode; resetButtonColors runs, but no option
					// is tinted afterwards.
					cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
					break;
				case R.id.buttonRotateLeft:
                    resetButtonColors(activity_crop.this);
					cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
					break;
				case R.id.buttonCustom:
                    resetButtonColors(activity_crop.this);
                    UiUtils.tintIcon(activity_crop.this, R.color.colorWhite, customIcon);
                    UiUtils.tintLabel(activity_crop.this, R.color.colorWhite, customLabel);
                    // A custom 7:5 (width to height) frame, the only ratio set through
                    // setCustomRatio instead of a CropMode constant.
                    cropImageView.setCustomRatio(7, 5);
                    break;
				case R.id.buttonCircle:
                    resetButtonColors(activity_crop.this);
                    UiUtils.tintIcon(activity_crop.this, R.color.colorWhite, circleIcon);
                    UiUtils.tintLabel(activity_crop.this, R.color.colorWhite, circleLabel);
                    cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
					break;
				case R.id.buttonShowCircleButCropAsSquare:
                    resetButtonColors(activity_crop.this);
                    UiUtils.tintIcon(activity_crop.this, R.color.colorWhite, squareCircleIcon);
                    UiUtils.tintLabel(activity_crop.this, R.color.colorWhite, squareCircleLabel);
                    cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                    break;
			}
		}
	};


	@Override
	public void onBackPressed() {
        startActivity(new Intent(activity_crop.this, MainActivity.class));
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop);

        cropImageView = findViewById(R.id.cropImageView);

        findViewById(R.id.buttonDone).setOnClickListener(clickListener);
        findViewById(R.id.Iv_back_crop).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(clickListener);
        findViewById(R.id.buttonDone).setOnClickListener(clickListener);
        findViewById(R.id.buttonFitImage).setOnClickListener(clickListener);
        findViewById(R.id.button1_1).setOnClickListener(clickListener);
        findViewById(R.id.button3_4).setOnClickListener(clickListener);
        findViewById(R.id.button4_3).setOnClickListener(clickListener);
        findViewById(R.id.button9_16).setOnClickListener(clickListener);
        findViewById(R.id.button16_9).setOnClickListener(clickListener);
        findViewById(R.id.buttonFree).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(clickListener);
        findViewById(R.id.buttonCustom).setOnClickListener(clickListener);
        findViewById(R.id.buttonCircle).setOnClickListener(clickListener);
        findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(clickListener);

		freeLabel = findViewById(R.id.tv_free);
		freeIcon = findViewById(R.id.iv_free);
        oneToOneLabel = findViewById(R.id.tv_one11);
        oneToOneIcon = findViewById(R.id.iv_one11);
	    fitImageLabel = findViewById(R.id.tv_fitImage);
	    fitImageIcon = findViewById(R.id.iv_fitImage);
		ratio34Label = findViewById(R.id.tv_34);
		ratio34Icon = findViewById(R.id.iv_34);
		ratio43Label = findViewById(R.id.tv_43);
		ratio43Icon = findViewById(R.id.iv_43);
		ratio916Label = findViewById(R.id.tv_916);
		ratio916Icon = findViewById(R.id.iv_916);
		ratio169Label = findViewById(R.id.tv_169);
		ratio169Icon = findViewById(R.id.iv_169);
		customLabel = findViewById(R.id.tv_custom);
		customIcon = findViewById(R.id.iv_custom);
        circleLabel = findViewById(R.id.tv_circle);
        circleIcon = findViewById(R.id.iv_circle);
		squareCircleLabel = findViewById(R.id.tv_squrecircle);
		squareCircleIcon = findViewById(R.id.iv_squrecircle);


		// The callback is empty, so the banner and interstitial requests below are issued without
		// waiting for initialisation to finish.
		AdUtils.initAds(this, new InitListener() {
			@Override
			public void onInitialized(InitStatus status) {
			}
		});

		adContainer = findViewById(R.id.ad_view_container);
		// The Runnable runs on the UI thread after onCreate returns, which is why adView is not
		// yet set while onCreate runs.
		adContainer.post(new Runnable() {

			@Override
			public void run() {
				adView = new AdView(activity_crop.this);
				adView.setAdUnitId(getString(R.string.Admob_banner));
				// Clearing first keeps only this one AdView in the container.
				adContainer.removeAllViews();
				adContainer.addView(adView);

				Display display = getWindowManager().getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
				display.getMetrics(outMetrics);

				float widthPixels = outMetrics.widthPixels;
				float density = outMetrics.density;

				// Width in density-independent pixels, truncated; for example, 1080 px at density
				// 2.625 gives 411.
				int adWidth = (int) (widthPixels / density);

				// Adaptive banner size for the screen width; height is -1 when it can't be read
				BannerSize adSize = BannerSize.DEFAULT;
				// Prefers the application context, falling back to the activity.
				Context context = getApplicationContext() != null ? getApplicationContext() : activity_crop.this;
				Resources resources = context.getResources();
				int adHeight;
				// A missing Resources, DisplayMetrics or Configuration each yields -1, which
				// selects BannerSize.INVALID below.
				if (resources == null) {
					adHeight = -1;
				} else {
					DisplayMetrics displayMetrics = resources.getDisplayMetrics();
					if (displayMetrics == null) {
						adHeight = -1;
					} else {
						Configuration configuration = resources.getConfiguration();
						if (configuration == null) {
							adHeight = -1;
						} else {
							if (configuration.orientation == configuration.orientation) {
								adHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
							} else {
								adHeight = Math.round(displayMetrics.widthPixels / displayMetrics.density);
							}
						}
					}
				}
				if (adHeight == -1) {
					adSize = BannerSize.INVALID;
				} else {
					// The cap is 90 dp or 15% of the screen height in dp, whichever is smaller;
					// for example, 640 dp gives min(90, 96) = 90.
					int orientationHeight = Math.min(90, Math.round(adHeight * 0.15f));
					// Picks a base height by width bracket, then clamps it to at most
					// orientationHeight and at least 50. For example, adWidth 450 falls in the
					// 433..526 bracket and gives 68, and with orientationHeight 90 the result
					// stays 68; adWidth 640 gives 81.
					int newAdHeight = Math.max(Math.min(adWidth > 655 ? UiUtils.proportionalHeight(adWidth, 728.0f, 90.0f) : adWidth > 632 ? 81 : adWidth > 526 ? UiUtils.proportionalHeight(adWidth, 468.0f, 60.0f) : adWidth > 432 ? 68 : UiUtils.proportionalHeight(adWidth, 320.0f, 50.0f), orientationHeight), 50);
					adSize = new BannerSize(adWidth, newAdHeight);
				}

				adSize.adaptive = true;
				adView.setAdSize(adSize);

				LoadRequest adRequest = new LoadRequest(new LoadRequest.Builder());
				adView.loadAd(adRequest);
			}
		});


		LoadRequest adRequest = new LoadRequest(new LoadRequest.Builder());
		// The outcome of the interstitial load goes to an InterstitialLoadCallback built with this
		// activity.
		InterstitialLoader.load(this, getString(R.string.Admob_interstitial), adRequest, new InterstitialLoadCallback(this));

		// SQUARE is the starting mode, the same mode the 1:1 button sets.
		cropImageView.setCropMode(CropImageView.CropMode.SQUARE);

        // Precondition: the launching Intent carries the image URI as a string extra under
        // "image_Uri".
        imageUri = Uri.parse(getIntent().getStringExtra("image_Uri"));

		InputStream image_stream = null;
		try {
			image_stream = getContentResolver().openInputStream(imageUri);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// If opening failed, image_stream is null and decodeStream returns null, so the crop view
		// gets no image and Done does nothing.
		bitmap = BitmapFactory.decodeStream(image_stream);
		try {
			if (image_stream != null) image_stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		cropImageView.setImageBitmap(bitmap);
	}

	@Override
	public void onDestroy() {
		// adView is null when the activity is destroyed before the posted Runnable ran.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The banner's ad manager is paused before super.onPause and resumed after super.onResume,
		// so it is idle for the whole paused span; a RemoteException is only logged.
		if (adView != null) {
			try {
				RemoteAdManager manager = adView.controller.adManager;
				if (manager != null) {
					manager.pause();
				}
			} catch (RemoteException e) {
				AdUtils.logWarning("#007 Could not call remote method.", e);
			}
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			try {
				RemoteAdManager manager = adView.controller.adManager;
				if (manager != null) {
					manager.resume();
				}
			} catch (RemoteException e) {
				AdUtils.logWarning("#007 Could not call remote method.", e);
			}
		}
	}

	/**
	 * Static, taking the activity explicitly. It sets all ten icons and all ten labels to
	 * colorWhite, in differing orders, so every option pair has the same tint before the caller
	 * tints its selection.
	 */
	public static void resetButtonColors(activity_crop activity) {
        UiUtils.tintIcon(activity, R.color.colorWhite, activity.freeIcon);
        UiUtils.tintIcon(activity, R.color.colorWhite, activity.oneToOneIcon);
        UiUtils.tintIcon(activity, R.color.colorWhite, activity.fitImageIcon);
        UiUtils.tintIcon(activity, R.color.colorWhite, activity.ratio34Icon);
        UiUtils.tintIcon(activity, R.color.colorWhite, activity.ratio43Icon);
        UiUtils.tintIcon(activity, R.color.colorWhite, activity.ratio916Icon);
        UiUtils.tintIcon(activity, R.color.colorWhite, activity.ratio169Icon);
        UiUtils.tintIcon(activity, R.color.colorWhite, activity.customIcon);
        UiUtils.tintIcon(activity, R.color.colorWhite, activity.circleIcon);
        UiUtils.tintIcon(activity, R.color.colorWhite, activity.squareCircleIcon);

        UiUtils.tintLabel(activity, R.color.colorWhite, activity.freeLabel);
        UiUtils.tintLabel(activity, R.color.colorWhite, activity.oneToOneLabel);
        UiUtils.tintLabel(activity, R.color.colorWhite, activity.fitImageLabel);
        UiUtils.tintLabel(activity, R.color.colorWhite, activity.ratio43Label);
        UiUtils.tintLabel(activity, R.color.colorWhite, activity.ratio34Label);
        UiUtils.tintLabel(activity, R.color.colorWhite, activity.customLabel);
        UiUtils.tintLabel(activity, R.color.colorWhite, activity.circleLabel);
        UiUtils.tintLabel(activity, R.color.colorWhite, activity.squareCircleLabel);
        UiUtils.tintLabel(activity, R.color.colorWhite, activity.ratio916Label);
        UiUtils.tintLabel(activity, R.color.colorWhite, activity.ratio169Label);
	}
}
