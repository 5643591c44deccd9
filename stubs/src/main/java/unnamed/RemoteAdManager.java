// Stand-in for the ad SDK: loads and fetches nothing, no network.
package unnamed;

import android.os.RemoteException;

/** Records whether the banner is paused. */
public class RemoteAdManager {

	public boolean paused;

	public void pause() throws RemoteException {
		paused = true;
	}

	public void resume() throws RemoteException {
		paused = false;
	}
}
