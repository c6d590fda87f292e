/*
 * Static helpers for an integer percentage and for pixel-level scaling and rotation, each reading
 * an Image through getRGB and rebuilding it with createRGBImage, alpha kept.
 */
package Class;

import javax.microedition.lcdui.Image;

public class CommanFunctions {

	public static int getPercentage(int value, int percent) {
		// Multiplies before dividing so small percents survive truncation, e.g. 250 at 40 gives
		// 10000/100 = 100.
		return (value * percent) / 100;
	}

	/**
	 * A new image of this width and height, transparency kept.
	 */
	public static Image scale(Image image, int width, int height) {
		int w = image.getWidth();
		int h = image.getHeight();
		int[] in = new int[w * h];
		image.getRGB(in, 0, w, 0, 0, w, h);
		int[] out = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Nearest-neighbour pick of the proportional source pixel, e.g. halving width 100
				// to 50 reads source x = 2x.
				out[y * width + x] = in[(y * h / height) * w + x * w / width];
			}
		}
		return Image.createRGBImage(out, width, height, true);
	}

	/**
	 * The image turned by this many degrees about its centre, on a transparent square that holds it.
	 */
	public static Image rotateImage(Image image, int degrees) {
		int w = image.getWidth();
		int h = image.getHeight();
		int[] in = new int[w * h];
		image.getRGB(in, 0, w, 0, 0, w, h);
		int size = (int) Math.sqrt(w * w + h * h) + 1;
		int[] out = new int[size * size];
		double cos = Math.cos(Math.toRadians(degrees));
		double sin = Math.sin(Math.toRadians(degrees));
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				double dx = x - size / 2.0;
				double dy = y - size / 2.0;
				// Maps each output pixel back into the source, so no gaps appear; pixels landing
				// outside stay 0, fully transparent.
				int sx = (int) Math.floor(dx * cos + dy * sin + w / 2.0);
				int sy = (int) Math.floor(-dx * sin + dy * cos + h / 2.0);
				if (sx >= 0 && sx < w && sy >= 0 && sy < h) {
					out[y * size + x] = in[sy * w + sx];
				}
			}
		}
		return Image.createRGBImage(out, size, size, true);
	}
}
