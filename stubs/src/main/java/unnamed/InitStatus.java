// Stand-in for the ad SDK: loads and fetches nothing, no network.
package unnamed;

/** The status handed to an InitListener once the ads are initialised. */
public class InitStatus {
}
