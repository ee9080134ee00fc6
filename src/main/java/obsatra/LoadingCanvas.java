package obsatra;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The loading screen: a text and a bar that fills in about two seconds. Once the bar is full and
 * flag is set, it shows the main menu, if it is still the screen shown.
 */
public class LoadingCanvas extends Canvas implements Runnable {
	// the full-screen size, read when the canvas is built; ImageLoder scales the art by it
	public static int WW = Constants.CANVAS_WIDTH;
	public static int HH = Constants.CANVAS_HEIGHT;
	public boolean flag;
	private MyMidlet midlet;
	private int progress = 0;

	public LoadingCanvas(MyMidlet midlet, boolean flag) {
		this.midlet = midlet;
		this.flag = flag;
		setFullScreenMode(true);
		// Read after setFullScreenMode so WW and HH are the full-screen size.
		WW = getWidth();
		HH = getHeight();
		new Thread(this).start();
	}

	public void run() {
		// Runs until the bar is full and flag is set; with flag unset it keeps repainting a full
		// bar. 5 per 100 ms fills it in 20 steps, about two seconds.
		while (progress < 100 || !flag) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
			if (progress < 100) {
				// Capped so the filled part never runs past the drawn box.
				progress += 5;
			}
			repaint();
		}
		// Leaves in place any screen set meanwhile.
		if (MyMidlet.display.getCurrent() == this) {
			midlet.callMainCanvas();
		}
	}

	protected void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0xFFFFFF);
		g.drawString("Loading...", WW / 2, HH / 2 - 10, Graphics.HCENTER | Graphics.BOTTOM);
		g.drawRect(20, HH / 2, WW - 40, 10);
		g.fillRect(20, HH / 2, (WW - 40) * progress / 100, 10);
	}
}
