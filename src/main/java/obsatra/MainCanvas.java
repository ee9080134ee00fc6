/*
 * Draws the game's main menu and its Disclaimer, Help, About and Score screens, with optional top
 * and bottom ad banners, and routes key and touch input between them. The screenState, menuIndex
 * and ad-focus flags form the shared state: keyPressed and pointerPressed change them, and paint
 * reads them to choose what to draw. Ad images and URLs live in static fields that GetAds fills
 * through the adsReceived callback. Touch hit-testing repeats the layout maths used by paint, and
 * it reads bottomInset, which drawBottom stores during painting.
 */
package obsatra;

import app.RMSGameScores;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainCanvas extends Canvas implements AdsObserver {
	private MyMidlet midlet;

	/**
	 * Index into menuItems; -1 while the top banner has focus and menuCount while the bottom
	 * banner has focus, so no button is highlighted then.
	 */
	private int menuIndex = 0;

	/**
	 * 0 is the menu, 1 Disclaimer, 2 About, 3 Help and 4 Scores; each value has its own branch in
	 * paint and keyPressed.
	 */
	private int screenState = 0;

	/**
	 * paint draws the screens only when this is 1; any other value fills the canvas yellow
	 * instead.
	 */
	private int renderState = 1;

	private Image backgroundImage;

	private Image selectedButtonImage, normalButtonImage, backButtonImage;

	private int canvasWidth, canvasHeight;

	private String[] menuItems = { "New Game", "Disclaimer", "Help", "Score", "About", "Exit" };

	private String disclaimerText = "This game is developed purely for fun by Palmtree Studio.";

	private String helpText = "You are the only hope for the Mission as the enemies have attacked suddenly and killed all the soldiers." +
			"The battalion will take time reach to save the area.Till the time you have to stop them ! Game Controls ! RIGHT KEY/6: Move Forward  "
			+ "! LEFT KEY/4 : Move Backward " + "! FIRE/OK KEY / Touch screen : Fire bulet";

	/**
	 * Y of the first menu button, chosen so that the whole button stack is centred vertically.
	 */
	private int menuStartY = 0;

	private String[] disclaimerRows, helpRows;

	private Font font;

	private int menuSpacing = 5;

	private ScrollableTextFieldExt scrollText = null;

	private boolean orientationError = false;

	private boolean topAdFocused, bottomAdFocused;

	/**
	 * Static banner images; null means no banner, which also turns off focus moving to that ad and
	 * its touch zone.
	 */
	public static Image topAdd, bottomAdd;

	public static Image messageBox;

	public static String topAddURL = "", bottomAddURL = "";

	public static boolean isTimeUp = false;

	public static int hitNumber = 0;

	public static int hitCount = 0;

	public GetAds getAds = null;

	private int buttonWidth = 100;

	/**
	 * Becomes true on the first pointer event and stays true, so from then on paint draws the back
	 * button and raises the About screen's bottom ad above it.
	 */
	public static boolean isTouchEnable = false;

	private int menuCount = 0;

	private int messageBoxMargin = 40;

	public RMSGameScores rmsgs;

	public String[] iName;

	public long[] iScore;

	private Font smallFont;

	/**
	 * Lets the first sizeChanged call, made as full-screen mode is applied, set the size without
	 * raising orientationError.
	 */
	private boolean firstSizeChange = true;

	/**
	 * Offset last passed to drawBottom, so the bottom-ad touch zone in pointerPressed matches
	 * where the banner was actually drawn.
	 */
	private static int bottomInset;

	/**
	 * Odd values send the next ad to the top slot and even values to the bottom slot.
	 */
	private int adCounter = 1;

	public MainCanvas(MyMidlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
		menuCount = menuItems.length;
		System.out.println("MainCanvas 1");
		// Six score rows for screen 4; names start as "***" and scores default to 0.
		iName = new String[6];
		iScore = new long[6];
		iName[0] = "***";
		iName[1] = "***";
		iName[2] = "***";
		iName[3] = "***";
		iName[4] = "***";
		iName[5] = "***";
		rmsgs = new RMSGameScores(this);
		System.out.println("MainCanvas 2");
		canvasWidth = getWidth();
		canvasHeight = getHeight();
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
		// This canvas is registered as the observer, so banner results come back through
		// adsReceived and adsReceivedError.
		getAds = new GetAds(MyMidlet.midlet, ConfigValue.SmIdint, canvasWidth, canvasHeight, ConfigValue.OnOffPath, this);
		scrollText = new ScrollableTextFieldExt();
		scrollText.setText(disclaimerText);

		try {
			System.out.println("MainCanvas 3");
			// set the height of menu button on given sreen size either 10% or 40
			int btnHeight = Constants.getPercentage(canvasHeight, 10);
			// Example: a height of 320 gives 32; a height of 480 gives 48, which is capped to 40.
			if (btnHeight > 40) {
				btnHeight = 40;
			}
			messageBox = Image.createImage("/Menu/menu.png");
			int messageBoxHeight;
			// Example: a height of 208 gives a box of 190; a height of 320 gives 320 - 2*(40+10) =
			// 220.
			if (canvasHeight <= 208) {
				messageBoxHeight = canvasHeight - 18;
			} else {
				messageBoxHeight = canvasHeight - 2 * (messageBoxMargin + 10);
			}

			System.out.println("messageBoxHeight " + messageBoxHeight + " heigth  " + canvasHeight);
			messageBox = Constants.scale(messageBox, canvasWidth, messageBoxHeight);
			scrollText.setWidthHeight(canvasWidth - 20, messageBoxHeight);
			// For a height of 320 the text starts at y = 160 - 110 - 10 = 40; paint later shifts
			// it by a further 10,25.
			scrollText.setXYCordinate(2, canvasHeight / 2 - messageBoxHeight / 2 - 10);
			System.out.println("MainCanvas 4");

			// The full button width, both when scaling and for touch hit-testing in pointerPressed.
			buttonWidth = Constants.getPercentage(canvasWidth, 80);
			// On screens 128 or narrower, 80% would give only 102, so the width is fixed at 120.
			if (canvasWidth <= 128) {
				buttonWidth = 120;
			}

			backgroundImage = Image.createImage("/main.png");

			System.out.println("MainCanvas 5");
			backButtonImage = Image.createImage("/templateRes/back.png");
			if (canvasWidth <= 128) {
				backButtonImage = Constants.scale(backButtonImage, backButtonImage.getWidth(), 30);
			}

			// Scaled whenever the screen is not 240x320.
			if (canvasWidth != 240 || canvasHeight != 320) {
				backgroundImage = Constants.scale(backgroundImage, canvasWidth, canvasHeight);
			}
			System.out.println("MainCanvas 6");
			selectedButtonImage = Image.createImage("/templateRes/Button_1.png");
			selectedButtonImage = Constants.scale(selectedButtonImage, buttonWidth, btnHeight);
			normalButtonImage = Image.createImage("/templateRes/Button_2.png");
			normalButtonImage = Constants.scale(normalButtonImage, buttonWidth, btnHeight);

			// Placeholder banners are loaded only on screens wider than 128; each is 20 px
			// narrower than the screen on each side.
			if (canvasWidth > 128) {
				// scale 20+20 width
				topAdd = Image.createImage("/templateRes/topadd.png");
				topAdd = Constants.scale(topAdd, canvasWidth - 40, btnHeight);
				bottomAdd = Image.createImage("/templateRes/bottamad.png");
				bottomAdd = Constants.scale(bottomAdd, canvasWidth - 40, btnHeight);
			}
			System.out.println("MainCanvas 7");
		} catch (Exception e) {
		}
		disclaimerRows = Constants.getTextRows(disclaimerText, font, canvasWidth - 20);

		helpRows = Constants.getTextRows(helpText, font, canvasWidth - 20);
		System.out.println("MainCanvas 8 imbutton1 " + selectedButtonImage);
		// Example: buttons 32 high, spacing 5 and 6 items give 222 px, so on a 320 screen the menu
		// starts at (320 - 222) / 2 = 49.
		menuStartY = (canvasHeight - ((selectedButtonImage.getHeight() + menuSpacing) * menuItems.length)) / 2;
		System.out.println("MainCanvas 8");
		// Banners are requested only in ad mode (isRFWP equals "Yes" in any case); there are two
		// requests because adsReceived alternates responses between the top and bottom slots.
		if (MyMidlet.isRFWP.equalsIgnoreCase(MyMidlet.pasString)) {
			getAds.getAdsBannerInThread(false);
			getAds.getAdsBannerInThread(false);
		}
	}

	/**
	 * Only the stored size changes and no image is rescaled; after the first call, any size other
	 * than CANVAS_WIDTH x CANVAS_HEIGHT blocks input and covers paint with a warning until the
	 * original size returns.
	 */
	protected void sizeChanged(int w, int h) {

		if (!firstSizeChange) {
			if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
				orientationError = false;
			} else {
				orientationError = true;
			}
		}
		canvasWidth = w;
		canvasHeight = h;

		firstSizeChange = false;
	}

	/**
	 * Returns a value from start to end - 1; for example randam(2, 5) is 2 plus a remainder mod 3,
	 * so 2, 3 or 4. If end equals start, the modulo by zero throws ArithmeticException.
	 */
	public static int randam(int start, int end) {
		Random r = new Random();
		return start + (Math.abs(r.nextInt()) % (end - start));
	}

	/**
	 * Layers are drawn in order: screen content, then the banners, then the back button, and last
	 * the orientation warning, so the warning hides everything else.
	 */
	public void paint(Graphics g) {

		g.setColor(255, 255, 255);
		g.fillRect(0, 0, getWidth(), getHeight());

		g.setFont(font);

		if (renderState == 1) {
			if (screenState == 0) {
				// draw background image
				g.drawImage(backgroundImage, canvasWidth / 2, canvasHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
				g.setColor(0xffffff);
				int dely = menuStartY;
				for (byte index = 0; index < menuItems.length; index++) {
					// The highlighted button image is skipped while an ad has focus, but the white
					// label colour below still marks menuIndex.
					if (index == menuIndex && !(topAdFocused || bottomAdFocused)) {
						g.drawImage(selectedButtonImage, canvasWidth / 2, dely, Graphics.HCENTER | Graphics.TOP);
					} else {
						g.drawImage(normalButtonImage, canvasWidth / 2, dely, Graphics.HCENTER | Graphics.TOP);
					}

					// draw menu item text
					if (index == menuIndex) {
						g.setColor(0xffffff);
					} else {
						g.setColor(0x000000);						
					}

					if (canvasWidth > 128) {
						g.drawString(menuItems[index], canvasWidth / 2, dely + menuSpacing, Graphics.HCENTER | Graphics.TOP);
					} else {
						g.drawString(menuItems[index], canvasWidth / 2, dely + 1, Graphics.HCENTER | Graphics.TOP);
					}
					// Both hit-testing and the button rows step by the selected image's height, so
					// the two button images must be scaled to the same height.
					dely += selectedButtonImage.getHeight() + menuSpacing;
				}

			} else if (screenState == 1) {
				// draw background image
				g.drawImage(backgroundImage, canvasWidth / 2, canvasHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
				g.drawImage(messageBox, canvasWidth / 2, canvasHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
				g.setColor(0xffffff);
				// The translate shifts only the scroll text by 10,25; it is undone straight after
				// so that the banners and buttons drawn later use screen coordinates.
				g.setClip(0, 0, canvasWidth, canvasHeight);
				g.translate(10, 25);
				scrollText.paint(g);
				g.translate(-10, -25);
				g.setClip(0, 0, canvasWidth, canvasHeight);
			} else if (screenState == 2) {

				// draw background image
				g.drawImage(backgroundImage, canvasWidth / 2, canvasHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
				g.drawImage(messageBox, canvasWidth / 2, canvasHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
				g.setColor(0xffffff);
				// Starts two font heights above the centre; the four lines that follow are each
				// font height + 5 apart.
				int starty = canvasHeight / 2 - (font.getHeight() << 1);
				g.drawString(ConfigValue.appName, canvasWidth / 2, starty, Graphics.HCENTER | Graphics.TOP);
				g.drawString(ConfigValue.appVersion, canvasWidth / 2, starty + font.getHeight() + 5, Graphics.HCENTER | Graphics.TOP);
				g.drawString("Developed By", canvasWidth / 2, starty + 2 * (font.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);
				g.drawString(ConfigValue.appVendor, canvasWidth / 2, starty + 3 * (font.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);
				g.setColor(Constants.appThemeColorCode);
				// The bottom bar labels the soft keys: the left one opens the privacy policy and
				// the right one goes back (see keyPressed).
				g.fillRect(0, canvasHeight - font.getHeight(), canvasWidth, font.getHeight());
				g.setColor(Constants.appFontColorCode);
				g.drawString("Privacy Policy", 0, canvasHeight, Graphics.BOTTOM | Graphics.LEFT);
				g.drawString("Back", canvasWidth, canvasHeight, Graphics.BOTTOM | Graphics.RIGHT);

			} else if (screenState == 3) {
				// draw background image
				g.drawImage(backgroundImage, canvasWidth / 2, canvasHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
				g.drawImage(messageBox, canvasWidth / 2, canvasHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
				g.setColor(0xffffff);

				g.setClip(0, 0, canvasWidth, canvasHeight);
				g.translate(10, 25);
				scrollText.paint(g);
				g.translate(-10, -25);
				g.setClip(0, 0, canvasWidth, canvasHeight);
			} else if (screenState == 4) {

				// draw background image
				g.drawImage(backgroundImage, canvasWidth / 2, canvasHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
				g.drawImage(messageBox, canvasWidth / 2, canvasHeight / 2, Graphics.VCENTER | Graphics.HCENTER);

				{
					int dely = 0;
					g.setFont(font);
					int strHeight = font.getHeight();
					g.setColor(0xffffff);
					for (int myIndex = 0; myIndex < iName.length; myIndex++) {
						if (myIndex == 0) {
							// dely is set only for the first row; example: height 320 and a font
							// 14 high give 64 + 14 = 78, and each later row is 16 lower.
							dely = canvasHeight / 5 + strHeight * myIndex + strHeight * (myIndex + 1);
						}
						g.drawString(iName[myIndex], 10, dely, Graphics.LEFT | Graphics.TOP);
						g.drawString("" + iScore[myIndex], canvasWidth - 10, dely, Graphics.RIGHT | Graphics.TOP);
						dely += font.getHeight() + 2;
					}
					g.setColor(51, 51, 70);
					g.fillRect(0, canvasHeight - smallFont.getHeight(), canvasWidth, smallFont.getHeight());
					g.setColor(255, 255, 255);
				}

			}
		} else {
			g.setColor(0xffff00);
			g.fillRect(0, 0, getWidth(), getHeight());
		}

		// draw ads if available

		if (topAdd != null) {
			if (topAdFocused) {
				g.setColor(Constants.selectedAdsColorCode);
				g.fillRect(0, 0, canvasWidth, topAdd.getHeight() + 5);
			}
			g.drawImage(topAdd, canvasWidth / 2, 1, Graphics.HCENTER | Graphics.TOP);
		}
		// draw bottom ad
		if (screenState != 2) {
			drawBottom(g, 0);
		} else if (isTouchEnable) {
			drawBottom(g, backButtonImage.getHeight());
		} else {
			drawBottom(g, font.getHeight());
		}

		// draw buttons
		if (isTouchEnable && screenState != 0) {
			// back button
			g.drawImage(backButtonImage, canvasWidth, canvasHeight, Graphics.BOTTOM | Graphics.RIGHT);
		}

		if (orientationError) {
			g.setColor(0xffffff);
			g.fillRect(0, 0, canvasWidth, canvasHeight);
			g.setColor(0x00000000);
			g.drawString("screen orientation change", canvasWidth / 2, 55, Graphics.HCENTER | Graphics.TOP);
			g.drawString("is not supported", canvasWidth / 2, 75, Graphics.HCENTER | Graphics.TOP);
			g.drawString("Please switch back to", canvasWidth / 2, 95, Graphics.HCENTER | Graphics.TOP);
			g.drawString("previous screen orientation", canvasWidth / 2, 115, Graphics.HCENTER | Graphics.TOP);
		}
	}

	/**
	 * Records bottomOffset for pointerPressed, and draws a highlight strip 2 px larger than the
	 * banner on each side when the banner has focus.
	 */
	public void drawBottom(Graphics g, int bottomOffset) {
		bottomInset = bottomOffset;
		if (bottomAdd != null) {
			if (bottomAdFocused) {
				g.setColor(150, 200, 0);
				g.fillRect(0, canvasHeight - (bottomAdd.getHeight() + bottomOffset + 2), canvasWidth, bottomAdd.getHeight() + 4);
			}
			g.drawImage(bottomAdd, canvasWidth / 2, canvasHeight - bottomOffset, Graphics.HCENTER | Graphics.BOTTOM);
		}
	}

	/**
	 * serviceRepaints blocks until the queued paint has finished, so the screen is up to date when
	 * input handling returns.
	 */
	public void mypaint() {
		repaint();
		serviceRepaints();
	}

	public void keyPressed(int keyCode) {
		// While the orientation warning is showing, every key is ignored and no repaint is
		// requested.
		if (orientationError) {
			return;
		}

		renderState = 1;

		if (keyCode == Constants.DOWN_KEY) {
			if (screenState == 0) {

				menuIndex++;
				// Moving past the last item focuses the bottom banner if there is one (menuIndex
				// becomes menuCount); otherwise the selection wraps to the first item.
				if (menuIndex >= menuCount) {
					if (bottomAdd != null) {
						menuIndex = menuCount;
						topAdFocused = false;
						bottomAdFocused = true;
					} else {
						menuIndex = 0;
					}

				} else {
					topAdFocused = bottomAdFocused = false;

				}
			} else if (screenState == 1 || screenState == 3) {
				scrollText.scrollDown();
			} else {
				if (bottomAdd != null) {
					topAdFocused = false;
					bottomAdFocused = true;
				}
			}
		} else if (keyCode == Constants.UP_KEY) {
			System.out.println("screen " + screenState);
			if (screenState == 0) {

				menuIndex--;
				// Moving above the first item focuses the top banner when there is one (menuIndex
				// -1); otherwise the selection wraps to the last item.
				if (menuIndex < 0) {
					if (topAdd != null) {
						menuIndex = -1;
						topAdFocused = true;
						bottomAdFocused = false;
					} else {
						menuIndex = menuCount - 1;
					}
				} else {
					topAdFocused = bottomAdFocused = false;
				}

			} else if (screenState == 1 || screenState == 3) {
				scrollText.scrollUp();
			} else {

				if (topAdd != null) {
					bottomAdFocused = false;
					topAdFocused = true;
				}
			}
		} else if (keyCode == Constants.OK_KEY) {
			// Ad focus takes priority over the menu; entering any sub-screen sets topAdFocused, so
			// OK there opens the top ad when one exists.
			if (topAdFocused) {
				if (topAdd != null) {
					midlet.iOpenUrl(topAddURL);
				}
			} else if (bottomAdFocused) {
				if (bottomAdd != null) {
					midlet.iOpenUrl(bottomAddURL);
				}
			} else {
				if (menuIndex == 0) { // new game
					midlet.callGameCanvas();
				} else if (menuIndex == 1) { // disclaimer
					topAdFocused = true;
					screenState = 1;
					scrollText.setText(disclaimerText);
				} else if (menuIndex == 2) {// help
					topAdFocused = true;
					screenState = 3;
					scrollText.setText(helpText);
				} else if (menuIndex == 3) { // high scores
					rmsgs.printScores();
					topAdFocused = true;
					screenState = 4;
				} else if (menuIndex == 4) { // about us
					topAdFocused = true;
					screenState = 2;
				} else if (menuIndex == 5) { // exit
					midlet.midpStop();
				}
			}
		} else if (keyCode == Constants.LEFT_SOFT_KEY) {
			if (screenState == 2) {
				MyMidlet.midlet.iOpenUrl(Constants.privacy_Policy);
			}
		} else if (keyCode == Constants.RIGHT_SOFT_KEY) {
			// From a sub-screen this returns to the menu and keeps menuIndex; from the menu it
			// exits through midpStop.
			if (screenState != 0) {
				screenState = 0;
				bottomAdFocused = false;
				topAdFocused = false;
			} else {
				midlet.midpStop();
			}
		}
		mypaint();
	}

	/**
	 * The zones are tested one after another rather than as alternatives, so a single tap can
	 * trigger more than one action.
	 */
	protected void pointerPressed(int x, int y) {
		isTouchEnable = true;
		if (orientationError) {
			return;
		}
		// Zone for the top banner as drawn at y = 1 and centred horizontally.
		if (topAdd != null && y > 1 && y < topAdd.getHeight()) {
			if (x > canvasWidth / 2 - topAdd.getWidth() / 2 && x < canvasWidth / 2 + topAdd.getWidth() / 2) {
				midlet.iOpenUrl(topAddURL);
			}
		}

		if (bottomAdd != null && y > canvasHeight - (bottomAdd.getHeight() + bottomInset) && y < canvasHeight - bottomInset) {
			// Excludes the column of the back button, so a tap on the back button does not also
			// open the bottom ad.
			if (x < canvasWidth - backButtonImage.getWidth()) {

				midlet.iOpenUrl(bottomAddURL);
			}

		}


		int tdely = menuStartY;
		byte myflag = -1;
		// Each hit zone runs from the drawn top of its button (tdely) to its bottom.
		for (byte myIndex = 0; myIndex < menuItems.length; myIndex++) {
			if (x > canvasWidth / 2 - buttonWidth / 2 && x < canvasWidth / 2 + buttonWidth / 2) {
				if (y > tdely && y < tdely + selectedButtonImage.getHeight()) {
					myflag = myIndex;
					break;
				}
			}
			tdely += selectedButtonImage.getHeight() + menuSpacing;
		}
		// The first tap selects a button; a tap on the button that is already selected activates
		// it through OK_KEY before menuIndex is reassigned.
		if (myflag != -1 && screenState == 0) {
			topAdFocused = false;
			bottomAdFocused = false;
			if (menuIndex == myflag) {
				this.keyPressed(Constants.OK_KEY);
			}
			menuIndex = myflag;
		}

		// Zone for the privacy-policy label: the width of the text at the left, with the back
		// button's height as the band; it acts only on the About screen.
		if (x < font.stringWidth("privacy policy") && y > canvasHeight - backButtonImage.getHeight()) {
			System.out.println(" Touch On privacy policy ");
			if (screenState == 2) {
				this.keyPressed(Constants.LEFT_SOFT_KEY);
			}
		}

		System.out.println("pointerPressed " + myflag);
		// Sends the right soft key, so the back button returns to the menu from any sub-screen.
		if (screenState != 0 && x > canvasWidth - backButtonImage.getWidth() && y > canvasHeight - backButtonImage.getHeight()) {
			System.out.println(" Touch On Back Button ");
			this.keyPressed(Constants.RIGHT_SOFT_KEY);
		}

		mypaint();
	}

	protected void pointerReleased(int x, int y) {
		isTouchEnable = true;
	}

	protected void pointerDragged(int x, int y) {
		isTouchEnable = true;
	}

	public void addScore(long score, String name) {
		// Recreates the score store if it has been cleared, so scores can still be added.
		if (rmsgs == null) {
			rmsgs = new RMSGameScores(this);
		}
		rmsgs.addScore(score, name);
	}

	/**
	 * Element 0 is used as the banner image and element 1 as its URL. adCounter advances even for
	 * null or short vectors, so a failed response still moves the next ad to the other slot; for
	 * example, calls 1 and 2 fill top then bottom. A cast failure is swallowed.
	 */
	public void adsReceived(Vector adsVector) {
		try {
			System.out.println("adsReceived " + adsVector);
			if (adsVector != null && adsVector.size() >= 2) {
				if (adCounter % 2 != 0) {
					topAdd = (Image) adsVector.elementAt(0);
					topAddURL = (String) adsVector.elementAt(1);
					System.out.println("topAddURL recive " + topAddURL);
				} else {
					bottomAdd = (Image) adsVector.elementAt(0);
					bottomAddURL = (String) adsVector.elementAt(1);
					System.out.println("bottomAddURL recive " + bottomAddURL);
				}
			}
			mypaint();
			adCounter++;
		} catch (Exception ex) {
		}
	}

	/**
	 * Errors are ignored, so any banners already shown stay in place.
	 */
	public void adsReceivedError(int code) {
	}

}
