package obsatra;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A text box for the Disclaimer and Help pages: the text wrapped to the box width, drawn from the
 * top row shown and clipped to the box; scrolling moves one row and stops at the first and the
 * last row.
 */
public class ScrollableTextFieldExt {
	private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private String text = "";
	private String[] rows = new String[0];
	private int x, y, width, height;
	private int topRow = 0;

	public void setText(String text) {
		this.text = text;
		topRow = 0;
		// Wrapping depends on width; with width still 0, every word gets a row of its own.
		rows = Constants.getTextRows(text, font, width);
	}

	public void setWidthHeight(int width, int height) {
		this.width = width;
		this.height = height;
		// Re-wraps the current text at the new width and returns to the first row.
		setText(text);
	}

	public void setXYCordinate(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void paint(Graphics g) {
		g.setFont(font);
		g.clipRect(x, y, width, height);
		for (int i = topRow; i < rows.length; i++) {
			int rowY = y + (i - topRow) * font.getHeight();
			// Stops at the first row that starts below the box; a partly visible last row is drawn
			// and clipped.
			if (rowY >= y + height) {
				break;
			}
			g.drawString(rows[i], x, rowY, Graphics.TOP | Graphics.LEFT);
		}
	}

	public void scrollDown() {
		// The last row may become the top one, so at least one row always stays shown.
		if (topRow < rows.length - 1) {
			topRow++;
		}
	}

	public void scrollUp() {
		if (topRow > 0) {
			topRow--;
		}
	}
}
