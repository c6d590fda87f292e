/*
 * Stand-in for the Emini physics engine's Body, which no registry serves: written from this
 * game's calls only. Its position is the centre of its shape, in fixed point; it has no
 * rotation.
 */
package at.emini.physics2D;

import java.util.Vector;

import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.FXVector;

public class Body {

    int id;
    Shape shape;
    FXVector position;
    FXVector velocity = new FXVector(0, 0);
    boolean dynamic;
    boolean interacting = true;
    Vector contacts = new Vector();

    Body(int id, Shape shape, int x, int y) {
        this.id = id;
        this.shape = shape;
        position = new FXVector(FXUtil.toFX(x), FXUtil.toFX(y));
    }

    public int getId() {
        return id;
    }

    public Shape shape() {
        return shape;
    }

    public FXVector positionFX() {
        return position;
    }

    /** The corners: [0] bottom-right, [1] bottom-left, [2] top-left, [3] top-right. */
    public FXVector[] getVertices() {
        int halfW = FXUtil.toFX(shape.width) / 2;
        int halfH = FXUtil.toFX(shape.height) / 2;
        int x = position.xFX;
        int y = position.yFX;
        return new FXVector[] { new FXVector(x + halfW, y + halfH), new FXVector(x - halfW, y + halfH),
                new FXVector(x - halfW, y - halfH), new FXVector(x + halfW, y - halfH) };
    }

    public void translate(FXVector move, int timestepFX) {
        position.xFX += move.xFX * timestepFX >> FXUtil.SHIFT;
        position.yFX += move.yFX * timestepFX >> FXUtil.SHIFT;
    }

    public void applyAcceleration(FXVector acceleration, int timestepFX) {
        velocity.xFX += acceleration.xFX * timestepFX >> FXUtil.SHIFT;
        velocity.yFX += acceleration.yFX * timestepFX >> FXUtil.SHIFT;
    }

    public Contact[] getContacts() {
        Contact[] result = new Contact[contacts.size()];
        contacts.copyInto(result);
        return result;
    }

    public void setInteracting(boolean interacting) {
        this.interacting = interacting;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
        velocity.xFX = velocity.yFX = 0;
    }

    public int rotation2FX() {
        return 0;
    }

    boolean touches(Body other) {
        for (int i = 0; i < contacts.size(); i++) {
            Contact contact = (Contact) contacts.elementAt(i);
            if (contact.body1() == other || contact.body2() == other) {
                return true;
            }
        }
        return false;
    }
}
