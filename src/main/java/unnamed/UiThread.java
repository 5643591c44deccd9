package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the main looper.
 */
public class UiThread {

	public static final Handler handler = new Handler(Looper.getMainLooper());
}
