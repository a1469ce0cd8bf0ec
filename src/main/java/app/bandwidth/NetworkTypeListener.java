/*
 * Wrapper that links a network-type observer back to its BandwidthEstimator.
 */
package app.bandwidth;

public final class NetworkTypeListener {
    public final BandwidthEstimator estimator;

    public NetworkTypeListener(BandwidthEstimator estimator) {
        this.estimator = estimator;
    }
}
