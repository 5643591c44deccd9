/*
 * Displays the cropped image, which arrives through a static field rather than the intent. On Back
 * it starts MainActivity and finishes, instead of returning to the crop screen.
 */
package bratelio.videoringtone.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import bratelio.videoringtone.R;

import unnamed.SharedData;

/**
 * Shows the bitmap that activity_crop left in SharedData.croppedBitmap.
 */
public class Edit_Activity extends AppCompatActivity{

	public ImageView imageView;

	@Override
	public void onBackPressed() {
		startActivity(new Intent(Edit_Activity.this,MainActivity.class));
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit);

		imageView = findViewById(R.id.iv_edit);
		// If croppedBitmap is still null, for instance because this screen was opened without a
		// crop, the view simply shows no image.
		imageView.setImageBitmap(SharedData.croppedBitmap);
	}
}
