/*
 * Loads tray and stone images into static fields and draws bodies with them. The static helpers
 * put an image's top-left corner at body vertex 2; MovingTrey draws the tray image rotated to the
 * body's angle and centred on the body.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.FXVector;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SaticTery {
	public static Image StaticStone, FallingStone;
	public static Image movingTrayImage;
	

	int spriteindex2 = 0;

	public SaticTery() {
		try {
			movingTrayImage = Image.createImage("/res/RImage/1.png");
			StaticStone = Image.createImage("/res/game/Tray_1.png");
			FallingStone = Image.createImage("/res/game/FallTrey.png");
		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}

	public static void staticStone(Graphics g, Body b) {
		FXVector[] positions = b.getVertices();
		g.drawImage(StaticStone, positions[2].xAsInt(), positions[2].yAsInt(),
				0);
	}

	public static void fallStone(Graphics g, Body b) {
		FXVector[] positions = b.getVertices();
		g.drawImage(FallingStone, positions[2].xAsInt(), positions[2].yAsInt(),
				0);

	}

	public void MovingTrey(Graphics g, Body b) {
		FXVector[] positions = b.getVertices();
		// Midpoint of vertices 0 and 2; for (10,20) and (50,40) it is (30,30), the centre of the
		// box when they are opposite corners.
		int x = (positions[0].xAsInt() + positions[2].xAsInt()) / 2;
		int y = (positions[0].yAsInt() + positions[2].yAsInt()) / 2;
		int bodyAngleFX = b.rotation2FX();
		// Body rotation is turned from fixed point into degrees for rotateImage, and the image is
		// rotated again on each draw.
		int BodyAngleint = FXUtil.angleInDegrees2FX(bodyAngleFX);
		g.drawImage(
				CommanFunctions.rotateImage(movingTrayImage, BodyAngleint), x,y,
				Graphics.HCENTER | Graphics.VCENTER);

	}

}
