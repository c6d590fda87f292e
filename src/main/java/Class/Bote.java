/*
 * Keeps the boat body found in the physics world and draws it while it is interactive. Each draw
 * shifts the boat sideways by the player's horizontal step. Collisi switches interaction on and
 * starts BoteSettleCounter, and the draw method advances that counter and later switches
 * interaction off.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Bote {

    public static int BoteID;
    public static Body BoteBody;
    public static boolean boteInteractive = false;
    public static Image image;
    public static int BoteSettleCounter=0;

    public Bote() {
        setBote();
        try {
            image = Image.createImage("/res/game/boat.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Scans every world body for shape id 13. If several match, the last one wins; if none match,
     * BoteBody keeps its previous value.
     */
    public static void setBote() {
        for (int i = 0; i < WorldInfo.BodyCount; i++) {
            if (WorldInfo.body[i].shape().getId() == 13) {
                BoteID = WorldInfo.body[i].getId();
                BoteBody = WorldInfo.body[i];
            }
        }
    }

    public void DrawBoteAfterTakePower(Graphics g, Body b) {
        changeBoatAccordingToPlayer();
        FXVector[] positions = b.getVertices();
        if (boteInteractive) {
            g.drawImage(image, positions[2].xAsInt(), positions[2].yAsInt(), 0);

            if(BoteSettleCounter>=1)
            BoteSettleCounter++;
            
            
        }

        // Collisi sets the counter to 1 on a boat contact, and each interactive draw adds one, so
        // interaction ends on the fourth draw after that contact: 2, 3, 4, 5.
        if(BoteSettleCounter==5){
             BoteBody.setInteracting(false);
             boteInteractive=false;
            BoteSettleCounter=0;
                    
   
        }
    }

    void changeBoatAccordingToPlayer() {
        BoteBody.translate(new FXVector(Player.Diff, 0), WorldInfo.world.getTimestepFX());
    }
}
