/*
 * Finds, steers and draws the player body of the shared physics world. setPlayer stores the body
 * whose shape id is 0 in static fields; the applyForce methods push that body with fixed-point
 * accelerations scaled by the world time step. draw runs once per frame and picks the normal,
 * shield or destruction sprite from static flags shared with EnemmyThorn and GameCanvas, counting
 * frames to end the blink, the shield and the destruction. When the destruction animation ends it
 * sets GameCanvas.screen to 3.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Player {

	GraphicsWorld world;
	public static int playerID;
	public static Body playerBody;
	public static boolean isTouchWithThorn = false;
	int radius;

	int distanse = 0;
	int index1 = 0;
	int index2 = 0;
	int index3 = 0;
	public static Image image;
	public static Image image1;
	public static Image image2;
	public static Sprite sprite;
	public static Sprite sprite1;
	public static Sprite sprite2;
	/**
	 * Shield and blink timers below count draw calls, not time.
	 */
	public static int playerUpForceCounter = 0;
	public static boolean isNeedPlayerUpForce = false;
	public static boolean isPlayerBodyNull = false;
	public static boolean playerWithShieldPower = false;
	public static int playerWithShieldPowerCounter = 0;
	public static int Diff = 0;
	public static int prev = 0;
	/**
	 * Blink counter; it starts at 2 so the sprite is visible when no thorn hit is active.
	 */
	public static int conter = 2;
	public static boolean isPlayerDestroyed = false;

	private int cont = 0;

	public Player() {
		
		setPlayer();
		try {
			image = Image.createImage("/res/game/jumping-Player1.png");
			image1 = Image.createImage("/res/game/player-with-shield-power.png");
			image2 = Image.createImage("/res/game/player_destroy.png");
			sprite = new Sprite(image, 15, 20);
			sprite1 = new Sprite(image1, 20, 20);
			sprite2 = new Sprite(image2, 15, 20);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * If several bodies have shape id 0 the last one wins; if none does, playerBody keeps its
	 * earlier value.
	 */
	public static void setPlayer() {
		for (int i = 0; i < WorldInfo.BodyCount; i++) {
			if (WorldInfo.body[i].shape().getId() == 0) {
				playerID = WorldInfo.body[i].getId();
				playerBody = WorldInfo.body[i];
			}
		}

	}

	public void draw(Graphics g, Body b) {

		radius = b.shape().getBoundingRadiusSquare();
		// The shape gives the squared bounding radius, so a value of 100 gives a radius of 10, and
		// the sprite is placed at centre minus radius.
		radius = (int) Math.sqrt(radius);
		g.setColor(0);
		sprite.setRefPixelPosition(b.positionFX().xAsInt() - radius, b
				.positionFX().yAsInt()
				- radius);

		if (!EnemmyThorn.isCollisionWithCaughtEnemy && !isPlayerDestroyed) {
			if (!playerWithShieldPower) {

				if (isNeedPlayerUpForce) {
					index1 = 1;
				} else {
					index1 = 0;
				}
				sprite.setFrame(index1);

				// blink while recovering from a thorn hit
				if (isTouchWithThorn) {
					// While recovering, the count rises each frame and the sprite is drawn only on
					// even counts, giving a blink on every other frame.
					conter++;
				}

				if (conter % 2 == 0) {

					sprite.paint(g);
				}
				// Reaching 26 ends the blink after 24 frames and resets the count to 2.
				if (conter >= 26) {
					isTouchWithThorn = false;
					conter = 2;
				}
			} else {

				sprite1.setRefPixelPosition(b.positionFX().xAsInt() - radius, b
						.positionFX().yAsInt()
						- radius);
				// Shield sprite cycles frames 0 and 1.
				if (index2 == 2) {
					index2 = 0;
				}
				sprite1.setFrame(index2);
				sprite1.paint(g);
				index2++;

				playerWithShieldPowerCounter++;
				// Shield power lasts 100 draw calls.
				if (playerWithShieldPowerCounter == 100) {
					playerWithShieldPower = false;
					playerWithShieldPowerCounter = 0;
				}
			}

			setDifference();
		} else {
			// The destruction sprite is shown only when the player is not caught by the enemy;
			// while caught nothing is drawn.
			isPlayerDestroyed = !EnemmyThorn.isCollisionWithCaughtEnemy;

			if (isPlayerDestroyed) {
				sprite2.setRefPixelPosition(b.positionFX().xAsInt() - radius, b
						.positionFX().yAsInt()
						- radius);
				sprite2.setFrame(index3);
				sprite2.paint(g);
				cont++;
				// Plays frames 0, 1, 2 and holds on 2; after 10 frames the game switches to screen
				// 3.
				if (index3 < 2) {
					index3++;
				}
				if (cont == 10) {
					isPlayerDestroyed = false;
					index3 = 0;
					cont = 0;
					GameCanvas.screen = 3;
				}
			}
		}
	}

	public static void applyForceUp() {
		if ((!isPlayerBodyNull && isNeedPlayerUpForce)
				|| playerWithShieldPower) {
			// Negative y points up on screen; the vertical push is four times the sideways one.
			playerBody.applyAcceleration(
					FXVector.newVector(0, -1024),
					WorldInfo.world.getTimestepFX());
		}
	}

	public static void applyForceDown() {
		if ((!isPlayerBodyNull && isNeedPlayerUpForce)
				|| playerWithShieldPower) {
		}
	}

	public static void applyForceLeft() {
		// Sideways pushes are applied whenever the body flag allows it, with no need for the
		// up-force flag.
		if (!isPlayerBodyNull || playerWithShieldPower) {
			playerBody.applyAcceleration(FXVector.newVector(
					-256, 0), WorldInfo.world
					.getTimestepFX());
		}
	}

	public static void applyForceRight() {
		if (!isPlayerBodyNull || playerWithShieldPower) {
			playerBody.applyAcceleration(FXVector.newVector(
					256, 0), WorldInfo.world
					.getTimestepFX());
		}
	}

	/**
	 * Diff is the x change in fixed point since the last call; prev 0 counts as unset, so the
	 * first call, or a call after x was exactly 0, gives 0.
	 */
	public static void setDifference() {
		int Currentpos = playerBody.positionFX().xFX;
		if (prev == 0) {
			prev = Currentpos;
			Diff = 0;
		} else {
			Diff = Currentpos - prev;
			prev = Currentpos;
		}

	}

}
