/*
 * Starts the image flow. A system content picker, limited to images, returns a URI, and that URI
 * is handed to activity_crop as a string extra. A cancelled or empty pick leaves this screen as it
 * is.
 */
package bratelio.videoringtone.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import bratelio.videoringtone.R;

/**
 * The launcher screen: choose an image to crop, or read the privacy policy. It finishes when it
 * opens either screen, since both start it again on Back.
 */
public class MainActivity extends AppCompatActivity{

	/**
	 * Request code that onActivityResult matches to recognise the picker's reply.
	 */
	public static final int PICK_IMAGE = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		findViewById(R.id.btnChooseImage).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, PICK_IMAGE);
			}
		});

		findViewById(R.id.btnPrivacyPolicy).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, WebActivity.class));
				finish();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, a null result intent, or a result without data is ignored, so the
		// screen stays open. Only a real URI moves on.
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
			Intent intent = new Intent(MainActivity.this, activity_crop.class);
			// The URI travels in its string form under the key image_Uri, the same key the tests
			// use when they open the crop screen directly.
			intent.putExtra("image_Uri", data.getData().toString());
			startActivity(intent);
			finish();
		}
	}
}
