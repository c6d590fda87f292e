/*
 * Starts the MIDlet afresh in each test, on the large device unless a test switches it. Before any
 * start, user.home points to a new temporary directory, so the "file" stores used here begin empty
 * and are shared by this class's tests. A local HttpServer plays the WWWD server; it counts
 * requests and keeps the last body posted. Together the tests cover the splash, Exit, the ad
 * switch saved as CheckADD, the saved best score and unlocked level, and touches on the small
 * screen.
 */
package Class;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import com.sun.net.httpserver.HttpServer;

/** The start, with and without ads, Exit, and what stays from one start to the next; a start on a small screen. */
public class StartTest {
	/**
	 * Requests to /check since the last server() call, and the body of the last one.
	 */
	static int asked;
	static String posted;

	@BeforeClass
	public static void home() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("home").toString());
	}

	@Test
	public void splashThenPromptThenMenuOnAKey() throws Exception {
		Game.start("memory");
		LoadingCanvas splash = (LoadingCanvas) GameMidlet.display.getCurrent();
		splash.paint(Game.g());
		assertEquals(Game.colour("/res/splash/main.png"), Game.at(120, 160));
		// After more than ten seconds the splash shows splash.png in place of main.png, and the
		// bottom-left corner is black.
		Thread.sleep(10500);
		splash.paint(Game.g());
		assertEquals(Game.colour("/res/splash/splash.png"), Game.at(120, 160));
		assertEquals(0, Game.at(2, 318));
		Game.press(-1);
		assertSame(GameMidlet.menuCanvas, GameMidlet.display.getCurrent());
		// Any key, here up, opens the menu, whose world has 6 bodies.
		assertEquals(6, WorldInfo.BodyCount);
	}

	@Test
	public void exitEndsTheMidletAtOnceWithoutAds() throws Exception {
		Game.start("memory");
		// A fresh memory store has no CheckADD, so Get gives "".
		assertEquals("", Configuration.Get("CheckADD"));
		Game.toMenu();
		// Four downs from the top select item 4, Exit; the MIDlet ends without ever creating
		// getFullScreenAdd.
		Game.times(-2, 4);
		Game.press(-5);
		assertNotSame(GameMidlet.midlet, MIDletBridge.getCurrentMIDlet());
		assertNull(Game.field(GameMidlet.midlet, "getFullScreenAdd"));
	}

	@Test
	public void serverAnswerYesTurnsAdsOnForGood() throws Exception {
		HttpServer server = server("Yes");
		// The server is bound to a free port, so the WWWD line replaces the jad's address with it.
		String wwwd = "WWWD: http://127.0.0.1:" + server.getAddress().getPort() + "/check";
		Game.start("file", wwwd);
		assertEquals("smid=1001&zid=1&appid=1", posted);
		assertEquals("Yes", Configuration.Get("CheckADD"));
		Object startAd = Game.field(GameMidlet.midlet, "getFullScreenAdd");
		assertNotNull(startAd);
		assertTrue(GameMidlet.display.getCurrent() instanceof LoadingCanvas);
		// Stopping puts a different object in getFullScreenAdd, then the MIDlet ends.
		GameMidlet.midlet.midpStop();
		assertNotSame(startAd, Game.field(GameMidlet.midlet, "getFullScreenAdd"));
		assertNotSame(GameMidlet.midlet, MIDletBridge.getCurrentMIDlet());

		server.stop(0);
		// On a second start from the same file store, the saved Yes turns ads on without a new
		// request, since asked stays 1.
		Game.start("file", wwwd);
		assertEquals(1, asked);
		assertNotNull(Game.field(GameMidlet.midlet, "getFullScreenAdd"));
	}

	@Test
	public void iofNoTurnsAdsOnWithoutAsking() throws Exception {
		HttpServer server = server("No");
		// With IOF: No, ads are on and the server is never asked.
		Game.start("memory", "IOF: No", "WWWD: http://127.0.0.1:" + server.getAddress().getPort() + "/check");
		server.stop(0);
		assertEquals(0, asked);
		assertNotNull(Game.field(GameMidlet.midlet, "getFullScreenAdd"));
		assertTrue(GameMidlet.display.getCurrent() instanceof LoadingCanvas);
	}

	static HttpServer server(final String answer) throws Exception {
		asked = 0;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/check", exchange -> {
			asked++;
			posted = new String(exchange.getRequestBody().readAllBytes());
			// The length given is answer.length(), which matches the bytes only for single-byte
			// text such as Yes or No.
			exchange.sendResponseHeaders(200, answer.length());
			exchange.getResponseBody().write(answer.getBytes());
			exchange.close();
		});
		server.start();
		return server;
	}

	@Test
	public void bestScoreStaysFromOneStartToTheNext() throws Exception {
		Game.start("file");
		Game.toMenu();
		Game.run(1);
		// One coin, 5 points, then home completes level 1; the left soft key and the menu's Exit
		// end the MIDlet so the next start reads the file store again.
		Game.hit(8);
		Game.ballOn(Game.body(24));
		Game.step(60);
		Game.press(-6);
		Game.menu();
		Game.times(-2, 4);
		Game.press(-5);
		Game.start("file");
		assertEquals("5", Configuration.Get("score"));
		assertEquals(2, LevelSelection.unlocked);
	}

	@Test
	public void levelSelectionTouchesTheLevelsWhereTheSmallScreenPaintsThem() throws Exception {
		String large = Game.device;
		Game.device = "org/microemu/device/default/device.xml";
		Game.start("memory");
		// The large device is put back at once, so later starts in the class use it.
		Game.device = large;
		Game.toMenu();
		LevelSelection.setUnlockedLevel(15);
		Game.times(-1, 4);
		Game.press(-5);
		// On this screen the grid starts at (8, 34) with 32 by 26 pixel cells; this touch hits
		// column 2 of row 2, index 12, which is level 13.
		Game.touch(8 + 2 * 32 + 5, 34 + 2 * 26 + 3);
		assertEquals(13, GameCanvas.lavelConter);
		Game.menu();
	}
}
