/*
 * Draws a coin body as an animated sprite cut into 10-by-10 frames from one image, advancing one
 * frame per draw.
 */
package Class;

import at.emini.physics2D.Body;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Coince {

    private int radius;

    public static int HomeId;
    public Sprite sprite;
    public Image conis;
     int index1 = 0;

    public Coince() {
        try {
            conis = Image.createImage("/res/game/coin_1.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        sprite = new Sprite(conis, 10, 10);
    }

    public void draw(Graphics g, Body b) {
        radius = b.shape().getBoundingRadiusSquare();
        // The shape reports the squared bounding radius, and its square root moves the sprite's
        // default (top-left) reference pixel off the body centre. For example, a square of 25
        // gives 5, so a centre of (100,60) places the corner at (95,55).
        radius = (int) Math.sqrt(radius);
        sprite.setRefPixelPosition(b.positionFX().xAsInt() - radius, b.positionFX().yAsInt() - radius);
        // Frames 0 to 7 loop, so the image must hold at least eight frames.
        if (index1 == 8) {
            index1 = 0;
        }
        sprite.setFrame(index1);
        sprite.paint(g);
        index1++;
    }
}
