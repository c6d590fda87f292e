/*
 * Runs a physics-driven level game on a full-screen canvas. What it paints and how input acts both
 * depend on the static screen code. showNotify starts a thread that calls tick roughly every
 * millis ms while rungame is set and a level is running; tick steps the shared physics world and
 * repaints. paint shifts the view to follow the player body, draws the tiled background and the
 * world, undoes the shift, then overlays the HUD, ads and the images for the current screen. Key
 * and pointer handlers turn input into soft-key and arrow actions that start, pause, retry or
 * advance levels, return to the menu, or push the player, mostly through static state shared with
 * LoadLavel, Player and MenuCanvas.
 */
package Class;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.PlayerListener;
import javax.microedition.midlet.MIDlet;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class GameCanvas extends Canvas implements Runnable,
		AdvertisementsListner, PlayerListener {

	public GraphicsWorld world;
	/**
	 * Target frame period in milliseconds; run sleeps whatever part of it a tick did not use.
	 */
	public static int millis = 50;
	public Collisi collisi;
	private Thread thread;
	private GameMidlet gameMidlet;
	public static int screenH;
	public static int screenW;
	private boolean ShowDetil = false;
	public static int score = 0;

	public static Advertisements advertisements = null;
	public static MIDlet Midlet;
	/**
	 * Screen codes used here: 0 controls text, gameScreen play, 2 full-screen ad, 3 game over, 4
	 * level complete, 5 final congratulations, 6 sprite frame.
	 */
	public static byte screen = 0;
	/**
	 * Level number used to build the path "/Lavel/<n>.phy"; advertisementsCallBack advances it and
	 * a return to the menu resets it to 0.
	 */
	public static int lavelConter = 1;
	public static Image bg;
	public static Image Game_Over;
	public static Image level_comp;
	public static Image Congrats;
	public static Image coin_1;
	public static Image pause;
	public static Image tryAgain;
	public static Image nextLevel;
	public static Image ok;
	public static Image TuchImage;
	public static Image left;
	public static Image Right;
	public static Image background_transparent;
	/**
	 * paint switches to game over (screen 3) when this reaches 0; retry and menu reset it to 3.
	 */
	public static int life = 3;
	public static Sprite sprite;
	public static byte gameScreen = 1;
	public static boolean rungame = false;
	private byte cont;
	private ScrollableTextFieldExt fieldExt;
	public static int scoreIncreser = 5;
	/**
	 * paint turns a value of exactly 100 into one extra life and resets it to 0.
	 */
	public static int lifescore;

	/**
	 * Reads MenuCanvas.topaddHight and MenuCanvas.midlet, so those must already be set; an
	 * IOException skips every later load and is only printed.
	 */
	public GameCanvas() {
		this.setFullScreenMode(true);
		screenH = this.getHeight();
		screenW = this.getWidth();
		collisi = new Collisi();
		try {
			bg = Image.createImage("/res/game/bg.png");
			Game_Over = Image.createImage("/res/game/Game-Over.png");
			Congrats=Image.createImage("/res/game/Congrats.png");
			level_comp = Image.createImage("/res/game/level-comp.png");
			pause =Image.createImage("/res/menu/pause.png");
			nextLevel=Image.createImage("/res/game/nextLevel.png");
			tryAgain=Image.createImage("/res/game/tryAgain.png");
			ok=Image.createImage("/res/game/ok.png");
			TuchImage=Image.createImage("/res/game/TuchImage.png");
			left =Image.createImage("/res/game/left.png");
			Right=Image.createImage("/res/game/right.png");
			fieldExt = new ScrollableTextFieldExt();
			fieldExt.setWidthHeight(CommanFunctions.getPercentage(screenW, 70),190);
			fieldExt.setXYCordinate(CommanFunctions.getPercentage(screenW, 20),MenuCanvas.topaddHight + 50);
			fieldExt.setText(" Control ! 1. Press/Touch left to move left. !"
					+ " 2. Press/Touch right to move right. !"
					+ "  3. Press/Touch up to move up. ! ");
			advertisements = Advertisements.getInstanse(MenuCanvas.midlet,screenW, screenH, this, this,GameMidlet.isRFWP);

			background_transparent = Image.createImage("/res/game/messageBox1.png");
			// Box image is scaled to screen width minus 20 and screen height minus (twice the top
			// ad height plus 10); on 240x320 with a 50 px ad that is 220x210.
			background_transparent = CommanFunctions.scale(background_transparent, screenW - 20,screenH - (advertisements.getTopAddHeight() * 2 + 10));

		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public void playerUpdate(javax.microedition.media.Player player, String event, Object eventData) {
	}

	/**
	 * The camera offset is half the clip size minus the player position, clamped so y stays in
	 * [-(480 - clipHeight), 0] and x stays at or below 0. With clipHeight 320, a player at y=100
	 * gives 60, clamped to 0; y=450 gives -290, clamped to -160. Physics simulation is then
	 * limited to transx plus or minus 400.
	 */
	public void translateToBall(Graphics g) {
		int trans = -WorldInfo.world.findBodyById(Player.playerID)
				.positionFX().yAsInt()
				+ g.getClipHeight() / 2;
		int transx = -WorldInfo.world.findBodyById(Player.playerID)
				.positionFX().xAsInt()
				+ g.getClipWidth() / 2;
		if (trans > 0)
			trans = 0;
		if (trans < -(480 - g.getClipHeight()))
			trans = -(480 - g.getClipHeight());

		if (transx > 0)
			transx = 0;
		g.translate(transx, trans);

		world.setSimulationArea(transx - 400, transx + 400);

	}

	/**
	 * Recomputes the offset with the same clamps and translates by its negation, so overlays after
	 * it draw in screen coordinates.
	 */
	public void translateBack(Graphics g) {
		int trans = -WorldInfo.world.findBodyById(Player.playerID)
				.positionFX().yAsInt()
				+ g.getClipHeight() / 2;
		int transx = -WorldInfo.world.findBodyById(Player.playerID)
				.positionFX().xAsInt()
				+ g.getClipWidth() / 2;
		if (trans > 0)
			trans = 0;
		if (trans < -(480 - g.getClipHeight()))
			trans = -(480 - g.getClipHeight());

		if (transx > 0)
			transx = 0;

		// undo the camera translation applied in translateToBall
		g.translate(-transx, -trans);

	}

	protected void paint(Graphics g) { // main Paint()
		
		advertisements.setAdvertisementsListner(this);
		translateToBall(g);
		// Eleven background copies (j = 0..4000 step 400) starting at minus twice the image width.
		for (int j = 0; j <= 4000; j += 400) {
			g.drawImage(bg, -(bg.getWidth() * 2) + j, 0, 0);
		}
		// The world is stepped for landscape collisions and drawn only during play with a live
		// player body, or behind the controls text on screen 0.
		if ((screen == gameScreen && !Player.isPlayerBodyNull) || screen == 0) {

			collisi.playerCollisionWithLandscape();
			world.draw(g);

			if (lifescore == 100) {
				life++;
				lifescore = 0;
			}
			if (life == 0) {
				screen = 3;
			}
		}
		translateBack(g);

		if (LoadingCanvas.isTouchSupport) {

			g.drawImage(TuchImage, screenW/2,  screenH-(MenuCanvas.topaddHight+TuchImage.getHeight()/2),Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(left, 0,  (screenH/2),Graphics.LEFT | Graphics.TOP);
			g.drawImage(Right, screenW,  (screenH/2),Graphics.RIGHT | Graphics.TOP);
		}
		if (screen == gameScreen) {
			g.setColor(0x000000);
			g.drawString("score:" + score, screenW - 100,
					advertisements.getTopAddHeight(), 0);
			g.drawString("life:" + life, screenW - 100,
					advertisements.getTopAddHeight() + 15, 0);
			// The best score is read from configuration on every play frame; an empty value counts
			// as 0 and is overwritten when the current score is higher.
			String str = Configuration.Get("score");
			int s = 0;
			if (str.length() > 0) {
				s = Integer.parseInt(str);
			}
			if (s < score) {
				Configuration.Set("score", "" + score);
			}
		}
		
		if (screen == 0 && screen!=1) {
		 	fieldExt.paint(g);	
		}

		advertisements.drawAdds(g, 0, screenH);
		
		if(screen==0){
			g.setColor(0x000000);
			g.drawImage(ok,0,screenH, Graphics.BOTTOM | Graphics.LEFT);
		}
		// Game over resets the score and freezes the player body by zeroing its elasticity and
		// making it non-dynamic.
		if (screen == 3) {
			score=0;
			LoadLavel.running = false;
			Player.isPlayerBodyNull = true;
			Player.playerBody.shape().setElasticity(0);
			Player.playerBody.setDynamic(false);
			g.drawImage(Game_Over, screenW / 2, screenH / 2, Graphics.HCENTER |Graphics.VCENTER);
			g.drawImage(tryAgain, 0, screenH, Graphics.BOTTOM | Graphics.LEFT);
			g.drawImage(MenuCanvas.backButton, screenW,screenH, Graphics.RIGHT | Graphics.BOTTOM);
		}
		// During play, the left soft area shows pause while running, or retry and back while
		// paused.
		if(screen==gameScreen){
			if(LoadLavel.running){ g.drawImage(pause,0, screenH,Graphics.BOTTOM | Graphics.LEFT);}
			else if(!LoadLavel.running) {
				g.drawImage(tryAgain,0, screenH,Graphics.BOTTOM | Graphics.LEFT);g.drawImage(MenuCanvas.backButton, screenW,screenH, Graphics.RIGHT | Graphics.BOTTOM);}
		}
		if (screen == 4) {//levelComplete wala screen
			LoadLavel.running = false;
			Player.isPlayerBodyNull = true;
			g.drawImage(level_comp, screenW / 2, screenH / 2,Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(nextLevel,0, screenH, Graphics.BOTTOM | Graphics.LEFT);
			g.drawImage(MenuCanvas.backButton, screenW,
					screenH, Graphics.RIGHT | Graphics.BOTTOM);
		}
		if (screen == 5) {
			g.drawImage(Congrats, screenW / 2, screenH / 2,Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(
					MenuCanvas.backButton,
					screenW,
					screenH,
					Graphics.RIGHT | Graphics.BOTTOM);
			LoadLavel.running = false;

		}
        if (screen == 6) {
        	this.levelCompleteAnimationScreen(g);
		}
		// If the full-screen ad cannot be drawn, the callback is invoked directly so play still
		// moves on to screen 4 or 5.
		if (screen == 2) {
			advertisements.setShowFullScreenAdd(true);
			if (!advertisements.drawFullScreenAdd(g)) {
				this.advertisementsCallBack(Advertisements.skipAddCode);
			}
		}
		if (screen != 2) {
			advertisements.setShowFullScreenAdd(false);
		}

	}

	private void levelCompleteAnimationScreen(Graphics g) {
		Player.sprite.setRefPixelPosition(screenW / 2, screenH / 2);
		Player.sprite.setFrame(1);
		Player.sprite.paint(g);
	}

	public void setWorld(GraphicsWorld world) {
		this.world = world;
	}

	/**
	 * A new thread is started on every show; run keeps looping only while the thread field points
	 * to itself, so an older loop ends at its next check.
	 */
	protected void showNotify() {
		thread = new Thread(this);
		thread.start();

	}

	protected void hideNotify() {
	}

	public void run() {
		long sleep = 0;
		long start = 0;
		while (world != null && rungame && thread == Thread.currentThread()) {
			start = System.currentTimeMillis();

			if (LoadLavel.IsRunning()) {
				tick();
			}
			// If a tick took 20 ms, the loop sleeps 30; if it took 70, the result of -20 is raised
			// to 0.
			sleep = millis - (System.currentTimeMillis() - start);
			sleep = Math.max(sleep, 0);
			try {
				Thread.sleep(sleep);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}

	public void tick() {
		if (world != null) {
			WorldInfo.world.tick();
		}
		repaint();
	}

	protected void keyPressed(int keyCode) {
		switch (keyCode) {

		// Ignored on the ad screen and on screen 0 while a level runs; otherwise it resets the
		// player, enemy and game flags, loads the menu level and shows the menu canvas.
		case Constants.RIGHT_SOFT_KEY:
			if(screen== 2){

			} else{
				if(LoadLavel.running){ if(screen==0)return;}
				advertisements.selectAdds(false,false);
 
				Player.isPlayerBodyNull= false;
				Player.isPlayerDestroyed = false;
				Player.playerWithShieldPower = false;
				Player.isTouchWithThorn = false;
				Player.conter = 2;
				Bote.boteInteractive = false;
				EnemmyThorn.isCollisionWithCaughtEnemy = false;
 
				Player.prev = 0;
				Player.Diff = 0;
 
				score=0;
				life=3;
				screen=0;
				lavelConter=0;
				MenuCanvas.runnable = true;
				LoadLavel.Displayed = false;
				LoadLavel.running = false;
				MenuCanvas.lavelSectionScreen = false;
				MenuCanvas.screen = 1;// back to mainMenu screen
				LoadLavel.loadLevel("/Lavel/menu.phy");
				LoadLavel.DisplayGameMenuCanva();
			}
			break;
		// Screen 0 starts play, and during play it toggles pause and resume. Screens 3 and 4
		// reload level lavelConter: on 4 the callback has already advanced it, so the next level
		// loads; on 3 the same level is retried. A higher level number is first recorded as
		// unlocked.
		case Constants.LEFT_SOFT_KEY:
			advertisements.selectAdds(false,false);
			if(screen==0){
				screen=gameScreen;

				LoadLavel.StartGame();
			}
			else if(screen==gameScreen && LoadLavel.running){
				LoadLavel.pauseGame();
			}
			else if(screen==gameScreen && !LoadLavel.running){
				LoadLavel.StartGame();
			}
			else if (screen==3 || screen==4) {
			
			if(LevelSelection.getUnlockedLevel()<lavelConter){
				LevelSelection.setUnlockedLevel(lavelConter);
			}
			
			life=3;
			scoreIncreser=5;

			Player.isPlayerBodyNull = false;
			Player.isPlayerDestroyed = false;
			Player.isTouchWithThorn = false;

			Player.conter = 2;
			Player.playerWithShieldPower = false;
			Bote.boteInteractive = false;
			EnemmyThorn.isCollisionWithCaughtEnemy = false;

			Player.prev = 0;
			Player.Diff = 0;
			screen=gameScreen;
			LoadLavel.loadLevel("/Lavel/" + lavelConter + ".phy");
			LoadLavel.running = true;
			LoadLavel.DisplayGame();
		} 
			break;

		case Constants.RIGHT_KEY:
			if(LoadLavel.running){Player.applyForceRight();}
			break;

		case Constants.LEFT_KEY:
			if(LoadLavel.running){Player.applyForceLeft();}
			break;

		// Up and down keys move the ad selection, push the player while running, and scroll the
		// controls text on screen 0.
		case Constants.DOWN_KEY:
			advertisements.selectAdds(false,true);
			if(LoadLavel.running){Player.applyForceDown();}
			if(screen==0 && screen!=1){fieldExt.scrollDown();}
			break;

		case Constants.UP_KEY:
			advertisements.selectAdds(true,false);
			if(LoadLavel.running){Player.applyForceUp();}
			if(screen==0 && screen!=1){fieldExt.scrollUp();}

			break;

		default:
		}
		// Every key not stopped by an early return reaches the ads and triggers a repaint.
		advertisements.keyPressed(keyCode);
		this.repaint();

	}

	/**
	 * Called after the full-screen ad: on the last level it shows congratulations (5). Otherwise
	 * it shows level complete (4) and advances the level, e.g. Maxlavel 10 and lavelConter 3 give
	 * screen 4 and level 4.
	 */
	public void advertisementsCallBack(int code) {
		if (lavelConter == LoadLavel.Maxlavel) {
			screen = 5;
		} else {
			screen = 4;
			lavelConter++;
		}

		this.repaint();
	}

	public void doRepaint() {
	}
	private int touchYcord = 0;//ScrollTextField k lye define ki 
	private int touchCounter = 0;
	/**
	 * A back-button-sized area at the bottom right acts as the right soft key (except on the ad
	 * screen), and at the bottom left as the left soft key. Other touches go to the ads and,
	 * during play, to steering: with screenW 240, x below 60 pushes left, x above 180 pushes
	 * right, and the bottom centre strip pushes up.
	 */
	protected void pointerPressed(int x, int y) {
		touchYcord = y;
		this.touchCounter = 0;
		if (screen!=2 && (x > (screenW - MenuCanvas.backButton.getWidth()) && x < screenW && y > (screenH - MenuCanvas.backButton.getHeight()) && y < screenH))
		{this.keyPressed(Constants.RIGHT_SOFT_KEY);return;}//back button for all screens
		if ((x < (MenuCanvas.backButton.getWidth()) && y > (screenH - MenuCanvas.backButton.getHeight()) && y < screenH))
			{this.keyPressed(Constants.LEFT_SOFT_KEY);return;}//left soft button for all screens
		this.advertisements.pointerPressed(x, y);

		if (screen==gameScreen){
			if(x > 0 && x < (screenW/4) && y > MenuCanvas.topaddHight && y < (screenH-MenuCanvas.topaddHight)){
				 this.keyPressed(Constants.LEFT_KEY);
			}
			else if(x > (screenW - (screenW/4)) && x < screenW && y > MenuCanvas.topaddHight && y < (screenH-MenuCanvas.topaddHight)){
				this.keyPressed(Constants.RIGHT_KEY);
			}
			else if(x >(screenW /4) && x < (screenW-(screenW /4)) && y > (screenH-(MenuCanvas.topaddHight+TuchImage.getHeight())) && y < (screenH-MenuCanvas.topaddHight)){
					this.keyPressed(Constants.UP_KEY);
			}
		else{return;}
			}
	}
	

	/**
	 * Every fourth drag event on screen 0 scrolls the text, comparing the current y with the press
	 * point: above it scrolls up, otherwise down.
	 */
	protected void pointerDragged(int x, int y) {
		this.touchCounter++;
		if ((this.touchCounter % 4) == 0) {
			if (this.touchYcord > y) {
				if(screen==0){keyPressed(Constants.UP_KEY);this.repaint();}
				
			} else {
				if(screen==0){keyPressed(Constants.DOWN_KEY);this.repaint();}
			}
		}
	}

}
