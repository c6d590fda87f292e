package Class;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Field;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

/**
 * Runs the MIDlet in MicroEmulator's headless runner, in this JVM, and drives it as a user
 * does. The tests step the game themselves: the canvases' own loops wait.
 */
class Game {
	/**
	 * The image that g() last made; at, rows and find read from it.
	 */
	static Image screen;
	/** The device the next start runs on. */
	static String device = "org/microemu/device/large/device.xml";

	/** Starts the game with the project's .jad, these "Key: value" lines put over it. */
	static void start(String rms, String... jadLines) throws Exception {
		// With a wait of 1 << 30 the canvases' own loops do not step, so only the tests move the
		// game on.
		GameCanvas.millis = MenuCanvas.millis = 1 << 30;
		File jad = File.createTempFile("game", ".jad");
		FileWriter out = new FileWriter(jad);
		BufferedReader in = new BufferedReader(new FileReader("src/main/jad/Game.jad"));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			// The key keeps its colon, so "IOF: No" replaces only the IOF line and not a key that
			// merely starts with IOF. A line without ':' gives an empty key, which every override
			// matches.
			String key = line.substring(0, line.indexOf(':') + 1);
			// An override whose key is not in the project's .jad is never written, and where
			// several match, the last one wins.
			for (String over : jadLines) {
				if (over.startsWith(key)) {
					line = over;
				}
			}
			out.write(line + "\n");
		}
		in.close();
		out.close();
		// With the system class loader the MIDlet's classes are these classes, so the tests read
		// and set the same statics the game uses.
		Headless.main(new String[] { "--appclassloader", "system", "--rms", rms, "--device",
				device, "Class.GameMidlet", "--propertiesjad", jad.getPath() });
		settle();
	}

	/** The splash up to its prompt, then a key: the main menu. */
	static MenuCanvas toMenu() throws Exception {
		LoadingCanvas splash = (LoadingCanvas) GameMidlet.display.getCurrent();
		// Ten paints bring the splash to its prompt, which only then takes a key.
		for (int i = 0; i < 10; i++) {
			splash.paint(g());
		}
		press(-5);
		return GameMidlet.menuCanvas;
	}

	/** Keys as the device sends them, through the display's event thread; then what they asked for is done. */
	static void press(int... keys) throws Exception {
		for (int key : keys) {
			MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(key);
		}
		settle();
	}

	static void times(int key, int times) throws Exception {
		for (int i = 0; i < times; i++) {
			press(key);
		}
	}

	static void touch(int x, int y) throws Exception {
		MIDletBridge.getMIDletAccess().getDisplayAccess().pointerPressed(x, y);
		settle();
	}

	static void drag(int x, int y) throws Exception {
		MIDletBridge.getMIDletAccess().getDisplayAccess().pointerDragged(x, y);
		settle();
	}

	/** Waits until the event thread has handled all that is queued, and painted, or the MIDlet has ended. */
	static void settle() throws Exception {
		// Two rounds, so that what the first round's handling and painting queued is done as well.
		for (int i = 0; i < 2; i++) {
			CountDownLatch done = new CountDownLatch(1);
			GameMidlet.display.callSerially(done::countDown);
			// Gives up after about 250 × 20 ms = 5 s, or at once when the MIDlet has ended and its
			// queue may never run.
			for (int wait = 0; !done.await(20, TimeUnit.MILLISECONDS); wait++) {
				if (wait > 250 || MIDletBridge.getCurrentMIDlet() != GameMidlet.midlet) {
					return;
				}
			}
			((Canvas) GameMidlet.display.getCurrent()).serviceRepaints();
		}
	}

	/** From wherever the game is, back to the main menu, then the level's controls screen through the level selection. */
	static GameCanvas play(int level) throws Exception {
		menu();
		// Four -1 presses put the selection on the first menu item from any of the five, and -5
		// opens the level selection.
		press(-1, -1, -1, -1, -5);
		// Fourteen -3 presses reach index 0 from any of the 15 levels. Then level - 1 presses of
		// -4 reach the level, e.g. 2 presses for level 3.
		times(-3, 14);
		times(-4, level - 1);
		press(-5);
		return GameMidlet.midlet.gameCanvas;
	}

	/** Another screen over the current canvas, then the canvas again, as an interruption does. */
	static void hideAndShow() throws Exception {
		Canvas shown = (Canvas) GameMidlet.display.getCurrent();
		// A new canvas, so that setCurrent really changes the screen and then changes it back.
		GameMidlet.display.setCurrent(new Canvas() {
			protected void paint(Graphics g) {
			}
		});
		settle();
		GameMidlet.display.setCurrent(shown);
		settle();
	}

	/** Back to the main menu, as the right soft key in a game does. */
	static MenuCanvas menu() throws Exception {
		LoadLavel.running = false;
		// Goes to the game canvas itself, on the event thread, whichever canvas is shown.
		GameMidlet.display.callSerially(() -> GameMidlet.midlet.gameCanvas.keyPressed(-7));
		settle();
		return GameMidlet.menuCanvas;
	}

	/** The level, past its controls screen, once the ball has landed. */
	static GameCanvas run(int level) throws Exception {
		play(level);
		press(-6);
		step(30);
		return GameMidlet.midlet.gameCanvas;
	}

	/** Game steps as the game's loop makes them: a world step and its paint, while it runs. */
	static void step(int steps) {
		GameCanvas game = GameMidlet.midlet.gameCanvas;
		// Stops early once the level is no longer running, e.g. after it is won or lost.
		for (int i = 0; i < steps && LoadLavel.IsRunning(); i++) {
			game.tick();
			game.serviceRepaints();
		}
	}

	/**
	 * The first body in world order with this shape id, or null once such bodies are removed.
	 */
	static Body body(int shapeId) {
		for (int i = 0; i < WorldInfo.BodyCount; i++) {
			if (WorldInfo.body[i].shape().getId() == shapeId) {
				return WorldInfo.body[i];
			}
		}
		return null;
	}

	/** Moves the ball there, in fixed point, standing still. */
	static void ballTo(int xFX, int yFX) {
		FXVector ball = Player.playerBody.positionFX();
		Player.playerBody.translate(new FXVector(xFX - ball.xFX, yFX - ball.yFX), WorldInfo.world.getTimestepFX());
		// Standing still comes from setDynamic, which clears the velocity in the stub.
		Player.playerBody.setDynamic(true);
	}

	/** Moves the ball to touch this body from above. */
	static void ballOn(Body target) {
		FXVector to = target.positionFX();
		// Vertex 0 lies on the bottom edge, so 2 × centre − its y is the top edge. For a body
		// centred at y 300 px and 20 px high, the top is at 290 and the ball goes to 283, since 7
		// << 8 is 7 px in the tests' fixed point.
		ballTo(to.xFX, 2 * to.yFX - target.getVertices()[0].yFX - (7 << 8));
	}

	/** The ball onto the first body of this shape, and two game steps. */
	static void hit(int shapeId) {
		ballOn(body(shapeId));
		step(2);
	}

	/** A new blank screen to paint on. */
	static Graphics g() {
		// Always 240 × 320, which find and rows take as the screen size.
		screen = Image.createImage(240, 320);
		return screen.getGraphics();
	}

	static int at(int x, int y) {
		int[] pixel = new int[1];
		screen.getRGB(pixel, 0, 1, x, y, 1, 1);
		// Alpha is dropped so that the value compares with colour().
		return pixel[0] & 0xffffff;
	}

	static int colour(String png) throws Exception {
		Image image = Image.createImage(png);
		int[] pixel = new int[1];
		// A picture's colour is that of its top-left pixel.
		image.getRGB(pixel, 0, 1, 0, 0, 1, 1);
		return pixel[0] & 0xffffff;
	}

	/** Where the last painted screen shows this picture's colour, or null. */
	static int[] find(String png) throws Exception {
		// Scans row by row from the top, so the first match is the topmost and then the leftmost.
		int colour = colour(png);
		for (int y = 0; y < 320; y++) {
			for (int x = 0; x < 240; x++) {
				if (at(x, y) == colour) {
					return new int[] { x, y };
				}
			}
		}
		return null;
	}

	static int[] rows(int y, int height) {
		int[] pixels = new int[240 * height];
		screen.getRGB(pixels, 0, 240, 0, y, 240, height);
		return pixels;
	}

	static Object field(Object owner, String name) throws Exception {
		// Only fields declared by the object's own class are found, not those of its superclasses.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
