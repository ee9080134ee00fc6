/*
 * Launches to the menu and checks that the right soft key alone ends the MIDlet, which shows when
 * the bridge stops reporting it as current.
 */
package obsatra;

import static obsatra.Game.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
	@Test
	public void rightSoftKeyOnTheMenuEndsTheMidletAtOnceWithoutTheAdFlag() throws Exception {
		startToMenu();
		assertSame(MyMidlet.midlet, MIDletBridge.getCurrentMIDlet());
		display().keyPressed(-7);
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != MyMidlet.midlet);
	}
}
