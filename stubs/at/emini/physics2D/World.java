/*
 * Stand-in for the Emini physics engine's World, which no registry serves: written from this
 * game's calls only. A world file is plain text, a body a line, its id the line's order:
 *   circle SHAPE_ID X Y RADIUS [dynamic] [ghost]
 *   box SHAPE_ID X Y WIDTH HEIGHT [dynamic] [ghost]
 * X Y is the centre in pixels, y growing downwards; "dynamic" bodies fall and bounce,
 * the others stay where they are put; "ghost" bodies touch nothing. Lines starting with # are
 * comments. A moving body collides as a circle of its shape's radius.
 */
package at.emini.physics2D;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import at.emini.physics2D.util.FXUtil;

public class World {

    /** pixels per step, per step */
    static final double GRAVITY = 0.25;
    /** the farthest a body moves between two collision checks, in pixels */
    static final double SUB_STEP = 4;

    Vector bodies;
    private int areaLeft = Integer.MIN_VALUE;
    private int areaRight = Integer.MAX_VALUE;

    public World() {
        bodies = new Vector();
    }

    /** A world that shares the given world's bodies. */
    public World(World world) {
        bodies = world.bodies;
    }

    public static World loadWorld(String path) throws IOException {
        InputStream in = World.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException("no world file " + path);
        }
        StringBuffer text = new StringBuffer();
        for (int c = in.read(); c != -1; c = in.read()) {
            text.append((char) c);
        }
        in.close();
        World world = new World();
        Vector words = new Vector();
        StringBuffer word = new StringBuffer();
        text.append('\n');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c > ' ') {
                word.append(c);
                continue;
            }
            if (word.length() > 0) {
                words.addElement(word.toString());
                word.setLength(0);
            }
            if (c == '\n') {
                world.addBody(words);
                words.removeAllElements();
            }
        }
        return world;
    }

    private void addBody(Vector words) {
        if (words.isEmpty() || ((String) words.elementAt(0)).startsWith("#")) {
            return;
        }
        boolean box = "box".equals(words.elementAt(0));
        int[] numbers = new int[box ? 6 : 5];
        for (int i = 1; i < numbers.length; i++) {
            numbers[i] = Integer.parseInt((String) words.elementAt(i));
        }
        Shape shape = box ? new Shape(numbers[1], numbers[4], numbers[5]) : new Shape(numbers[1], numbers[4]);
        Body body = new Body(bodies.size(), shape, numbers[2], numbers[3]);
        body.dynamic = words.contains("dynamic");
        body.interacting = !words.contains("ghost");
        bodies.addElement(body);
    }

    public int getBodyCount() {
        return bodies.size();
    }

    public Body[] getBodies() {
        Body[] result = new Body[bodies.size()];
        bodies.copyInto(result);
        return result;
    }

    public Body findBodyById(int id) {
        for (int i = 0; i < bodies.size(); i++) {
            Body body = (Body) bodies.elementAt(i);
            if (body.id == id) {
                return body;
            }
        }
        return null;
    }

    /** Takes the body out, with the contacts that other bodies have with it. */
    public void removeBody(Body body) {
        bodies.removeElement(body);
        body.contacts.removeAllElements();
        for (int i = 0; i < bodies.size(); i++) {
            Vector contacts = ((Body) bodies.elementAt(i)).contacts;
            for (int j = contacts.size() - 1; j >= 0; j--) {
                Contact contact = (Contact) contacts.elementAt(j);
                if (contact.body1() == body || contact.body2() == body) {
                    contacts.removeElementAt(j);
                }
            }
        }
    }

    public int getTimestepFX() {
        return FXUtil.ONE;
    }

    /** Only dynamic bodies between these x (pixels) move. */
    public void setSimulationArea(int left, int right) {
        areaLeft = left;
        areaRight = right;
    }

    /** One step: each dynamic body falls, moves, and bounces off what it overlaps. */
    public void tick() {
        for (int i = 0; i < bodies.size(); i++) {
            ((Body) bodies.elementAt(i)).contacts.removeAllElements();
        }
        for (int i = 0; i < bodies.size(); i++) {
            Body body = (Body) bodies.elementAt(i);
            int x = body.position.xAsInt();
            if (!body.dynamic || x < areaLeft || x > areaRight) {
                continue;
            }
            body.velocity.yFX += (int) (GRAVITY * FXUtil.ONE);
            int fastest = Math.max(Math.abs(body.velocity.xFX), Math.abs(body.velocity.yFX));
            int steps = 1 + (int) (fastest / (SUB_STEP * FXUtil.ONE));
            for (int step = 0; step < steps; step++) {
                body.position.xFX += body.velocity.xFX / steps;
                body.position.yFX += body.velocity.yFX / steps;
                for (int j = 0; j < bodies.size(); j++) {
                    Body other = (Body) bodies.elementAt(j);
                    if (other != body && body.interacting && other.interacting) {
                        collide(body, other);
                    }
                }
            }
        }
    }

    /**
     * Pushes the moving circle out of the other body, turns its speed back, and records the
     * contact on both, the newest contact first.
     */
    private void collide(Body body, Body other) {
        double x = (double) body.position.xFX / FXUtil.ONE;
        double y = (double) body.position.yFX / FXUtil.ONE;
        double otherX = (double) other.position.xFX / FXUtil.ONE;
        double otherY = (double) other.position.yFX / FXUtil.ONE;
        double r = body.shape.radius;
        double normalX;
        double normalY;
        double depth;
        if (!other.shape.box) {
            normalX = x - otherX;
            normalY = y - otherY;
            double distance = Math.sqrt(normalX * normalX + normalY * normalY);
            depth = r + other.shape.radius - distance;
            if (distance == 0) {
                normalY = -(distance = 1);
            }
            normalX /= distance;
            normalY /= distance;
        } else {
            double halfW = other.shape.width / 2.0;
            double halfH = other.shape.height / 2.0;
            double dx = x - otherX;
            double dy = y - otherY;
            if (Math.abs(dx) < halfW && Math.abs(dy) < halfH) {
                // centre inside the box: out through the nearest side
                double outX = halfW - Math.abs(dx);
                double outY = halfH - Math.abs(dy);
                normalX = outX < outY ? (dx < 0 ? -1 : 1) : 0;
                normalY = outX < outY ? 0 : (dy < 0 ? -1 : 1);
                depth = r + Math.min(outX, outY);
            } else {
                normalX = dx - Math.max(-halfW, Math.min(halfW, dx));
                normalY = dy - Math.max(-halfH, Math.min(halfH, dy));
                double distance = Math.sqrt(normalX * normalX + normalY * normalY);
                depth = r - distance;
                normalX /= distance;
                normalY /= distance;
            }
        }
        if (depth <= 0) {
            return;
        }
        body.position.xFX += (int) (normalX * depth * FXUtil.ONE);
        body.position.yFX += (int) (normalY * depth * FXUtil.ONE);
        double speedIn = body.velocity.xFX * normalX + body.velocity.yFX * normalY;
        if (speedIn < 0) {
            double turn = speedIn * (100 + body.shape.elasticity) / 100;
            body.velocity.xFX -= (int) (turn * normalX);
            body.velocity.yFX -= (int) (turn * normalY);
        }
        if (!body.touches(other)) {
            Contact contact = new Contact(body, other);
            body.contacts.insertElementAt(contact, 0);
            other.contacts.insertElementAt(contact, 0);
        }
    }
}
