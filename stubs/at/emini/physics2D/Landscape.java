/*
 * Stand-in for the Emini physics engine's Landscape, which no registry serves: only what the
 * game's MyLandScap calls. This stand-in's worlds have no landscape lines, so there is
 * nothing to sort or reset.
 */
package at.emini.physics2D;

public class Landscape {

    public Landscape(Landscape landscape) {
    }

    protected void sortArrays() {
    }

    protected void resetContacts() {
    }
}
