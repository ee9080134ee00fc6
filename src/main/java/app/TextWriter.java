/*
 * Draws strings with a bitmap font. Text.png is cut into 6 by 7 frames, and each character is
 * painted as the frame whose index is its position in charset. paint turns this class's own
 * alignment codes into a start point, then advances one cell width per character.
 */
package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TextWriter {

	/**
	 * These alignment codes belong to this class and are not the Graphics anchor constants.
	 */
	public static final int TOP = 0x01;
	public static final int BOTTUM = 0x02;
	public static final int LEFT = 0x03;
	public static final int RIGHT = 0x04;
	public static final int HCENTER = 0x05;
	public static final int VCENTER = 0x06;
	// width of each text Frame
	public static final int CELLW = 6;
	// height of each text Frame
	public static final int CELLH = 7;
	public Sprite sprite;
	public static Image Text_Image;
	private String charset = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^&*()~_+-\\|{}[]:;\"\"<>,./?=@ 0123456789";
	private int xPos, yPos;

	/**
	 * A failed image load is swallowed, and the Sprite is then built from whatever Text_Image
	 * holds.
	 */
	public TextWriter() {
		try {
			Text_Image = Image.createImage("/Menu/Text.png");
		} catch (Exception e) {
		}
		sprite = new Sprite(Text_Image, CELLW, CELLH);
	}

	/**
	 * Centring "AB" at x 50 starts at 50 - 12/2 = 44, and VCENTER at y 20 gives 17. An
	 * unrecognised alignment code keeps the position left from the previous call.
	 */
	public void paint(Graphics g, String _strg, int _x, int _y, int hAl,
			int vAl) {
		int _strgLen = _strg.length();
		if (vAl == TOP) {
			yPos = _y;
		} else if (vAl == BOTTUM) {
			yPos = _y - CELLH;
		} else if (vAl == VCENTER) {
			yPos = _y - (CELLH / 2);
		}

		if (hAl == LEFT) {
			xPos = _x;
		} else if (hAl == RIGHT) {
			xPos = _x - _strgLen * CELLW;
		} else if (hAl == HCENTER) {
			xPos = _x - (_strgLen * CELLW) / 2;
		}

		for (int i = 0; i < _strg.length(); i++) {
			// A character missing from charset gives -1, which Sprite.setFrame rejects with an
			// exception; for the repeated quote, indexOf returns its first position.
			int id = charset.indexOf(_strg.charAt(i));
			sprite.setRefPixelPosition(xPos + (i * CELLW), yPos);
			sprite.setFrame(id);
			sprite.paint(g);
		}
	}

}
