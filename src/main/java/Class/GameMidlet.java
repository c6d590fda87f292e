/*
 * Builds the display, world info and level loader, reads the JAD properties, and decides whether
 * the ad-enabled mode is on from a value stored under "CheckADD". When that value is not "Yes", it
 * shows a loading canvas and asks the server over HTTP; a "Yes" reply stores the flag, creates the
 * canvases and launches the start ad, and any other reply creates the canvases and sets the
 * loading canvas flag. When the flag is already stored, it creates the canvases and launches the
 * ad at once. midpStop exits immediately without the flag, or shows an end ad with it.
 */
package Class;

import at.emini.physics2D.World;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class GameMidlet extends MIDlet implements FullScreenAdsObserver {
	public GameCanvas gameCanvas;
	public static Display display;
	static World realWorld;
	private WorldInfo worldInfo;
	public static MenuCanvas menuCanvas;
	/**
	 * Holds the stored "CheckADD" value and is compared case-insensitively with pasString.
	 */
	public static String isRFWP = "";
	public static String pasString = "Yes";
	public static GameMidlet midlet;
	private String Add = "CheckADD";
	/**
	 * Set only when this run received "Yes" from the server.
	 */
	private boolean currentSessionFindValue = false;
	private String ourHomePageURL = "http://publisher.example/apps";
	private GetFullScreenAdd getFullScreenAdd;
	LoadLavel loadLavel;

	public GameMidlet() {
		display = Display.getDisplay(this);
		worldInfo = new WorldInfo();
		loadLavel =  new LoadLavel(this);
		GameCanvas.Midlet = this;
		LoadLavel.midlet=this;
		readConfig();
		
		System.out.println("loding Canvas0");
		midlet = this;

		String str = "";
		try {
			// An IOF property of "No" stores the flag first, so the server check that follows is
			// skipped.
			if (ConfigValue.isOFi.equalsIgnoreCase("No")) {
				isRFWP = pasString;
				Configuration.Set(Add, pasString);
			}		
			
			isRFWP = Configuration.Get(Add);// checkValue
			if (!isRFWP.equalsIgnoreCase(pasString)) {
				LoadingCanvas loadingCanvas = new LoadingCanvas(this, false); 
				display.setCurrent(loadingCanvas);
				System.out.println("loding Canvas1");

				
				// A failed request or a null reply becomes an empty string, which is not treated
				// as "Yes".
				try {
					str = HTTPPost.instance().HttpByPost();
				} catch (Exception ex) {

				}

				if (str == null) {
					str = "";
				}

				if (str.equalsIgnoreCase(pasString)) {
					currentSessionFindValue = true;
					isRFWP = pasString;
					
					Configuration.Set(Add, pasString);

					this.createCanvases();

					this.launchAdd();

				}

				else
				{
						this.createCanvases();
					 loadingCanvas.flag=true;
				
				
				}
			}
			else// laod ads
			{
				createCanvases();
				launchAdd();
			}
						
		} catch (Exception e) {

		}

	}

	public void callMainCanvas() {
		display.setCurrent(menuCanvas);
	}

	public void startApp() {
	}

	private void readConfig() {
		// Handling application properties information
		try {
			// (whatever you have set in the .jad)
			ConfigValue.AppVer = "Version "+this.getAppProperty("MIDlet-Version");
			ConfigValue.VenderName = this.getAppProperty("MIDlet-Vendor");
			ConfigValue.AppNAme = this.getAppProperty("MIDlet-Name");
			ConfigValue.SmId = this.getAppProperty("SMID");
			ConfigValue.OnOffPath = this.getAppProperty("STATS");
			ConfigValue.isOFi = this.getAppProperty("IOF");
			ConfigValue.Zid = this.getAppProperty("ZID");
			ConfigValue.innerID = this.getAppProperty("IA-X-appID");
			ConfigValue.WwwPath = this.getAppProperty("WWWD");

			// Parsed last, so a non-numeric SMID leaves the other properties already set.
			ConfigValue.SmIdint = Integer.parseInt(ConfigValue.SmId);
		} catch (Exception ex) {
		}
	}

	/**
	 * An empty or non-http URL is replaced by the home page; errors from platformRequest are
	 * ignored.
	 */
	public void iOpenUrl(String URL) {
		System.out.println("iOpenUrl " + URL);
		if (URL.length() == 0 || !URL.startsWith("http")) {
			URL = this.ourHomePageURL;
		}

		try {
			System.out.println("iOpenUrl " + URL);
			this.platformRequest(URL);
		} catch (Exception e) {

		}

	}

	private void launchAdd() {

		getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint,
				ConfigValue.OnOffPath, this);

		getFullScreenAdd.showAtStart();

	}

	/**
	 * The menu canvas is created first because the GameCanvas constructor reads MenuCanvas static
	 * fields.
	 */
	private void createCanvases() {
		menuCanvas = new  MenuCanvas(this);
		gameCanvas = new GameCanvas();
	}

	/**
	 * Called when the game should be paused. Stops the game loop.
	 */
	public void pauseApp() {
		GameCanvas.rungame = false;

	}

	/**
	 * Called when the game should terminate. Informs the application
	 * management software via {@link #notifyDestroyed()}.
	 * 
	 * @param unconditional passed on by the caller; not used here
	 */
	public void destroyApp(boolean unconditional) {
		notifyDestroyed();

	}

	public void startMainApp() {
		if (isRFWP.equalsIgnoreCase(pasString) && !currentSessionFindValue) {
			display.setCurrent(new LoadingCanvas(this, true));		
		}
		else {
			display.setCurrent(new LoadingCanvas(this, true));
		}
	}

	public void ExisMainApp() {
		this.destroyApp(currentSessionFindValue);
	}

	/**
	 * Without the flag the app exits at once; with it, a new GetFullScreenAdd shows the
	 * end-of-session ad.
	 */
	public void midpStop() {
		if (!isRFWP.equalsIgnoreCase(pasString))
		{
			destroyApp(true);
		} else {
			getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint,
					ConfigValue.OnOffPath, this);

			getFullScreenAdd.showAtEnd();
		}
	}

}
