/*
 * Draws power-up bodies as animated two-frame sprites and the home marker as a plain image. Each
 * Draw method takes the body's bounding radius, places its sprite at centre minus radius, and
 * moves to the next frame on each call, with a separate counter per sprite. setbotid scans the
 * world for shape id 0 and stores that body's id in BoteID.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Power {

	public Image DoubleImage, BoteImage, ShieldImage, Home;
	public Sprite spriteD, spriteB, spriteS;
	int radius;

	int index1 = 0;
	int index2 = 0;
	int index3 = 0;
	public static int BoteID;

	public Power() {
		
		try {
			DoubleImage = Image.createImage("/res/game/multiplayer-power.png");
			BoteImage = Image.createImage("/res/game/Bote-power.png");
			ShieldImage = Image.createImage("/res/game/shield.png");
			Home = Image.createImage("/res/game/home.png");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		spriteD = new Sprite(DoubleImage, 20, 20);
		spriteB = new Sprite(BoteImage, 15, 15);
		spriteS = new Sprite(ShieldImage, 10, 10);

	}

	/**
	 * Uses the same shape id 0 test as Player.setPlayer; the last match wins.
	 */
	public static void setbotid() {
		for (int i = 0; i < WorldInfo.BodyCount; i++) {
			if (WorldInfo.body[i].shape().getId() == 0) {
				BoteID = WorldInfo.body[i].getId();
			}
		}

	}

	public void DrawDoublePower(Graphics g, Body b) {

		radius = b.shape().getBoundingRadiusSquare();
		// Squared bounding radius of e.g. 64 gives 8, so the sprite's reference point is 8 px left
		// and up from the body position.
		radius = (int) Math.sqrt(radius);
		g.setColor(0);
		spriteD.setRefPixelPosition(b.positionFX().xAsInt() - radius, b
				.positionFX().yAsInt()
				- radius);
		// Counter wraps at 2, so frames go 0, 1, 0, 1 on each call.
		if (index1 == 2) {
			index1 = 0;
		}
		spriteD.setFrame(index1);
		spriteD.paint(g);
		index1++;
	}

	public void DrawBotePower(Graphics g, Body b) {

		radius = b.shape().getBoundingRadiusSquare();
		radius = (int) Math.sqrt(radius);
		g.setColor(0);
		spriteB.setRefPixelPosition(b.positionFX().xAsInt() - radius, b
				.positionFX().yAsInt()
				- radius);
		if (index2 == 2) {
			index2 = 0;
		}
		spriteB.setFrame(index2);
		spriteB.paint(g);
		index2++;
	}

	public void DrawShieldPower(Graphics g, Body b) {

		radius = b.shape().getBoundingRadiusSquare();
		radius = (int) Math.sqrt(radius);
		spriteS.setRefPixelPosition(b.positionFX().xAsInt() - radius, b
				.positionFX().yAsInt()
				- radius);
		if (index3 == 2) {
			index3 = 0;
		}
		spriteS.setFrame(index3);
		spriteS.paint(g);
		index3++;
	}

	public void DrawHome(Graphics g, Body b) {
		FXVector[] positions = b.getVertices();
		// Anchor 0 draws the image with its top-left at body vertex 2.
		g.drawImage(Home, positions[2].xAsInt(), positions[2].yAsInt(), 0);
	}
}
