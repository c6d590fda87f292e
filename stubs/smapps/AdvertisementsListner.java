/*
 * Stand-in for the publisher's ad SDK (smapps), which no registry serves; ad services are not
 * rebuilt. What a canvas that shows ads implements.
 */
package smapps;

public interface AdvertisementsListner {

    /** The full-screen ad has ended; the code says how. */
    void advertisementsCallBack(int code);

    void doRepaint();
}
