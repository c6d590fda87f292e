/*
 * Draws moving tray bodies using images that SaticTery loads, so a SaticTery must be constructed
 * before these static methods run. Each draw puts the image's top-left corner at body vertex 2 and
 * adds one to the shared cont counter.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class RightLaftMovingTrey {
	public static Image image;

	public static int cont = 0;

	public RightLaftMovingTrey() {
		try {
			image = Image.createImage("/res/game/Tray_1.png");
		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * The left-right tray is drawn with SaticTery's falling-stone image, the up-down tray below
	 * with its static-stone image.
	 */
	public static void drawRightLeftMovingTray(Graphics g, Body b) {
		g.setColor(0xffffff);

		FXVector[] positions = b.getVertices();
		g.drawImage(SaticTery.FallingStone, positions[2].xAsInt(),
				positions[2].yAsInt(), 0);
		cont++;

	}

	public static void drawUpDownMovingTray(Graphics g, Body b) {
		g.setColor(0xffffff);

		FXVector[] positions = b.getVertices();
		g.drawImage(SaticTery.StaticStone, positions[2].xAsInt(),
				positions[2].yAsInt(), 0);
		cont++;

	}
}
