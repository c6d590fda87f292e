/*
 * Stand-in for the Emini physics engine's FXVector, which no registry serves: written from
 * this game's calls only. A vector in fixed point (see FXUtil).
 */
package at.emini.physics2D.util;

public class FXVector {

    public int xFX;
    public int yFX;

    public FXVector(int xFX, int yFX) {
        this.xFX = xFX;
        this.yFX = yFX;
    }

    public static FXVector newVector(int xFX, int yFX) {
        return new FXVector(xFX, yFX);
    }

    public int xAsInt() {
        return xFX >> FXUtil.SHIFT;
    }

    public int yAsInt() {
        return yFX >> FXUtil.SHIFT;
    }
}
