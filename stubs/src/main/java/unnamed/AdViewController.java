// Stand-in for the ad SDK: loads and fetches nothing, no network.
package unnamed;

/** Holds a banner's last request and the manager that pauses and resumes it. */
public class AdViewController {

	public LoadRequest request;
	public RemoteAdManager adManager;
}
