/*
 * Drives the main menu through the Game test helpers, which press keys, tap points, read fields by
 * name and sample screen pixels, and checks rows, ad focus, the text pages, About, scores, size
 * changes and the Constants helpers. The single MainCanvas is fetched once, and home puts it back
 * on row 0 before each test so every test starts from the same state. Links the host is asked to
 * open gather in opened, which home empties.
 */
package obsatra;

import static obsatra.Game.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {
	private static MainCanvas menu;

	@BeforeClass
	public static void startGame() throws Exception {
		startToMenu();
		menu = MyMidlet.midlet.mainCanvas;
	}

	/** Back on the menu, New Game selected. */
	@Before
	public void home() throws Exception {
		// A key(-7) leaves whatever the previous test opened; the second check catches a page
		// still open on the menu itself.
		if (current() != menu) {
			key(-7);
		}
		if (!field(menu, "screenState").equals(0)) {
			key(-7);
		}
		// key(-1) moves up a row; if the loop passes row 0 onto the top ad (index -1), one key(-2)
		// steps back down to row 0.
		while ((Integer) field(menu, "menuIndex") > 0) {
			key(-1);
		}
		if (field(menu, "menuIndex").equals(-1)) {
			key(-2);
		}
		assertSame(menu, current());
		opened.clear();
	}

	/** Waits until the host was asked to open that many links: the privacy policy, as the ads have none. */
	private static void opensLinks(int count) throws Exception {
		// Opening is asynchronous, so it polls until exactly count links are recorded and then
		// checks only the newest.
		waitFor(() -> opened.size() == count);
		assertTrue(opened.get(count - 1).endsWith(Constants.privacy_Policy));
	}

	@Test
	public void rowsMoveWithUpDownPastTheEndsToTheAdsAndOkOpens() throws Exception {
		assertEquals(0x8D6E63, pixel(MainCanvas.topAdd, 0, 0));
		assertEquals(0x8D6E63, pixel(MainCanvas.bottomAdd, 0, 0));
		// Five downs from row 0 reach index 5; the probes below expect row 0 and row 5 in
		// different colours, with rows 27 pixels apart (31 + 5 * 27 = 166).
		key(-2, -2, -2, -2, -2);
		assertEquals(5, field(menu, "menuIndex"));
		assertEquals(0xBDBDBD, pixel(screen(), 30, 31));
		assertEquals(0xF57C00, pixel(screen(), 30, 31 + 5 * 27));
		// One more down past the last row moves focus to the bottom ad.
		key(-2);
		assertEquals(true, field(menu, "bottomAdFocused"));
		assertEquals(Constants.selectedAdsColorCode, pixel(screen(), 2, 197));
		key(-5);
		opensLinks(1);
		// Seven ups go from the bottom ad to row 5, through rows 4 to 0, and on to the top ad.
		key(-1, -1, -1, -1, -1, -1, -1);
		assertEquals(true, field(menu, "topAdFocused"));
		assertEquals(Constants.selectedAdsColorCode, pixel(screen(), 2, 2));
		// Down to row 0, down to row 1, then OK opens screen state 1.
		key(-2, -2, -5);
		assertEquals(1, field(menu, "screenState"));
		// Back, up to row 0 and OK starts the game, which swaps the display to the game canvas.
		key(-7, -1, -5);
		assertSame(MyMidlet.midlet.canvas, current());
	}

	@Test
	public void disclaimerAndHelpScrollAndRightSoftKeyGoesBack() throws Exception {
		String[] texts = { (String) field(menu, "disclaimerText"), (String) field(menu, "helpText") };
		for (int page = 0; page < 2; page++) {
			// Each page resets first, because the second pass needs row 2 to open state 3.
			home();
			for (int i = 0; i <= page; i++) {
				key(-2);
			}
			key(-5);
			assertEquals(page == 0 ? 1 : 3, field(menu, "screenState"));
			Object text = field(menu, "scrollText");
			String[] rows = (String[]) field(text, "rows");
			// Joining the wrapped rows with single spaces must give the text with runs of spaces
			// collapsed, so wrapping loses no words.
			assertEquals(texts[page].replaceAll(" +", " "), String.join(" ", rows));
			assertTrue(rows.length > 1);
			key(-2);
			assertEquals(1, field(text, "topRow"));
			// Two ups from row 1 stop at 0 instead of going negative.
			key(-1, -1);
			assertEquals(0, field(text, "topRow"));
			// Extra downs clamp topRow at the last row.
			for (int i = 0; i < rows.length + 2; i++) {
				key(-2);
			}
			assertEquals(rows.length - 1, field(text, "topRow"));
			key(-7);
			assertEquals(0, field(menu, "screenState"));
		}
	}

	@Test
	public void aboutShowsNameVersionVendorAndLeftSoftKeyOpensThePrivacyPolicy() throws Exception {
		key(-2, -2, -2, -2, -5);
		assertEquals(2, field(menu, "screenState"));
		Image about = screen();
		// Four lines of small monospace text are centred on y = 110, each height + 5 pixels below
		// the last; a line counts as drawn if any pixel in its band differs from the background.
		int height = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight();
		int top = 110 - 2 * height;
		for (int line = 0; line < 4; line++) {
			boolean text = false;
			for (int y = top + line * (height + 5); y < top + line * (height + 5) + height; y++) {
				for (int x = 0; x < 176; x++) {
					text |= pixel(about, x, y) != 0x37474F;
				}
			}
			assertTrue("line " + line, text);
		}
		key(-6);
		opensLinks(1);
	}

	@Test
	public void scoreShowsTheFiveBestOfTheStoreBestFirst() throws Exception {
		// Six entries with distinct scores; the lowest, cid with 10, must fall off the five shown.
		String[] names = { "ann", "bob", "cid", "dan", "eve", "fay" };
		long[] scores = { 30, 60, 10, 50, 20, 40 };
		for (int i = 0; i < names.length; i++) {
			menu.addScore(scores[i], names[i]);
		}
		key(-2, -2, -2, -5);
		assertEquals(4, field(menu, "screenState"));
		assertArrayEquals(new String[] { "bob", "dan", "fay", "ann", "eve" }, java.util.Arrays.copyOf(menu.iName, 5));
		assertArrayEquals(new long[] { 60, 50, 40, 30, 20 }, java.util.Arrays.copyOf(menu.iScore, 5));
	}

	@Test
	public void tapsSelectThenOpenRowsAndHitBackPrivacyAndAds() throws Exception {
		// A tap at the bottom right of the menu itself must not end the MIDlet.
		tap(170, 215);
		assertSame(MyMidlet.midlet, org.microemu.MIDletBridge.getCurrentMIDlet());
		// The first tap on a row only selects it; a second tap on the same row opens it. y = 100
		// hits row 2, y = 140 row 4.
		tap(88, 100);
		assertEquals(2, field(menu, "menuIndex"));
		assertEquals(0, field(menu, "screenState"));
		tap(88, 100);
		assertEquals(3, field(menu, "screenState"));
		// Taps inside the help text leave the page open.
		tap(88, 60);
		tap(88, 60);
		assertEquals(3, field(menu, "screenState"));
		tap(170, 215);
		assertEquals(0, field(menu, "screenState"));
		tap(88, 140);
		tap(88, 140);
		assertEquals(2, field(menu, "screenState"));
		screen();
		tap(5, 215);
		opensLinks(1);
		// A tap at the top hits the top ad, a second link.
		tap(88, 10);
		opensLinks(2);
	}

	@Test
	public void anotherCanvasSizeBlocksKeysUntilItTurnsBack() throws Exception {
		// Seen twice, 176 x 220 is the accepted size; 220 x 176 makes the next down key do
		// nothing.
		menu.sizeChanged(176, 220);
		menu.sizeChanged(220, 176);
		key(-2);
		assertEquals(0, field(menu, "menuIndex"));
		menu.sizeChanged(176, 220);
		key(-2);
		assertEquals(1, field(menu, "menuIndex"));
	}

	@Test
	public void helpersScaleKeepingPixelsAndAlphaTakePercentagesAndWrapRows() throws Exception {
		// 10 percent of 220 is 22.
		assertEquals(22, Constants.getPercentage(220, 10));
		int[] argb = { 0xFFFF0000, 0x00000000, 0xFF00FF00, 0xFF0000FF };
		// Doubling a 2 x 2 image to 4 x 6 makes each source pixel fill a 2 x 3 block: out[11] is x
		// 3, y 2, from the transparent pixel, and keeps alpha 0; out[21] (x 1, y 5) and out[14] (x
		// 2, y 3) come from the two lower source pixels.
		Image scaled = Constants.scale(Image.createRGBImage(argb, 2, 2, true), 4, 6);
		int[] out = new int[24];
		scaled.getRGB(out, 0, 4, 0, 0, 4, 6);
		assertEquals(4, scaled.getWidth());
		assertEquals(0xFFFF0000, out[0]);
		assertEquals(0, out[3 * 1 + 4 * 2] >>> 24);
		assertEquals(0xFF00FF00, out[4 * 5 + 1]);
		assertEquals(0xFF0000FF, out[4 * 3 + 2]);
		Font font = Font.getDefaultFont();
		// Rows are as wide as "aa bb"; the double space collapses, and the long word comes back
		// whole on a row of its own.
		assertArrayEquals(new String[] { "aa bb", "cc", "dddddddddd", "e" },
				Constants.getTextRows("aa bb  cc dddddddddd e", font, font.stringWidth("aa bb")));
	}
}
