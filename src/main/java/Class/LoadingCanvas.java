/*
 * Shows a full-screen intro. A Timer runs TimerClass every second while paint counts its own calls
 * in conter to advance the screens. The first five paints show main centred on black, later ones
 * show the splash scaled to the screen, and from the tenth paint on a prompt appears and
 * timerClass is cancelled. A key press or tap after that point loads the menu world and hands the
 * display to the menu canvas.
 */
package Class;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;

public class LoadingCanvas extends Canvas {

	private Image main;
	private Image splash;

	public GameMidlet midlet;
	private Timer t;
	private TimerClass timerClass;
	private int conter = 0;
	private int screenH;
	private int screenW;
	public boolean flag = false;
	private Font font = Font.getFont(Font.FACE_SYSTEM,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public static boolean isTouchSupport = false;

	public LoadingCanvas(GameMidlet gameMidlet, boolean flg) {

	  setFullScreenMode(true);
	  this.midlet = gameMidlet;

	  screenH = getHeight();
	  screenW = getWidth();
	
		timerClass = new TimerClass(this);
		startTimer();
		loadImage();
	}

	private void loadImage() {
		try {

			main = Image.createImage("/res/splash/main.png");

			splash = Image.createImage("/res/splash/splash.png");
			splash = CommanFunctions.scale(splash, screenW, screenH);

		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	protected void paint(Graphics g) {

		g.setFont(font);

		if (conter < 5)
		{
			g.setColor(0);
			g.fillRect(0, 0, screenW, screenH);
		    g.drawImage(main, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
		}

		if (conter >= 5)
		{
			g.drawImage(splash, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
		}
		
		if (conter >= 10)
		{
		    // Screens 128 pixels wide or less get a shorter prompt on a thinner bar.
		    if (screenW > 128) {
				g.setColor(0);
				g.fillRect(0, (screenH - (font.getHeight() + 20)), screenW, font.getHeight() + 20);

				g.setColor(0xffffff);
				g.drawString("Press any key/Touch screen", screenW / 2, screenH - (font.getHeight() + 10),Graphics.HCENTER | Graphics.TOP);
		    } else
		    {
			   g.setColor(0);
			   g.fillRect(0, getHeight() - (font.getHeight() + 5), getWidth(),
						font.getHeight() + 5);

			   g.setColor(0xffffff);
			   g.drawString("Press any key", getWidth() / 2, getHeight()
						- (font.getHeight() + 8), Graphics.HCENTER | Graphics.TOP);
		    }
			timerClass.cancel();
		}
       
		
	    conter++;
	}

	private void startTimer()
	{
		if (t == null)
		{
			t = new Timer();
			t.schedule(timerClass, 0, 1000);
		}
	}

	protected void keyPressed(int key)
	{
		// The timer is cancelled on any key; before the tenth paint the key does nothing else but
		// request a repaint.
		t.cancel();
		if (conter >= 10)
		{
			WorldInfo.createWorld("/Lavel/menu.phy");
			
			LoadLavel.DisplayGameMenuCanva();
		}
		repaint();
	}

	protected void pointerPressed(int x, int y)
	{
		// Any tap records touch support, both here and in Advertisements, before the bounds check
		// runs.
		isTouchSupport = true;
		Advertisements.setIsTouchSupport(true);
		if(x >= 0 && x <= screenW && y >= 0 && y <= this.getHeight())
		{
			if(conter >= 10)
			{
				keyPressed(Constants.OK_KEY);
			}
		}
	}
}
