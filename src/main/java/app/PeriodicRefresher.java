/*
 * Loops forever on its own thread, waiting 15 seconds before each call to CPGameCanvas.triggerAds;
 * an interrupt during the wait prints the trace and ends the loop.
 */
package app;

final class PeriodicRefresher implements Runnable {
	
	private final CPGameCanvas canvas;

	PeriodicRefresher(CPGameCanvas canvas) {
		this.canvas = canvas;
	}

	public final void run() {
		try {
			while (true) {
				Thread.sleep(1000 * 15);
				CPGameCanvas.triggerAds(canvas);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
