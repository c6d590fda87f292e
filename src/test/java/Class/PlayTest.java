/*
 * Plays levels on an in-memory store with all levels unlocked. The world is stepped by hand
 * through Game, and the ball is placed onto bodies picked by shape id. As the assertions here use
 * them, GameCanvas.screen is 0 on the controls screen, 1 while playing, 3 when the run is lost, 4
 * when a level is done and 5 after the last level. In these levels shape 7 is a thorn, 8 a coin, 9
 * the enemy, 10 the double, 11 the boat power, 12 the shield, 13 the boat, 24 home and -1 the
 * ground.
 */
package Class;

import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

/** A level, its pickups and hazards (Collisi), its end. */
public class PlayTest {

	@BeforeClass
	public static void start() throws Exception {
		Game.start("memory");
		Game.toMenu();
		LevelSelection.setUnlockedLevel(15);
	}

	/**
	 * The ball's fixed-point position as whole pixels.
	 */
	static int ballX() {
		return Player.playerBody.positionFX().xAsInt();
	}

	static int ballY() {
		return Player.playerBody.positionFX().yAsInt();
	}

	@Test
	public void levelOneFromStartToHomeWithKeys() throws Exception {
		GameCanvas game = Game.play(1);
		assertEquals(0, GameCanvas.screen);
		// The world does not run until the left soft key leaves the controls screen.
		assertFalse(LoadLavel.IsRunning());
		Game.press(-6);
		Game.step(40);
		int onTray = ballY();
		// After 40 steps the ball has come to rest with its centre y between 385 and 400.
		assertTrue(onTray < 400 && onTray > 385);
		Game.press(-1);
		Game.step(12);
		// Up makes the ball jump: twelve steps later it is more than 16 pixels higher.
		assertTrue(ballY() < onTray - 16);
		// The left soft key pauses play, so step makes no world steps and right cannot move the
		// ball; the second press resumes.
		Game.press(-6);
		int x = ballX();
		Game.press(-4);
		Game.step(10);
		assertEquals(x, ballX());
		Game.press(-6);
		// The test plays for up to 3000 steps while the level runs, pressing right every 20 steps
		// if the ball has not moved right since the last step. At the step where the ball crosses
		// x 200, the painted ball at (119, 232) must show the jumping sprite's colour.
		for (int i = 0; i < 3000 && GameCanvas.screen == 1; i++) {
			if (i % 20 == 0 && ballX() <= x) {
				Game.press(-4);
			}
			x = ballX();
			Game.step(1);
			if (x <= 200 && ballX() > 200) {
				game.paint(Game.g());
				assertEquals(Game.colour("/res/game/jumping-Player1.png"), Game.at(119, 232));
			}
		}
		assertEquals(4, GameCanvas.screen);
		assertTrue(GameCanvas.score > 0);
		// The score is stored as a decimal string under the key score.
		assertEquals("" + GameCanvas.score, Configuration.Get("score"));
	}

	@Test
	public void coinsScoreFiveThenTenAfterTheDoubleAndAHundredGivesALife() throws Exception {
		Game.run(3);
		int bodies = WorldInfo.BodyCount;
		Game.ballOn(Game.body(8));
		Game.step(1);
		GameMidlet.midlet.gameCanvas.paint(Game.g());
		// A coin gives 5 points and its body leaves the world, so BodyCount drops by one.
		assertEquals(5, GameCanvas.score);
		assertEquals(bodies - 1, WorldInfo.BodyCount);
		Game.hit(10);
		// The double is picked up, then lifescore is set to 90; the next coin is worth 10, so the
		// score goes from 5 to 15 and lifescore reaches 100, which turns life 3 into 4.
		GameCanvas.lifescore = 90;
		Game.hit(8);
		assertEquals(15, GameCanvas.score);
		assertEquals(4, GameCanvas.life);
	}

	@Test
	public void thornCostsALifeAndBlinksButNotWithTheShieldThatFlies() throws Exception {
		Game.run(4);
		Game.hit(7);
		// A thorn costs one of the 3 lives, starts the blink and is removed from the world.
		assertEquals(2, GameCanvas.life);
		assertTrue(Player.isTouchWithThorn);
		assertNull(Game.body(7));

		Game.run(4);
		// After the shield, the thorn and the enemy cost nothing, and the enemy does not catch the
		// ball.
		Game.hit(12);
		Game.hit(7);
		Game.hit(9);
		assertEquals(3, GameCanvas.life);
		assertFalse(EnemmyThorn.isCollisionWithCaughtEnemy);
		// With the shield, three ups lift the ball within a single step from where it hung after
		// 20 steps at (100, 200).
		Game.ballTo(100 << 8, 200 << 8);
		Game.step(20);
		int y = ballY();
		Game.press(-1, -1, -1);
		Game.step(1);
		assertTrue(ballY() < y);
	}

	@Test
	public void boatPowerBringsTheBoatUnderTheBall() throws Exception {
		Game.run(5);
		Body boat = Game.body(13);
		// The power moves the boat (shape 13) to the ball's x.
		Game.hit(11);
		assertTrue(Bote.boteInteractive);
		assertEquals(ballX(), boat.positionFX().xAsInt());
		Game.ballTo(330 << 8, 380 << 8);
		// The test waits up to 40 steps for the boat to carry the dropped ball, which must stay
		// above y 420.
		for (int i = 0; i < 40 && Bote.BoteSettleCounter == 0; i++) {
			Game.step(1);
		}
		assertTrue(Bote.BoteSettleCounter > 0);
		assertTrue(ballY() < 420);
	}

	@Test
	public void caughtByTheEnemyOrOnTheGroundBelowY100EndsTheRun() throws Exception {
		Game.run(4);
		Game.ballOn(Game.body(9));
		// Resting on the enemy ends the run within 25 steps.
		Game.step(25);
		assertEquals(3, GameCanvas.screen);

		Game.run(1);
		Body ground = Game.body(-1);
		// A timestep of 256 is 1.0 in 8-bit fixed point, so the ground moves the full 380 pixels
		// up. The world is shared with later runs of level 1, so it is moved back below.
		ground.translate(new FXVector(0, -380 << 8), 256);
		Game.ballOn(ground);
		Game.step(15);
		assertEquals(1, GameCanvas.screen);
		ground.translate(new FXVector(0, 380 << 8), 256);
		Game.ballOn(ground);
		Game.step(15);
		assertEquals(3, GameCanvas.screen);
	}

	@Test
	public void homeCompletesTheLevelTheLeftSoftKeyLoadsTheNextTheLastCongratulates() throws Exception {
		GameCanvas game = Game.run(2);
		Game.ballOn(Game.body(24));
		// After 48 steps on home the level still runs; 10 steps more complete it.
		Game.step(48);
		assertEquals(1, GameCanvas.screen);
		Game.step(10);
		assertEquals(4, GameCanvas.screen);
		Game.press(-2);
		// From the done screen the left soft key loads the next level at once, level 3, whose home
		// is at x 770.
		Game.press(-6);
		assertEquals(1, GameCanvas.screen);
		assertTrue(LoadLavel.IsRunning());
		assertEquals(770, Game.body(24).positionFX().xAsInt());

		Game.run(15);
		Game.ballOn(Game.body(24));
		Game.step(60);
		// Home in level 15 shows the final screen 5 instead of 4.
		assertEquals(5, GameCanvas.screen);
	}

	@Test
	public void noLivesLeftIsGameOverThenTryAgainOrBackToTheMenu() throws Exception {
		GameCanvas game = Game.run(1);
		GameCanvas.life = 1;
		// Losing the last life ends the run; the left soft key then tries again with 3 lives in a
		// reloaded world, so the thorn is back.
		Game.hit(7);
		assertEquals(3, GameCanvas.screen);
		Game.press(-6);
		assertEquals(3, GameCanvas.life);
		assertTrue(LoadLavel.IsRunning());
		assertNotNull(Game.body(7));

		GameCanvas.life = 1;
		// The ball is let land before the second hit so that the thorn is reached again.
		Game.step(30);
		Game.hit(7);
		Game.press(-7);
		assertSame(GameMidlet.menuCanvas, GameMidlet.display.getCurrent());
		// Right soft key goes to the menu, whose world has 6 bodies.
		assertEquals(6, WorldInfo.BodyCount);
	}

	@Test
	public void aHiddenAndShownCanvasKeepsOneLoop() throws Exception {
		for (int i = 0; i < 2; i++) {
			Object canvas = i == 0 ? Game.menu() : Game.play(1);
			// The loop thread is read from the private field thread. The test passes only if
			// showing the canvas again puts a new live thread there and the old one ends within 2
			// s once interrupted.
			Thread loop = (Thread) Game.field(canvas, "thread");
			Game.hideAndShow();
			loop.interrupt();
			loop.join(2000);
			assertFalse(loop.isAlive());
			assertTrue(((Thread) Game.field(canvas, "thread")).isAlive());
		}
	}

	@Test
	public void configurationSetReplacesAValue() throws Exception {
		Configuration.Set("key", "1");
		int records = records();
		Configuration.Set("key", "22");
		// A second Set of the same key keeps the record count, so the value is replaced rather
		// than added; a key never set reads as "".
		assertEquals(records, records());
		assertEquals("22", Configuration.Get("key"));
		assertEquals("", Configuration.Get("none"));
	}

	static int records() throws Exception {
		// false: the store must already exist, which the Set above ensures.
		RecordStore store = RecordStore.openRecordStore(Configuration.rsName, false);
		int records = store.getNumRecords();
		store.closeRecordStore();
		return records;
	}
}
