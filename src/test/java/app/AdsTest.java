/*
 * Runs the game end to end with the JAD's IOF line set to No and follows the ad path. It checks
 * that CheckADD is stored as Yes and that a full-screen ad appears and is dismissed with key 48.
 * It checks the top and bottom banners on the menu and game canvases, that key presses open links
 * recorded in Game.opened, and that dismissing the exit ad ends the MIDlet.
 */
package app;

import static obsatra.Game.*;
import static org.junit.Assert.*;

import obsatra.Configuration;
import obsatra.GetFullScreenAdd;
import obsatra.MainCanvas;
import obsatra.MyMidlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class AdsTest {
	@Test
	public void withIofNoTheFlagIsStoredAndAdsComeFromTheLibraryAtStartInMenuAndGameAndAtExit() throws Exception {
		start("IOF: No");
		assertEquals("Yes", Configuration.Get("CheckADD"));
		waitFor(() -> current() instanceof GetFullScreenAdd);
		waitFor(() -> field(current(), "adImage") != null);
		key(48);
		waitFor(() -> current() == MyMidlet.midlet.mainCanvas);
		// Waits for adCounter to reach 3 before checking that both menu banners start with a white
		// pixel.
		waitFor(() -> field(MyMidlet.midlet.mainCanvas, "adCounter").equals(3));
		assertEquals(0xFFFFFF, pixel(MainCanvas.topAdd, 0, 0));
		assertEquals(0xFFFFFF, pixel(MainCanvas.bottomAdd, 0, 0));

		CPGameCanvas game = MyMidlet.midlet.canvas;
		waitFor(() -> pixel(CPGameCanvas.topAdd, 0, 0) == 0xFFFFFF);
		// The game's top band is expected to be the banner height plus two pixels.
		assertEquals(CPGameCanvas.topAdd.getHeight() + 2, field(game, "topAddHeight"));
		waitFor(() -> pixel(CPGameCanvas.bottomAdd, 0, 0) == 0xFFFFFF);
		key(-5);
		waitFor(() -> current() == game);
		key(-1, -5);
		waitFor(() -> opened.size() == 1);
		key(-7);
		waitFor(() -> current() == MyMidlet.midlet.mainCanvas);

		key(-1, -5);
		waitFor(() -> opened.size() == 2);
		assertTrue(opened.get(1).endsWith(obsatra.Constants.privacy_Policy));
		key(-2, -2, -2, -2, -2, -2, -5);
		waitFor(() -> current() instanceof GetFullScreenAdd);
		assertSame(MyMidlet.midlet, MIDletBridge.getCurrentMIDlet());
		waitFor(() -> field(current(), "adImage") != null);
		// Dismissing the exit ad must end the MIDlet, which shows when the bridge no longer
		// reports it as current.
		display().keyPressed(48);
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != MyMidlet.midlet);
	}
}
