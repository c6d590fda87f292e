/*
 * Stand-in for the Emini physics engine's FXUtil, which no registry serves: written from
 * this game's calls only. Fixed point numbers keep SHIFT bits of fraction.
 */
package at.emini.physics2D.util;

public class FXUtil {

    public static final int SHIFT = 8;
    public static final int ONE = 1 << SHIFT;

    public static int toFX(int value) {
        return value << SHIFT;
    }

    /** A body's angle (fixed point radians) in whole degrees. */
    public static int angleInDegrees2FX(int angleFX) {
        return (int) Math.toDegrees((double) angleFX / ONE);
    }
}
