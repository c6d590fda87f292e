/*
 * Stand-in for the Emini physics engine's Collision, which no registry serves. The game's
 * Collisi extends it and only reads the bodies' contacts, so it holds nothing.
 */
package at.emini.physics2D;

public class Collision {
}
