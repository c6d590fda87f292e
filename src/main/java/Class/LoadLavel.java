/*
 * Holds static state and switches the display between the menu and a level, each time wrapping the
 * current WorldInfo.world in a new GraphicsWorld. Displayed tells GraphicsWorld.draw, through
 * IsDisplayed, whether to paint level bodies or the menu; DisplayGame sets it and returntoMainMenu
 * clears it. midlet is set by the constructor and must be in place before DisplayGame reads its
 * gameCanvas.
 */
package Class;


public class LoadLavel {
	/*		---------    GLobal Varible Declaration    ------    */
	static GameMidlet midlet;
	static boolean running = false;
	static boolean Displayed=false;
	public static  String  Lavel = "/Lavel/1.phy";
	public static  String  Lave2 = "/Lavel/2.phy";
	public static int Maxlavel = 15;
	
	/*		-------------    It's a Constructure    -------        */
	LoadLavel(GameMidlet gameMidlet )
	{
		midlet = gameMidlet;
		
	}
	
	/**
	 * Loads a level into the world.
	 * 
	 * @param path
	 */
	static public void loadLevel(String path) 
	{
		
		WorldInfo.loadworld(path);
		
	}

	public static void DisplayGame() 
	{
		GameCanvas.rungame=true;
		MenuCanvas.runmenu=false;
		
		midlet.gameCanvas.setWorld(new GraphicsWorld(WorldInfo.world));
	
		
		
		GameMidlet.display.setCurrent(midlet.gameCanvas);
		
		
		Displayed = true;
		
	}

	public static void DisplayGameMenuCanva() 
	{
		MenuCanvas.runmenu=true;
		GameCanvas.rungame=false;
		GameMidlet.menuCanvas.setWorld(new GraphicsWorld(WorldInfo.world));
		GameMidlet.display.setCurrent(GameMidlet.menuCanvas);
		
		
	}

	public static void StartGame() 
	{
		running = true;
	}

	public static void pauseGame() 
	{
		running = false;
	}

	
	
	public static boolean IsRunning() 
	{
		return running;
	}
	
	public static boolean IsDisplayed() 
	{
		return Displayed;
	}

	
	public void returntoMainMenu()
	{
		
		Displayed = false;
	}
	
}
