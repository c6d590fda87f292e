/*
 * Starts the MIDlet once for the class on an in-memory record store and unlocks all 15 levels. It
 * also keeps the text of every MicroEmulator message, so a test can look for the URLs the game
 * opens. Before each test the game goes back to the main menu and up is pressed four times, so the
 * selection starts at the top. Key codes follow the usual device numbering: -1 up, -2 down, -3
 * left, -4 right, -5 fire, -6 left soft key, -7 right soft key. The tests share static game state,
 * so they end on menu screen 1 or put changed values back.
 */
package Class;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;

/** The main menu and the screens it opens. */
public class MenuTest {
	static MenuCanvas menu;
	/**
	 * Message texts from the listener; the about test looks for both privacy policy URLs among
	 * them.
	 */
	static Vector urls = new Vector();

	@BeforeClass
	public static void start() throws Exception {
		Game.start("memory");
		menu = Game.toMenu();
		LevelSelection.setUnlockedLevel(15);
		// Only the text is kept; level, title and throwable are ignored.
		Message.addListener((level, title, text, throwable) -> urls.addElement(text));
	}

	@Before
	public void backToMenu() throws Exception {
		Game.menu();
		// Four ups leave the selection at index 0 from wherever the previous test left it, so each
		// test counts its moves from the top.
		Game.times(-1, 4);
	}

	@Test
	public void upDownMoveTheSelectionFireAndTouchOpen() throws Exception {
		// Selection goes 0 to 1, to 2, then back to 1.
		Game.press(-2);
		Game.press(-2);
		Game.press(-1);
		assertEquals(1, MenuCanvas.selectedIndex);
		menu.paint(Game.g());
		int selected = Game.colour("/res/menu/select.png");
		// The highlight is found by the top-left colour of select.png: item 1's row at y 110 has
		// it, and item 0's row at y 60 does not.
		assertEquals(selected, Game.at(100, 110));
		assertNotEquals(selected, Game.at(100, 60));
		Game.press(-5);
		assertEquals(2, MenuCanvas.screen);
		Game.press(-7);
		// From the menu, a touch at y 210 selects item 3 and opens it as fire does, so screen
		// again reads 2.
		Game.touch(120, 210);
		assertEquals(3, MenuCanvas.selectedIndex);
		assertEquals(2, MenuCanvas.screen);
	}

	@Test
	public void highScoreShowsTheSavedScore() throws Exception {
		Game.press(-2);
		Game.press(-5);
		// Two paints with different stored scores must differ in rows 160 to 175, which shows the
		// screen reads the score from the store each time it paints.
		Configuration.Set("score", "120");
		menu.paint(Game.g());
		int[] shown = Game.rows(160, 16);
		Configuration.Set("score", "7");
		menu.paint(Game.g());
		assertFalse(Arrays.equals(shown, Game.rows(160, 16)));
		Game.press(-7);
		assertEquals(1, MenuCanvas.screen);
	}

	@Test
	public void aboutShowsTheJadAndOpensThePrivacyPolicy() throws Exception {
		Game.times(-2, 2);
		Game.press(-5);
		assertEquals(MenuCanvas.aboutScreen, MenuCanvas.screen);
		// These come from the project's .jad, which Game.start copies unchanged when no lines are
		// given.
		assertEquals("Bounce Ball", ConfigValue.AppNAme);
		assertEquals("Version 1.0.0", ConfigValue.AppVer);
		assertEquals("Example Games", ConfigValue.VenderName);
		menu.paint(Game.g());
		// find returns the first pixel with the image's top-left colour; after a down, the
		// selected picture's colour must appear at the same point, so the button changes its look
		// but not its place.
		int[] button = Game.find("/res/menu/privacyPolicy.png");
		Game.press(-2);
		menu.paint(Game.g());
		assertArrayEquals(button, Game.find("/res/menu/privacyPolicy_sel.png"));
		Game.press(-5);
		Game.touch(button[0] + 5, button[1] + 5);
		// The test waits here because the URL reaches the message listener only some time after
		// the touch.
		Thread.sleep(500);
		assertTrue(urls.toString(), urls.toString().contains(Constants.privacy_Policy_URL));
		assertTrue(urls.toString(), urls.toString().contains("http://vendor.example/privacypolicy.html"));
		Game.press(-7);
		assertEquals(1, MenuCanvas.screen);
	}

	@Test
	public void helpShowsTheControlsAndScrolls() throws Exception {
		Game.times(-2, 3);
		Game.press(-5);
		menu.paint(Game.g());
		int[] top = Game.rows(50, 60);
		// The help screen shows grey 0x808080 at (30, 200).
		assertEquals(0x808080, Game.at(30, 200));
		Game.press(-2);
		menu.paint(Game.g());
		// Down scrolls rows 50 to 109, and the following up must restore them exactly.
		assertFalse(Arrays.equals(top, Game.rows(50, 60)));
		Game.press(-1);
		menu.paint(Game.g());
		assertArrayEquals(top, Game.rows(50, 60));
		Game.touch(100, 100);
		// A press at y 100 followed by drags to y 140, 10 pixels at a time, scrolls the text as
		// the down key does.
		for (int y = 110; y < 150; y += 10) {
			Game.drag(100, y);
		}
		menu.paint(Game.g());
		assertFalse(Arrays.equals(top, Game.rows(50, 60)));
		Game.press(-7);
		assertEquals(1, MenuCanvas.screen);
	}

	@Test
	public void levelSelectionMovesStartsAndGoesBack() throws Exception {
		Game.press(-5);
		assertTrue(MenuCanvas.lavelSectionScreen);
		// Fourteen lefts stop at index 0. Then right gives 1, down adds a row of five to give 6,
		// up gives 1 again, and right gives 2, which is level 3.
		Game.times(-3, 14);
		Game.press(-4);
		Game.press(-2);
		Game.press(-1);
		Game.press(-4);
		assertEquals(2, LevelSelection.selectIndex);
		Game.press(-5);
		assertSame(GameMidlet.midlet.gameCanvas, GameMidlet.display.getCurrent());
		assertEquals(3, GameCanvas.lavelConter);
		// In level 3's world the body of shape 24 stands at x 770.
		assertEquals(770, Game.body(24).positionFX().xAsInt());

		Game.press(-7);
				Game.press(-5);
		// The level grid starts at (12, 54) with 45-pixel cells; this touch hits column 1 of row
		// 1, index 6, which is level 7.
		Game.touch(12 + 45 + 5, 54 + 45 + 5);
		assertEquals(7, GameCanvas.lavelConter);
		Game.press(-7);
				Game.press(-5);
		// Right soft on the level selection closes it and returns to menu screen 1.
		Game.press(-7);
		assertFalse(MenuCanvas.lavelSectionScreen);
		assertEquals(1, MenuCanvas.screen);
	}

	@Test
	public void levelSelectionStopsAtTheEdgesAndKeepsLockedLevelsShut() throws Exception {
		Game.press(-5);
		// Twenty lefts stop at 0, and up from the top row stays there; twenty rights stop at 14,
		// and down from the last row stays there. Three ups from 14 give 9, 4, and then 4 again.
		Game.times(-3, 20);
		Game.press(-1);
		assertEquals(0, LevelSelection.selectIndex);
		Game.times(-4, 20);
		assertEquals(14, LevelSelection.selectIndex);
		Game.press(-2);
		assertEquals(14, LevelSelection.selectIndex);
		Game.press(-1);
		Game.press(-1);
		Game.press(-1);
		assertEquals(4, LevelSelection.selectIndex);

		// With only 3 levels unlocked, four downs take index 4 to 14. Fire on the locked level 15
		// and a touch on the locked level 5 both leave the selection open, and the touch at (120,
		// 210) does not reach the menu below it.
		LevelSelection.setUnlockedLevel(3);
		Game.times(-2, 4);
		Game.press(-5);
		Game.touch(12 + 4 * 45 + 5, 54 + 5);
		Game.touch(120, 210);
		assertSame(menu, GameMidlet.display.getCurrent());
		assertTrue(MenuCanvas.lavelSectionScreen);
		assertEquals(0, MenuCanvas.selectedIndex);
		assertEquals(1, MenuCanvas.screen);
		// Later tests in this class expect all 15 levels to be open.
		LevelSelection.setUnlockedLevel(15);
	}
}
