package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class UiUtils {

	/** Sets the icon's colour filter to the colour resource. */
	public static void tintIcon(Context context, int colorRes, ImageView icon) {
		icon.setColorFilter(ContextCompat.getColor(context, colorRes));
	}

	/** Sets the label's text colour to the colour resource. */
	public static void tintLabel(Context context, int colorRes, TextView label) {
		label.setTextColor(ContextCompat.getColor(context, colorRes));
	}

	/** The height, rounded, that keeps the baseWidth:baseHeight ratio at the given width. */
	public static int proportionalHeight(int width, float baseWidth, float baseHeight) {
		return Math.round(width * baseHeight / baseWidth);
	}
}
