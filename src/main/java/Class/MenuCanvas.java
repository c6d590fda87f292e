/*
 * Drives the game's main menu as a full-screen canvas: a thread started in showNotify calls tick
 * about every millis ms, which advances the shared physics world and repaints. The static screen
 * field picks what paint draws: 1 is the menu world, 2 is help or high score chosen by
 * selectedIndex, aboutScreen is the about page, and 3 is a full-screen ad. Choosing high score,
 * about or help first sets screen 3, and advertisementsCallBack then moves on to 2 or aboutScreen.
 * Level selection is drawn over all of these while lavelSectionScreen is true. Touches on menu
 * bodies or on the back button are turned into keyPressed calls.
 */
package Class;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

/**
 * The canvas is both the ad view and the ad listener; paint registers it again as listener on
 * every frame, so skipped ads always return to advertisementsCallBack.
 */
public class MenuCanvas extends Canvas implements Runnable, AdvertisementsListner {
	
	GraphicsWorld world;
	/**
	 * Target frame period in ms; run sleeps for what is left after tick, so a tick taking 20 ms is
	 * followed by a 30 ms sleep.
	 */
	public static int millis = 50;
	public static int screen = 1;//1 means Game Menu Screen
	public static int aboutScreen = 4;
	int screenW;
	int screenH;
	/**
	 * Top of the privacy-policy image as last painted on the about screen; pointerPressed
	 * hit-tests against it, so it holds 0 until that screen has been painted once.
	 */
	int ppYcord=0;
	 public static Image[] menuImage = new Image[7];
	 public static Image pPolicy,pPolicy_sel,splash,selected,unselected,backButton;
	
	private Thread thread;
	/**
	 * When false the loop keeps running but skips tick, so neither the world nor the screen is
	 * updated.
	 */
	public static boolean runnable = true;
	/**
	 * Menu item: 0 play, 1 high score, 2 about, 3 help, 4 exit. Keys keep it within 0..4; a touch
	 * on a body with shape id 5 can set 5.
	 */
	public static int selectedIndex = 0;// store selected index
	public static Advertisements advertisements;
	private ScrollableTextFieldExt fieldExt;
	/**
	 * Whether the privacy-policy image has focus on the about screen; UP and DOWN toggle it and OK
	 * opens the policy only while it is set.
	 */
	private boolean iPPolicySel = false;
	private Font font = Font.getFont(Font.FACE_PROPORTIONAL,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);
	/**
	 * Height of the ad strip; panels start 50 px below it and leave the same margin at the bottom.
	 */
	public static int topaddHight;
	public static GameMidlet midlet;
	public static boolean lavelSectionScreen = false;
	public LevelSelection levelSelection;
	public static int unlockedLavel = 1;
	/**
	 * The run loop only continues while this is true and world has been set.
	 */
	public static boolean runmenu = false;
	public static boolean isSaundActivate = false;
	
	public MenuCanvas(GameMidlet m) {
		midlet = m;
		setFullScreenMode(true);
		screenW = getWidth();
		screenH = getHeight();
		advertisements = Advertisements.getInstanse(midlet, screenW, screenH, this,this,GameMidlet.isRFWP);
		topaddHight = advertisements.getBottomAddHeight();//get Bottom add hight
		fieldExt = new ScrollableTextFieldExt();//create  TextField Object for "Help"
		// Help box is 70% of the screen width and 190 px tall, e.g. 168 px wide on a 240 px
		// screen.
		fieldExt.setWidthHeight(CommanFunctions.getPercentage(screenW, 70), 190);
		fieldExt.setXYCordinate(CommanFunctions.getPercentage(Constants.CANVAS_WIDTH, 10), topaddHight+50);

		levelSelection = new LevelSelection(screenW,screenH,LoadLavel.Maxlavel,this);
		// An IOException stops loading at the failing image, leaving it and all later images null;
		// it is only printed.
		try {
			
			pPolicy = Image.createImage("/res/menu/privacyPolicy.png");// load Privacy policy  Image
			pPolicy_sel = Image.createImage("/res/menu/privacyPolicy_sel.png");// load Privacy policy  Image
			splash = Image.createImage("/res/game/bg.png");// Background Splash
			// Scaled to the canvas size so the centred draw in paint covers the whole screen.
			splash = CommanFunctions.scale(splash, getWidth(), getHeight());
	        		selected = Image.createImage("/res/menu/select.png");
	        		unselected = Image.createImage("/res/menu/unselect.png");
	        		backButton = Image.createImage("/res/menu/back.png");
	        		menuImage[0] = Image.createImage("/res/menu/play.png");// play image
	        		menuImage[1] = Image.createImage("/res/menu/high_score.png");// high score image
	        		menuImage[2] = Image.createImage("/res/menu/about.png");// about image
	        		menuImage[3] = Image.createImage("/res/menu/help.png");// help image
	        		menuImage[4] = Image.createImage("/res/menu/exit.png");// exit image
	        		menuImage[5] = Image.createImage("/res/menu/M3.png");// more image
	        		menuImage[6] = Image.createImage("/res/menu/soundOn.png");// soundOn image
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}	

	protected void paint(Graphics g) {
		
		System.out.println("isSaundActivate"+isSaundActivate);
         		
         		// set Addvertisements call back Reference
		advertisements.setAdvertisementsListner(this);
         		//paint back ground image
        		g.drawImage(splash, screenW / 2, screenH / 2, Graphics.VCENTER|Graphics.HCENTER);

		// Help and high-score panels are painted before the ad strip, so the bottom ad stays on
		// top of them.
		if (screen == 2) {//screen =2 means draw Help or highscor
			
			if (selectedIndex == 3) { // paint  fieldExt | Help
				fieldExt.paint(g);
			}
			else if (selectedIndex == 1) { // paint "High Score"
				g.setColor(0x808080);
				// Panel height subtracts the top offset twice; with screenH 320 and an ad height
				// of 30 the panel is 320 - 160 = 160 px tall.
				g.fillRect(15, topaddHight+50,  screenW-30, screenH-(topaddHight+50)*2);
				String str = Configuration.Get("score");
				int s = 0;
				// An empty stored score skips parsing and shows "HighScore=" with nothing after
				// it.
				if (str.length() > 0) {
					s = Integer.parseInt(str);
				}
				g.setColor(0);
				g.drawString("HighScore=" + str,
						getWidth() / 2, getHeight()/2, Graphics.TOP | Graphics.HCENTER);
			}
		}
		// Every screen except the full-screen ad resets the clip, turns the full-screen ad off and
		// draws the bottom ad.
		if (screen != 3) {		//not draw full screen ad 
                g.setClip(0, 0, screenW , screenH);
			advertisements.setShowFullScreenAdd(false);
			advertisements.setShowBottomAdd(true);
			
			advertisements.drawAdds(g, 0, screenH);
		}
		
		
		// Level selection is drawn over whatever screen is set, and the ad is drawn again
		// afterwards so it stays visible.
		if (lavelSectionScreen) {
			levelSelection.paint(g);
			advertisements.drawAdds(g, 0, screenH);
		}
		else if (screen == 1) {//paint Game Menu 1=Menu
			// setWorld must have been called before the menu is painted, since world is
			// dereferenced here.
			world.draw(g);
		}
		else if(screen == 2)//screen =2 means draw Help or highscor
		{//do nothing because all ready draw
			
	}
		else if (screen == aboutScreen) {
			g.setColor(0x808080);
			g.fillRect(15, topaddHight+50,  screenW-30, screenH-(topaddHight+50)*2);
			if(pPolicy != null)
			{
				//create space to draw privacy policy
				int abtYcord = screenH / 2 - (font.getHeight() * 2 + pPolicy.getHeight());
				if(!iPPolicySel){
				// The image sits in the fifth row, below the four text lines spaced font height
				// plus 5 apart.
				g.drawImage(pPolicy, screenW / 2, abtYcord + 4
						* (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
				}
				else {
					g.drawImage(pPolicy_sel, screenW / 2, abtYcord + 4
							* (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
				}
				g.setColor(0);
				g.drawString(ConfigValue.AppNAme, screenW / 2, abtYcord,
						Graphics.TOP | Graphics.HCENTER);
				g.drawString(ConfigValue.AppVer, screenW / 2, abtYcord + font.getHeight()
						+ 5, Graphics.TOP | Graphics.HCENTER);
				g.drawString("Developed By", screenW / 2, abtYcord + 2
						* (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
				g.drawString(ConfigValue.VenderName, screenW / 2, abtYcord + 3
						* (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
				// Saved so pointerPressed can hit-test the image at the position it was drawn.
				ppYcord = abtYcord + 4
				* (font.getHeight() + 5);
			}
			else
			{
				int abtYcord = screenH / 2 - font.getHeight() * 2;
				g.drawString(ConfigValue.AppNAme, screenW / 2, abtYcord,
						Graphics.TOP | Graphics.HCENTER);
				g.drawString(ConfigValue.AppVer, screenW / 2, abtYcord + font.getHeight()
						+ 5, Graphics.TOP | Graphics.HCENTER);
				g.drawString("Developed By", screenW / 2, abtYcord + 2
						* (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
				g.drawString(ConfigValue.VenderName, screenW / 2, abtYcord + 3
						* (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
			}
		}
		else if (screen == 3) {
			advertisements.setShowFullScreenAdd(true);
			// If no full-screen ad can be drawn, the code acts as if it was skipped and goes
			// straight on to the chosen screen.
			if (!advertisements.drawFullScreenAdd(g)) {
				advertisementsCallBack(Advertisements.skipAddCode);		
		
			}
		}
		// On level selection the back button is only drawn on touch devices, but pointerPressed
		// checks its area on every screen.
		if (screen == 2|| screen == aboutScreen || (lavelSectionScreen && LoadingCanvas.isTouchSupport)) {	
			g.drawImage(backButton, screenW, screenH, Graphics.BOTTOM | Graphics.RIGHT);// draw "Back Button with "ok"				
		}
	}

	public void setWorld(GraphicsWorld world) {		
		this.world = world;
	}

	protected void showNotify() {		
		// Each showNotify starts a new thread; the loop condition thread == currentThread makes
		// any earlier loop exit once it is replaced.
		thread = new Thread(this);
		thread.start();
	}

	protected void hideNotify() {
	}

	public void run() {
		long sleep = 0;
		long start = 0;
		while (world != null && runmenu && thread == Thread.currentThread()) { // run game loop
			start = System.currentTimeMillis();
			if (runnable) {
				tick();
			}
			// Sleeps for the rest of the frame period; a tick longer than millis gives a negative
			// value, which is clamped to 0.
			sleep = millis - (System.currentTimeMillis() - start);
			sleep = Math.max(sleep, 0);
			try {
				Thread.sleep(sleep); // delay frame
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void tick() {
		if (world != null) {
			// Advances WorldInfo.world, not the world field; the field only decides whether a step
			// happens.
			WorldInfo.world.tick(); // calculate next game state
		}
		repaint(); // draw world
	}

	public void keyPressed(int key) {
		
		// On level selection every key except the right soft key goes to LevelSelection; the right
		// soft key falls through to the switch and leaves the screen.
		if (lavelSectionScreen && key != Constants.RIGHT_SOFT_KEY) {
			LevelSelection.keyPressed(key);
			
		}
		else
		switch (key) {

		case Constants.RIGHT_SOFT_KEY:
			// Returns to the menu from help, high score, about or level selection.
			if (screen == 2 || screen == aboutScreen) {
				screen = 1;
			}
			
			else if (lavelSectionScreen) {
					lavelSectionScreen = false;
					screen=1;
			}
			advertisements.selectAdds(false, false);
			break;

		case Constants.OK_KEY:
			if (screen == 1) {
			
				if (selectedIndex == 0) {// START selected
					lavelSectionScreen = true;
				} else if (selectedIndex == 1) {// HIGHSCOR selected
					// High score, about and help all go through the full-screen ad first;
					// advertisementsCallBack then picks the real screen from selectedIndex.
					screen = 3;
				}

				else if (selectedIndex == 2) {// about selected
					screen = 3;
				}

				else if (selectedIndex == 3) {// help selected
					
					screen = 3;
					fieldExt.setText(" Control ! 1. Press/Touch left to move left. ! 2. Press/Touch right to move right. ! "
					+ " 3. Press/Touch up to move up. ! ");
				}

				else if (selectedIndex == 4) {// EXIT selected
					midlet.midpStop();
				}
			}
			// Checked after the menu branch, so OK on the about screen opens the policy only while
			// the image has focus.
			if ((screen == aboutScreen)&&(iPPolicySel)) {
				GameMidlet.midlet.iOpenUrl(Constants.privacy_Policy_URL);
		    }
			break;
		case Constants.DOWN_KEY:
			// Moves down the menu up to item 4; on other screens or at the last item, DOWN changes
			// the ad selection instead.
			if (selectedIndex < 4 && screen == 1) {
				selectedIndex++;
				advertisements.selectAdds(false, false);
			} else {
				advertisements.selectAdds(false, true);
			}
			if (screen == 2) {
				advertisements.selectAdds(true, false);
				advertisements.selectAdds(false, true);
				fieldExt.scrollDown();
			}
			else if (screen == aboutScreen) {
				// DOWN and UP both toggle focus between the policy image and the ad.
				if (iPPolicySel) {
					iPPolicySel = false;
					advertisements.selectAdds(false, true);
				}
				else {
					iPPolicySel = true;
					advertisements.selectAdds(false, false);
				}
			}
			break;
		case Constants.UP_KEY:
			if (selectedIndex > 0 && screen == 1) {
				selectedIndex--;
				advertisements.selectAdds(false, false);
			} else {
				advertisements.selectAdds(true, false);
			}
			if (screen == 2) {
				fieldExt.scrollUp();
				advertisements.selectAdds(false, true);
				advertisements.selectAdds(true, false);
			}else if (screen == aboutScreen) {
				if (iPPolicySel) {
					iPPolicySel = false;
					advertisements.selectAdds(true, false);
				}
				else {
					iPPolicySel = true;
					advertisements.selectAdds(false, false);
				}
			}
			break;
		default:
		}
		// Every key is also passed to the ads, then the screen is repainted.
		advertisements.keyPressed(key);
		doRepaint();
	}
	
	// ---------------- Start Game on selected level -----------------
	
	public void startGame(String lavel){
		// Loads the level first so that DisplayGame has it, then sets the Displayed flag.
		LoadLavel.loadLevel(lavel);
		LoadLavel.DisplayGame();
		LoadLavel.Displayed = true;
	}
	
	/**
	 * touchYcord keeps the press position; drags compare against this start point, not the
	 * previous drag point.
	 */
	private int touchYcord = 0,touchCounter=0;
	protected void pointerPressed(int x, int y) {
		touchYcord = y;
		touchCounter = 0;
		// The back button on level selection is checked first, so a tap there never reaches
		// LevelSelection.
		if(lavelSectionScreen && x > (screenW-backButton.getWidth())
				&& y > (screenH - backButton.getHeight()) && y < (screenH) )
		{
			keyPressed(Constants.RIGHT_SOFT_KEY);
			return;
		}
		if (lavelSectionScreen) {
			LevelSelection.pointerPressed(x, y);
		}
		else if (screen == 1 ) {
			// A tap hits a body when it lies inside a square of side 2*radius around the body
			// centre, shifted by the world translation; the body's shape id becomes selectedIndex
			// and OK is sent.
			for (int i = 0; i < WorldInfo.BodyCount; i++) {
				if (x > WorldInfo.body[i].positionFX().xAsInt()
						- GraphicsWorld.radius + GraphicsWorld.transx
						&& x < (WorldInfo.body[i].positionFX().xAsInt()
								+ GraphicsWorld.radius + GraphicsWorld.transx)
								&& y > WorldInfo.body[i].positionFX().yAsInt()
										- GraphicsWorld.radius + GraphicsWorld.transy
										&& y < WorldInfo.body[i].positionFX().yAsInt()
										+ GraphicsWorld.radius + GraphicsWorld.transy) {
					if (WorldInfo.body[i].shape().getId() == 0) {
						selectedIndex = 0;
						keyPressed(Constants.OK_KEY);
					} else if (WorldInfo.body[i].shape().getId() == 1) {

						selectedIndex = 1;
						keyPressed(Constants.OK_KEY);
					} else if (WorldInfo.body[i].shape().getId() == 2) {

						selectedIndex = 2;
						keyPressed(Constants.OK_KEY);
					} else if (WorldInfo.body[i].shape().getId() == 3) {

						selectedIndex = 3;
						keyPressed(Constants.OK_KEY);

					}else if (WorldInfo.body[i].shape().getId() == 4) {

						selectedIndex = 4;
						keyPressed(Constants.OK_KEY);

					}else if (WorldInfo.body[i].shape().getId() == 5) {

						selectedIndex = 5;
						keyPressed(Constants.OK_KEY);

					}
				}
			}
		}
		else if (screen == aboutScreen) {
			// Uses ppYcord from the last paint; the x range is the image width centred on the
			// screen.
			if (pPolicy != null && x > getWidth() / 2 - pPolicy.getWidth() / 2
					&& x < getWidth() / 2 + pPolicy.getWidth() / 2 && y > ppYcord
					&& y < (ppYcord + pPolicy.getHeight())) {
				try {
					midlet.platformRequest("http://vendor.example/privacypolicy.html");
				} catch (ConnectionNotFoundException ex) {
					ex.printStackTrace();
				}
			}
		}
		// The back-button area is checked on every screen and returns before the ads see the tap.
		if (x > (screenW-backButton.getWidth())
				 && y > (screenH - backButton.getHeight()) && y < (screenH)) {
			keyPressed(Constants.RIGHT_SOFT_KEY);
			return;
		}
		advertisements.pointerPressed(x, y);
	}

	protected void pointerDragged(int x, int y) {
		touchCounter++;
		// Only every fourth drag event counts, so 8 drag events give 2 scroll steps; dragging
		// above the start point sends UP, below it DOWN, and only while help is selected.
		if(touchCounter%4 == 0){
			if (touchYcord > y) {
				if (selectedIndex == 3) {
					keyPressed(Constants.UP_KEY);
				}
			} else {
				if (selectedIndex == 3) {
					keyPressed(Constants.DOWN_KEY);

				}
			}
		}
	}

	/**
	 * The code passed in is ignored; selectedIndex 2 leads to the about screen, any other value to
	 * screen 2.
	 */
	public void advertisementsCallBack(int i) {
		if(selectedIndex != 2 ){
			screen = 2;
		} else {
			screen = aboutScreen;
		}

			repaint();

	}
	public void doRepaint() {
		repaint();
	}
}
