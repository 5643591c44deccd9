// Stand-in for the ad SDK: loads and fetches nothing, no network.
package unnamed;

/** An ad request; it carries no targeting. */
public class LoadRequest {

	public LoadRequest(Builder builder) {
	}

	public static class Builder {
	}
}
