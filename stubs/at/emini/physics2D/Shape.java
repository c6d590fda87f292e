/*
 * Stand-in for the Emini physics engine's Shape, which no registry serves: written from this
 * game's calls only. A circle (radius) or a box (width x height), in pixels.
 */
package at.emini.physics2D;

public class Shape {

    int id;
    boolean box;
    int radius;
    int width;
    int height;
    /** percent of the speed into a body that a bounce gives back */
    int elasticity = 50;

    Shape(int id, int radius) {
        this.id = id;
        this.radius = radius;
        width = height = 2 * radius;
    }

    Shape(int id, int width, int height) {
        this.id = id;
        box = true;
        this.width = width;
        this.height = height;
        radius = Math.min(width, height) / 2;
    }

    public int getId() {
        return id;
    }

    public int getBoundingRadiusSquare() {
        return box ? (width * width + height * height) / 4 : radius * radius;
    }

    public void setElasticity(int elasticity) {
        this.elasticity = elasticity;
    }
}
