// Stand-in for the ad SDK: loads and fetches nothing, no network.
package unnamed;

public interface InitListener {

	void onInitialized(InitStatus status);
}
