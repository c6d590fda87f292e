package Class;

import at.emini.physics2D.Landscape;

/**
 * Landscape subclass that makes sortArrays and resetContacts callable through public methods.
 */
public class MyLandScap extends Landscape {

	public MyLandScap(Landscape land) {
		super(land);
	}

	/**
	 * Re-sorts the landscape's internal arrays.
	 */
	public void sort() {
		sortArrays();
	}

	/**
	 * Resets the landscape contacts.
	 */
	public void reset() {
		resetContacts();
	}

}
