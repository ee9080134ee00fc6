/*
 * Moves a flying sprite that enters beyond the right edge and slides left by speed on each update,
 * wrapping back to the right once far enough past the left side. paint takes the shared
 * CPGameCanvas.heliCopY as its height every time it draws. Kinds 1 and 2 move x and cycle
 * two-frame and four-frame images. Kind 3 moves a separate xOffscreen that starts 200 pixels past
 * the right edge.
 */
package app;

import javax.microedition.lcdui.Graphics;

final class Helicopter {
	private int screenWidth = Constants.CANVAS_WIDTH;
	private int leftLimit = -100;
	private int frame2;
	private int frame4;
	
	int x = screenWidth+10;
	int xOffscreen = screenWidth+200;
	int y;

	private int kind;
	private int speed;

	int spriteHeight=25;
	int hitHeight=25;
	int hitWidth=45;	
	int boxWidth=45;
	int boxHeight=25;

	/**
	 * Re-reads CPGameCanvas.WW because the field initializers ran with Constants.CANVAS_WIDTH.
	 */
	public Helicopter(int type, int _y, int speed) {
		this.kind = type;
		this.y = _y;
		this.speed = speed;
		// Updating parameters
		screenWidth=CPGameCanvas.WW;
		x = screenWidth+10;
		xOffscreen = screenWidth+200;
	}

	final void paint(Graphics g) {
		y=CPGameCanvas.heliCopY;
		if (kind == 1) {
			g.drawImage(ImageLoder.GameItem[9 + frame2], (x+15+15), y,
					Graphics.TOP | Graphics.LEFT);
		} else if (kind == 2) {
			g.drawImage(ImageLoder.GameItem[2 + frame4], x, y,
					Graphics.TOP | Graphics.LEFT);
		} else if (kind == 3) {
			g.drawImage(ImageLoder.GameItem[6], xOffscreen, y,
					Graphics.TOP | Graphics.LEFT);
		}
	}

	final void update() {
		if (this.kind == 1) {
			this.x = this.x - this.speed;
			// Kind 1 wraps only once x drops below -1100, far past the left edge; kind 2 wraps
			// below -30.
			if (this.x < this.leftLimit-1000) {
				this.x = this.screenWidth+20;
			}
		} else if (this.kind == 2) {
			this.x = this.x - this.speed;
			if (this.x < this.leftLimit+70) {
				this.x = this.screenWidth+20;
			}
		}else if (this.kind == 3) {
			this.xOffscreen = this.xOffscreen - this.speed;
			if (this.xOffscreen < this.leftLimit-1000) {
				this.xOffscreen = this.screenWidth+100;
			}
		}
		
		// Both frame counters advance on every update, whatever the kind.
		frame4 = (frame4 + 1) % 4;
		frame2 = (frame2 + 1) % 2;
	}

}
