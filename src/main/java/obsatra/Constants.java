package obsatra;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Colours, addresses and drawing helpers of the menu and game canvases; the canvas size and key
 * codes come from app.Constants.
 */
public class Constants extends app.Constants {

	// the band behind a focused ad
	public static final int selectedAdsColorCode = 0x96C800;
	// the bar under the About and Score pages
	public static final int appThemeColorCode = 0x333346;
	public static final int appFontColorCode = 0xFFFFFF;
	public static final String privacy_Policy = "http://store.ovi.com/publisher/Example%20Publisher";

	public static int getPercentage(int value, int percent) {
		// Multiplies before dividing so small percentages are not rounded to 0 first, e.g.
		// getPercentage(176, 10) = 1760 / 100 = 17.
		return value * percent / 100;
	}

	/**
	 * Nearest-pixel copy of the image at the given size, transparency kept.
	 */
	public static Image scale(Image image, int width, int height) {
		int srcWidth = image.getWidth();
		int srcHeight = image.getHeight();
		int[] src = new int[srcWidth * srcHeight];
		image.getRGB(src, 0, srcWidth, 0, 0, srcWidth, srcHeight);
		int[] dst = new int[width * height];
		for (int y = 0; y < height; y++) {
			// Picks the source row for target row y, e.g. a 40-row image scaled to 20 rows takes
			// source row 10 for y = 5.
			int srcRow = (y * srcHeight / height) * srcWidth;
			for (int x = 0; x < width; x++) {
				// Picks the source column the same way; the integer division always stays below
				// srcWidth.
				dst[y * width + x] = src[srcRow + x * srcWidth / width];
			}
		}
		// True keeps the alpha read by getRGB, so transparent pixels stay transparent.
		return Image.createRGBImage(dst, width, height, true);
	}

	/**
	 * Wraps the text at spaces into rows no wider than width; a single word wider than that
	 * stands on a row of its own.
	 */
	public static String[] getTextRows(String text, Font font, int width) {
		Vector rows = new Vector();
		String row = "";
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf(' ', start);
			if (end < 0) {
				end = text.length();
			}
			String word = text.substring(start, end);
			start = end + 1;
			// Leading spaces or several spaces in a row give empty words, and these are skipped.
			if (word.length() == 0) {
				continue;
			}
			// The first word of a row is taken without measuring it, so one over-wide word still
			// gets a row.
			if (row.length() == 0) {
				row = word;
			} else if (font.stringWidth(row + " " + word) <= width) {
				row = row + " " + word;
			} else {
				rows.addElement(row);
				row = word;
			}
		}
		// Empty or all-space text gives an array of zero rows.
		if (row.length() > 0) {
			rows.addElement(row);
		}
		String[] result = new String[rows.size()];
		rows.copyInto(result);
		return result;
	}
}
