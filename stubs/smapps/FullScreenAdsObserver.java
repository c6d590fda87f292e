/*
 * Stand-in for the publisher's ad SDK (smapps), which no registry serves; ad services are not
 * rebuilt. What the MIDlet implements to go on after a full-screen ad.
 */
package smapps;

public interface FullScreenAdsObserver {

    /** The ad at start has ended. */
    void startMainApp();

    /** The ad at exit has ended. */
    void ExisMainApp();
}
