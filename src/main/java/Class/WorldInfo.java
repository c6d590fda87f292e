package Class;

import java.io.IOException;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

public class WorldInfo {
	public static World world;
	public static Body[] body;
	public static int BodyCount;

	/**
	 * Loads the world file at this resource path.
	 * 
	 * @param path
	 */
	public static void loadworld(String path) {
		createWorld(path);
	}

	public static void createWorld(String path) {
		try {
			world = World.loadWorld(path);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		resetworld();
	}

	/**
	 * Takes the bodies again from the world, after one was removed.
	 */
	public static void resetworld() {
		body = world.getBodies();
		BodyCount = world.getBodyCount();
	}
}
