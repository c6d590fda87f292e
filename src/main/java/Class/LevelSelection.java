/*
 * Shows the level chooser as a grid of five tiles per row, with unlocked levels numbered and the
 * rest drawn locked. Keys, taps and drags move a selected index and start the chosen level. The
 * constructor derives the layout from the screen size into static fields, and paint and
 * pointerPressed step through the grid the same way, using rowStep for the row height. The highest
 * unlocked level is stored through Configuration under levelun and cached in unlocked.
 */
package Class;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LevelSelection {
	public static int screenWidth;
	public static int screenHeight;
	public static Image background;
	public static Image UnlockLevel;
	public static Image LockedLevel;
	public static int unlocked = 1;
	public static Font font;
	public static int Xcord;
	public static int Ycord;
	
	public static int selectIndex = 0;
	public static int MaxLevel;
	public static String levelun = "levelun";
	public static int topAdHeight;
	String val;
	int  prvy = 0;
	public LevelSelection(int width, int height,int maxLevel,MenuCanvas mc ) {
		menuCanvas = mc;
		screenWidth = width;
		screenHeight = height;
		MaxLevel = maxLevel;
		// The ad strip is the top 20% of the height, for example 64 on a 320-pixel screen; the
		// grid starts 10 pixels above its bottom edge.
		topAdHeight = (screenHeight * 20)/100;
		 
		unlocked = getUnlockedLevel();
		
		font = Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD,Font.SIZE_SMALL);
		try
		{
			UnlockLevel = Image.createImage("/res/splash/UnlockLevel.png");
			// Tiles are square at 14% of the width and gaps are 5%, so a 240-wide screen gives
			// 33-pixel tiles, 12-pixel gaps and columns at x = 12, 57, 102, 147 and 192.
			UnlockLevel = CommanFunctions.scale(UnlockLevel, (screenWidth * 14) / 100, (screenWidth * 14) / 100);
			
			LockedLevel = Image.createImage("/res/splash/LockedLevel.png");
			LockedLevel = CommanFunctions.scale(LockedLevel, (screenWidth * 14) / 100, (screenWidth * 14) / 100);
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}

			gap = Xcord = (screenWidth * 5) / 100;
		
		if( screenHeight > 240)
			Ycord = (topAdHeight-10);
		else
			Ycord = (topAdHeight -10);
		// Writes the value just read back to storage, so the key holds at least 1 after
		// construction.
		setUnlockedLevel(unlocked);
	}
	
	public static void setUnlockedLevel(int level)
	{
		Configuration.Set(levelun, "" + level);
		unlocked = getUnlockedLevel();
	}
	
	public static int getUnlockedLevel()
	{
		int unl_lev = 1;
		String temp = Configuration.Get(levelun);
		// An empty stored value maps to level 1; a non-numeric value makes parseInt throw
		// NumberFormatException.
		if (temp.length () > 0)
		{
			unl_lev = Integer.parseInt (temp);
		}
		else
			unl_lev = 1;
		
		return unl_lev;
	}
	
	public static int Sycord;
	
	public void paint(Graphics g)
	{
		int Tycord = Ycord;
		int Txcord= Xcord;
			for(int i=0; i<MaxLevel; i++)
			{
				// The highlight square is filled before the tile image so the image covers it, and
				// Sycord keeps the y of the selected tile's row.
				if(selectIndex==i)
				{
					g.setColor(0x00FF33);
					g.fillRect(Txcord, Tycord, (screenWidth * 14) / 100, (screenWidth * 14) / 100);
					Sycord = Tycord;
				}
				// Indices are zero-based, so with unlocked = 3, indices 0 to 2 show numbers 1 to
				// 3.
				if(i < unlocked)
				{
					g.drawImage(UnlockLevel, Txcord, Tycord, 0);
					g.setColor(0);
					
					g.drawString("" + (i + 1), Txcord + UnlockLevel.getWidth()/2,Tycord + UnlockLevel.getHeight()/2 - font.getHeight()/2, Graphics.TOP | Graphics.HCENTER);
				}
				else
				{
					g.drawImage(LockedLevel, Txcord, Tycord, 0);
					
					
				}
				
				// Locked tiles also step by UnlockLevel's width. After every fifth tile, x returns
				// to the left margin and y moves down one row.
				Txcord += UnlockLevel.getWidth() + gap;
				if((i+1)%5 == 0)
				{
					Txcord=Xcord;
					
					Tycord += rowStep();
				}
			}	
			
		
		
	}
	
	/**
	 * How far down the next row of levels lies: painted and touched alike.
	 */
	private static int rowStep()
	{
		if(screenHeight > 240)
			return UnlockLevel.getHeight() + gap;
		return UnlockLevel.getHeight() + 2;
	}
	
	public static int levelNo = 1;
	
	public static void keyPressed(int keyCode)
	{
		 if(keyCode == Constants.LEFT_KEY )
		{

			if(selectIndex> 0) 
			{
				selectIndex--;
			}
			
		}
		else if(keyCode == Constants.RIGHT_KEY)
		{
			if(selectIndex < MaxLevel-1)
			{
				selectIndex ++;
			}
		}
		else if(keyCode == Constants.UP_KEY)
		{
			// Up and down move a whole row of five, and the guards keep the index within 0 to
			// MaxLevel-1. For example, with MaxLevel 12, index 6 moves down to 11 but index 7
			// stays put.
			if(selectIndex > 4)
			{
				selectIndex -= 5;
			}
		}
		else if(keyCode == Constants.DOWN_KEY )
		{
			if(selectIndex < MaxLevel-5)
			{
				selectIndex += 5;
			}
		}
		else if((keyCode == Constants.OK_KEY) )
		{
			
			// A match happens only when selectIndex is below unlocked, so OK on a locked tile does
			// nothing. levelNo stays zero-based while the file path is one-based, so index 2 loads
			// /Lavel/3.phy.
			for(int i=0; i<unlocked; i++)
			{
				if(selectIndex == i)
				{
					levelNo = selectIndex;
					
					int lavel = selectIndex+1 ;
					GameCanvas.lavelConter = lavel;
					
					MenuCanvas.runnable = false;
					
					GameMidlet.menuCanvas.startGame("/Lavel/"+lavel+".phy");
				}
				
			
			}
			
		}
			
	}
	
	public static	int gap;
	public static MenuCanvas menuCanvas;
	public static String[] Level = {
		"/res/level/level_1.txt",
		"/res/level/level_2.txt",
		"/res/level/level_3.txt",
		"/res/level/level_4.txt",
		"/res/level/level_5.txt",
		"/res/level/level_6.txt",
		"/res/level/level_7.txt",
		"/res/level/level_8.txt",
		"/res/level/level_9.txt",
		"/res/level/level_10.txt",
		
	};
	
	public static void pointerPressed(int x,int y) {
		System.out.println("pointerPressed selection");
		int Tycord = Ycord;
		int Txcord= Xcord;
			// Only unlocked tiles are hit-tested, and the bounds are strict, so a tap on a tile's
			// edge pixel misses. A hit selects the tile and starts it through the OK key path.
			for(int i=0; i<unlocked; i++)
			{
				if(y>Tycord&&y<(Tycord+UnlockLevel.getHeight())&&x>Txcord&&x<(Txcord+UnlockLevel.getWidth()))
				{
					selectIndex = i;
					System.out.println("click on "+i);
					keyPressed(Constants.OK_KEY);
				}
				
				Txcord += UnlockLevel.getWidth() + gap;
				if((i+1)%5 == 0)
				{  
					Txcord=Xcord;
					Tycord += rowStep();}
			}
	}

	protected void  pointerDragged(int  x,  int  y) 
	{
		// A drag of more than 10 pixels since the last event moves the selection one row. A prvy
		// of 0 counts as no previous point, so the first event only records y.
		if(y > prvy+10 && prvy!=0)
		{
			keyPressed(Constants.DOWN_KEY);
		}
		else if(y < prvy-10 && prvy!=0)
		{
			keyPressed(Constants.UP_KEY);
		}
			
		prvy = y;
	}
	
	public void SetMaxLevel(int maxLevel)
	{
		MaxLevel = maxLevel;
	}
	
	public int getSelectIndex()
	{
		return selectIndex;
	}
	
}
