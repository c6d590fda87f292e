/*
 * Stand-in for the Emini physics engine's Contact, which no registry serves: the two bodies
 * that touched in the last step.
 */
package at.emini.physics2D;

public class Contact {

    private Body body1;
    private Body body2;

    Contact(Body body1, Body body2) {
        this.body1 = body1;
        this.body2 = body2;
    }

    public Body body1() {
        return body1;
    }

    public Body body2() {
        return body2;
    }
}
