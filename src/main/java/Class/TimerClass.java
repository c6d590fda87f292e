/*
 * Timer task that repaints the loading canvas on each scheduled run.
 */
package Class;

import java.util.TimerTask;

public class TimerClass extends TimerTask {
	private LoadingCanvas loadingCanvas;

	public TimerClass(LoadingCanvas canvas) {
		loadingCanvas = canvas;
	}

	public void run() {
		loadingCanvas.repaint();
	}
}
