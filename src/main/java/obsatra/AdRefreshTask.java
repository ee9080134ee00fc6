/*
 * Drives a ten-per-second timer loop for a GetFullScreenAdd, counting ticks and repainting it
 * while its timer runs.
 */
package obsatra;

final class AdRefreshTask implements Runnable {
	private final GetFullScreenAdd ad;
	
	AdRefreshTask(GetFullScreenAdd ad) {
		this.ad = ad;
	}
	
	public final void run() {
		GetFullScreenAdd.startTimer(ad);
		while (GetFullScreenAdd.isTimerRunning(ad)) {
			try {
				Thread.sleep(100);
				GetFullScreenAdd.incrementTimerCounter(ad);
				// Past 300 ticks of 100 ms (about 30 seconds), every further tick reports error
				// code 0 to the ad.
				if (GetFullScreenAdd.getTimerCounter(ad) > 300) {
					this.ad.adsReceivedError(0);
				}
				System.out.println("tCounter "+GetFullScreenAdd.getTimerCounter(ad));
				this.ad.repaint();
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
