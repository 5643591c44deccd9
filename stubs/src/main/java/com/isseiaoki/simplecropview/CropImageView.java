// Small working replacement of the crop view library, which no registry here serves: it crops
// the largest centred frame of the chosen ratio, with no touch handling.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

	public enum CropMode { FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CIRCLE, CIRCLE_SQUARE }

	public enum RotateDegrees {
		ROTATE_90D(90), ROTATE_M90D(-90);

		final int degrees;

		RotateDegrees(int degrees) {
			this.degrees = degrees;
		}
	}

	private Bitmap image;
	// width:height of the crop frame; 0:0 takes the whole image
	private int ratioX, ratioY;
	private boolean circle;

	public CropImageView(Context context) {
		super(context);
	}

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCropMode(CropMode mode) {
		circle = mode == CropMode.CIRCLE;
		switch (mode) {
			case RATIO_4_3: setRatio(4, 3); break;
			case RATIO_3_4: setRatio(3, 4); break;
			case RATIO_16_9: setRatio(16, 9); break;
			case RATIO_9_16: setRatio(9, 16); break;
			case SQUARE: case CIRCLE: case CIRCLE_SQUARE: setRatio(1, 1); break;
			default: setRatio(0, 0);
		}
	}

	public void setCustomRatio(int x, int y) {
		circle = false;
		setRatio(x, y);
	}

	private void setRatio(int x, int y) {
		ratioX = x;
		ratioY = y;
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		image = bitmap;
		super.setImageBitmap(bitmap);
	}

	public void rotateImage(RotateDegrees degrees) {
		if (image == null) return;
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees.degrees);
		setImageBitmap(Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true));
	}

	/** The largest centred frame of the mode's ratio, or null with no image. */
	public Bitmap getCroppedBitmap() {
		if (image == null) return null;
		int width = image.getWidth(), height = image.getHeight();
		// This stub always crops the centred frame, because it has no touch handling to move or
		// resize it. The library's view crops wherever the user has placed the frame.
		if (ratioX > 0 && ratioY > 0) {
			if (width * ratioY > height * ratioX) {
				width = Math.round((float) height * ratioX / ratioY);
			} else {
				height = Math.round((float) width * ratioY / ratioX);
			}
		}
		Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
		if (!circle) return cropped;
		Bitmap round = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(round).drawOval(0, 0, width, height, paint);
		return round;
	}
}
