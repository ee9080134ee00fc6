/*
 * Shows a full-screen ad at launch or at exit and hands control back to the observer once it is
 * dismissed. show makes the canvas current, requests an ad whose result arrives in adsReceived or
 * adsReceivedError, and starts an AdRefreshTask thread that works the timer through the static
 * helpers. close runs its observer call at most once per instance: startMainApp for the start ad,
 * ExisMainApp for the exit ad. paint draws the ad image centred on black, or a loading text until
 * an image arrives.
 */
package obsatra;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The full-screen ad shown at start and at exit. OK on a shown ad opens its link; any other key,
 * the ad library's error or the time-out of AdRefreshTask closes it, once, and tells the observer.
 */
public class GetFullScreenAdd extends Canvas implements AdsObserver {
	private MIDlet midlet;
	private int smId;
	private String onOffPath;
	private FullScreenAdsObserver observer;
	/**
	 * Set by show, and read only by close to choose which observer method to call.
	 */
	private boolean atEnd;
	/**
	 * Set once by close and never cleared, so a second close, from a key, an error or the timer,
	 * does nothing.
	 */
	private boolean closed;
	private boolean timerRunning;
	private int timerCounter;
	private Image adImage;
	private String adURL = "";

	public GetFullScreenAdd(MIDlet midlet, int smId, String onOffPath, FullScreenAdsObserver observer) {
		this.midlet = midlet;
		this.smId = smId;
		this.onOffPath = onOffPath;
		this.observer = observer;
		setFullScreenMode(true);
	}

	public void showAtStart() {
		show(false);
	}

	public void showAtEnd() {
		show(true);
	}

	private void show(boolean end) {
		atEnd = end;
		Display.getDisplay(midlet).setCurrent(this);
		// The ad is requested at the size of this full-screen canvas.
		new GetAds(midlet, smId, getWidth(), getHeight(), onOffPath, this).getAdsBannerInThread(true);
		new Thread(new AdRefreshTask(this)).start();
	}

	static void startTimer(GetFullScreenAdd ad) {
		// A timer started after close is never marked running.
		ad.timerRunning = !ad.closed;
		ad.timerCounter = 0;
	}

	static boolean isTimerRunning(GetFullScreenAdd ad) {
		return ad.timerRunning;
	}

	static void incrementTimerCounter(GetFullScreenAdd ad) {
		ad.timerCounter++;
	}

	static int getTimerCounter(GetFullScreenAdd ad) {
		return ad.timerCounter;
	}

	public void adsReceived(Vector adsVector) {
		// Element 0 is taken as the image and element 1 as its link. A null or shorter vector
		// leaves the loading text in place.
		if (adsVector != null && adsVector.size() >= 2) {
			adImage = (Image) adsVector.elementAt(0);
			adURL = (String) adsVector.elementAt(1);
		}
		repaint();
	}

	public void adsReceivedError(int code) {
		close();
	}

	protected void keyPressed(int keyCode) {
		// OK opens the link only once an image has arrived; before that, OK closes like any other
		// key.
		if (keyCode == Constants.OK_KEY && adImage != null) {
			((MyMidlet) midlet).iOpenUrl(adURL);
		} else {
			close();
		}
	}

	private void close() {
		// Testing and setting closed under the lock lets only the first caller reach the observer,
		// whichever of the key, the ad callback or the timer it is. The observer itself is called
		// outside the lock.
		synchronized (this) {
			timerRunning = false;
			if (closed) {
				return;
			}
			closed = true;
		}
		if (atEnd) {
			observer.ExisMainApp();
		} else {
			observer.startMainApp();
		}
	}

	protected void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (adImage != null) {
			g.drawImage(adImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
		} else {
			g.setColor(0xFFFFFF);
			g.drawString("Loading ad...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
		}
	}
}
