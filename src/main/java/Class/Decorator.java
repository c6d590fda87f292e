/*
 * Loads eight decoration images once and draws one of them at a body's position. Each of D0 to D7
 * draws the image with the same digit, placing its top-left corner at the body's vertex 2. i6
 * comes from cloud_3.png and i7 from cloud.png.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Decorator {

    public Image i0,i1,i2,i3,i4,i5,i6,i7;

    public Decorator() {
        // All images load in one try block. If a file fails to load, that image and every image
        // after it in this order stay null, and drawing any of them throws NullPointerException.
        try {
            this.i0 =Image.createImage("/res/game/0.png");
            this.i1 =Image.createImage("/res/game/1.png");
            this.i2 =Image.createImage("/res/game/2.png");
            this.i3 =Image.createImage("/res/game/3.png");
            this.i4 =Image.createImage("/res/game/4.png");
            this.i5 =Image.createImage("/res/game/5.png");
            this.i7 =Image.createImage("/res/game/cloud.png");
            this.i6 =Image.createImage("/res/game/cloud_3.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }


    public void D0(Graphics g, Body b)
    {
        // Vertex 2 is the anchor point for every decoration, and MIDP treats anchor 0 as top-left,
        // so each body needs at least three vertices.
        FXVector[] positions = b.getVertices();
        g.drawImage(i0,positions[2].xAsInt(),positions[2].yAsInt(), 0);
    }
     public void D1(Graphics g, Body b)
    {
        FXVector[] positions = b.getVertices();
        g.drawImage(i1,positions[2].xAsInt(),positions[2].yAsInt(), 0);
    }
      public void D2(Graphics g, Body b)
    {
        FXVector[] positions = b.getVertices();
        g.drawImage(i2,positions[2].xAsInt(),positions[2].yAsInt(), 0);
    }
       public void D3(Graphics g, Body b)
    {
        FXVector[] positions = b.getVertices();
        g.drawImage(i3,positions[2].xAsInt(),positions[2].yAsInt(), 0);
    }
        public void D4(Graphics g, Body b)
    {
        FXVector[] positions = b.getVertices();
        g.drawImage(i4,positions[2].xAsInt(),positions[2].yAsInt(), 0);
    }
         public void D5(Graphics g, Body b)
    {
        FXVector[] positions = b.getVertices();
        g.drawImage(i5,positions[2].xAsInt(),positions[2].yAsInt(), 0);
    }

         public void D6(Graphics g, Body b)
         {
             FXVector[] positions = b.getVertices();
             g.drawImage(i6, positions[2].xAsInt(), positions[2].yAsInt(), 0);
        }

         public void D7(Graphics g, Body b)
         {
             FXVector[] positions = b.getVertices();
             g.drawImage(i7, positions[2].xAsInt(), positions[2].yAsInt(), 0);
        }


}
