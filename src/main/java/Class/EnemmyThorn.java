/*
 * Draws thorn bodies and caught-enemy bodies using images loaded once. Collisi sets the shared
 * isCollisionWithCaughtEnemy flag when an unshielded player touches a caught enemy. DrawCaught
 * then shows the second image for a fixed number of draws and moves the game to screen 3.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class EnemmyThorn {

    int displacment = 0;
    int radius;
    
    public static  int PandulamId;
    public static  int gate_Id;

    public Image thornImage, caughtEnemyImage1, caughtEnemyImage2;

    public static boolean isCollisionWithCaughtEnemy = false;

    public EnemmyThorn() {
        try {
            thornImage = Image.createImage("/res/game/Thron.png");
            caughtEnemyImage1 = Image.createImage("/res/game/animi_1.png");
            caughtEnemyImage2 = Image.createImage("/res/game/animi_2.png");

        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    public void DrawThorn(Graphics g, Body b) {
        FXVector[] positions = b.getVertices();
       
        // The image corner takes its x from vertex 0 and its y from vertex 2, so the body needs at
        // least three vertices.
        g.drawImage(thornImage, positions[0].xAsInt(), positions[2].yAsInt(), Graphics.TOP | Graphics.LEFT);

    }

    int cont = 0;

    /**
     * Counts draws while the flag is set, and after 20 it clears the flag and sets
     * GameCanvas.screen to 3. The count is kept per instance, while the flag is shared by all
     * instances.
     */
    public void DrawCaught(Graphics g, Body b) {
        FXVector[] positions = b.getVertices();
        
        g.setColor(0,255,255);
        if (!isCollisionWithCaughtEnemy) {
            g.drawImage(caughtEnemyImage1, positions[2].xAsInt(), positions[2].yAsInt(), 0);
        } else if (isCollisionWithCaughtEnemy) {
            cont++;
            g.drawImage(caughtEnemyImage2, positions[2].xAsInt(), positions[2].yAsInt(), 0);
            if (cont == 20) {
                cont = 0;
                isCollisionWithCaughtEnemy = false;
                GameCanvas.screen = 3;
            }
        }
    }
}
