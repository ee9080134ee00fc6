/*
 * Runs on its own thread to fetch two banner ads through IADView, storing the first as the
 * canvas's top image and link and the second as the bottom image and link, then repaints the
 * canvas. Any exception ends the fetch quietly, so fields set before the failure keep their new
 * values and the repaint is skipped.
 */
package app;

import InneractiveSDK.IADView;

import java.util.Vector;

import javax.microedition.lcdui.Image;

final class BannerAdLoader implements Runnable {
	private final CPGameCanvas canvas;

	BannerAdLoader(CPGameCanvas gameCanvas) {
		this.canvas = gameCanvas;
	}

	public final void run() {
		Vector _imageBank = null;
		try {
			_imageBank = IADView.getBannerAdData(canvas.midlet);
			if (_imageBank != null) {
				CPGameCanvas.topAdd = (Image) _imageBank.elementAt(0);
				// Reserves the banner height plus two pixels, so a 48-pixel image sets 50.
				CPGameCanvas.setTopAddHeight(canvas, CPGameCanvas.topAdd.getHeight() + 2);
				System.out.println("topAdd  "+CPGameCanvas.topAdd.getHeight());
				CPGameCanvas.topAddURL = (String) _imageBank.elementAt(1);
			}
			_imageBank = IADView.getBannerAdData(canvas.midlet);
			if (_imageBank != null) {
				CPGameCanvas.bottomAdd = (Image) _imageBank.elementAt(0);
				CPGameCanvas.bottomAddURL = (String) _imageBank.elementAt(1);
			}
			canvas.myPaint();
		} catch (Exception e) {
		}
	}
}
