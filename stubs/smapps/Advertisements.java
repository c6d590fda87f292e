/*
 * Stand-in for the publisher's ad SDK (smapps), which no registry serves; ad services are not
 * rebuilt. It serves no ad: no banner (height 0), nothing drawn, and no full-screen ad, so the
 * canvases go on through their advertisementsCallBack.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements {

    /** The code a canvas passes on when the full-screen ad is skipped. */
    public static int skipAddCode = 0;
    private static Advertisements instance;
    private AdvertisementsListner listner;

    public static Advertisements getInstanse(MIDlet midlet, int screenW, int screenH, Canvas canvas,
            AdvertisementsListner listner, String adsOn) {
        if (instance == null) {
            instance = new Advertisements();
        }
        instance.listner = listner;
        return instance;
    }

    public static void setIsTouchSupport(boolean touch) {
    }

    public int getTopAddHeight() {
        return 0;
    }

    public int getBottomAddHeight() {
        return 0;
    }

    public void setAdvertisementsListner(AdvertisementsListner listner) {
        this.listner = listner;
    }

    public void setShowFullScreenAdd(boolean show) {
    }

    public void setShowBottomAdd(boolean show) {
    }

    public void drawAdds(Graphics g, int x, int y) {
    }

    /** Whether a full-screen ad was drawn: never. */
    public boolean drawFullScreenAdd(Graphics g) {
        return false;
    }

    public void selectAdds(boolean top, boolean bottom) {
    }

    public void keyPressed(int key) {
    }

    public void pointerPressed(int x, int y) {
    }
}
