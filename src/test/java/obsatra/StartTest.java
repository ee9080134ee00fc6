/*
 * Starts the MIDlet with its default descriptor and checks that the loading screen gives way to
 * the main menu, that the descriptor values are read, and that the ad switch answer stays empty
 * when nothing listens.
 */
package obsatra;

import static obsatra.Game.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
	@Test
	public void startReadsTheJadAndEndsOnTheMainMenuWhenTheSwitchIsUnreachable() throws Exception {
		start();
		assertTrue(current() instanceof LoadingCanvas);
		waitFor(() -> current() == MyMidlet.midlet.mainCanvas);
		assertEquals("Cannon Peak", ConfigValue.appName);
		assertEquals("Version 1.0.0", ConfigValue.appVersion);
		assertEquals("Palmtree Studio", ConfigValue.appVendor);
		assertEquals(1001, ConfigValue.SmIdint);
		assertEquals("http://localhost:8765/stats", ConfigValue.OnOffPath);
		assertEquals("", Configuration.Get("CheckADD"));
	}
}
