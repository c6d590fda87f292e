/*
 * Splits text into display lines and paints the ones that fit inside a grey box, from a scroll
 * index onward. Width must be set before setText, because wrapping measures against the current
 * width; setText also resets scrolling to the first line.
 */
package Class;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ScrollableTextFieldExt {
	private int x;
	private int y;
	private int width;
	private int height;
	private Vector lines = new Vector();
	private int topLine = 0;
	private Font font = Font.getFont(Font.FACE_PROPORTIONAL,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public void setWidthHeight(int w, int h) {
		width = w;
		height = h;
	}

	public void setXYCordinate(int xCord, int yCord) {
		x = xCord;
		y = yCord;
	}

	/**
	 * A '!' in the text ends a line; a longer line wraps to the width.
	 */
	public void setText(String text) {
		lines.removeAllElements();
		topLine = 0;
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf('!', start);
			if (end < 0) {
				end = text.length();
			}
			// Consecutive '!' marks yield an empty line, while a trailing '!' adds none because
			// the loop then ends.
			wrap(text.substring(start, end).trim());
			start = end + 1;
		}
	}

	private void wrap(String line) {
		while (font.stringWidth(line) > width) {
			int cut = line.lastIndexOf(' ');
			// Steps back through spaces until the prefix fits; a cut of 0 or -1 means no usable
			// break, so the rest is added whole and overflows.
			while (cut > 0 && font.stringWidth(line.substring(0, cut)) > width) {
				cut = line.lastIndexOf(' ', cut - 1);
			}
			if (cut <= 0) {
				break;
			}
			lines.addElement(line.substring(0, cut));
			line = line.substring(cut + 1);
		}
		lines.addElement(line);
	}

	public void paint(Graphics g) {
		g.setColor(0x808080);
		g.fillRect(x, y, width, height);
		g.setColor(0);
		g.setFont(font);
		int lineY = y;
		// Stops before a line that would cross the box's bottom, so no partial line is drawn.
		for (int i = topLine; i < lines.size() && lineY + font.getHeight() <= y + height; i++) {
			g.drawString((String) lines.elementAt(i), x + 2, lineY, Graphics.TOP | Graphics.LEFT);
			lineY += font.getHeight();
		}
	}

	public void scrollDown() {
		if (topLine < lines.size() - 1) {
			topLine++;
		}
	}

	public void scrollUp() {
		if (topLine > 0) {
			topLine--;
		}
	}
}
