/*
 * Tests single parts inside the running game: the name field's multi-tap typing, deleting and
 * fifteen-character limit, and enterHScore's return to the menu. It also tests the high-score
 * store's qualifying, ordering, filtering and reset, SoundHandler's calls on a Player, and
 * TextWriter's character cells. The Player is a dynamic proxy that records each method name with
 * its arguments, so the test sees exactly which calls were made and in what order.
 */
package app;

import static obsatra.Game.*;
import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import obsatra.MainCanvas;
import obsatra.MyMidlet;

import org.junit.BeforeClass;
import org.junit.Test;

public class PartsTest {
	@BeforeClass
	public static void startGame() throws Exception {
		startToMenu();
	}

	private static String typed(MyTextField field, int... keys) {
		for (int key : keys) {
			field.keyPressed(key);
		}
		return field.getString();
	}

	@Test
	public void theNameFieldCyclesLettersOnRepeatedDigitsDeletesOnClearAndTakesFifteen() throws Exception {
		MyTextField field = new MyTextField("", 50, 140, 80, 25);
		// Key 50 once gives a and again gives b, while 51 starts a new letter, d. Each -8 deletes
		// one character and does nothing on an empty field.
		assertEquals("a", typed(field, 50));
		assertEquals("b", typed(field, 50));
		assertEquals("bd", typed(field, 51));
		assertEquals("b", typed(field, -8));
		assertEquals("bd", typed(field, 51));
		assertEquals("b", typed(field, -8));
		assertEquals("", typed(field, -8, -8));
		field.keyPressed(-5);
		// Select on an empty field still sets isAdd, with an empty name.
		assertTrue(field.isAdd);
		assertEquals("", field.name);
		// Alternating 50 and 51 never repeats a key, so every press would add a letter. Twenty
		// presses leave fifteen: adadadadadadada.
		for (int i = 0; i < 20; i++) {
			field.keyPressed(50 + i % 2);
		}
		assertEquals(15, field.getString().length());
		field.keyPressed(-5);
		assertEquals("adadadadadadada", field.name);
	}

	@Test
	public void enterHScoreReturnsToTheMenuClearingTheScoreOnlyForAName() throws Exception {
		CPGameCanvas game = MyMidlet.midlet.canvas;
		Graphics g = Image.createImage(176, 220).getGraphics();
		// The first round selects with nothing typed, and the second types a before selecting. The
		// score of 70 survives only the first, so only a name clears it.
		int[][] keys = { { -5 }, { 50, -5 } };
		for (int i = 0; i < 2; i++) {
			key(-5);
			waitFor(() -> current() == game);
			game.collObj.score = 70;
			game.firstName = new MyTextField("", 50, 140, 80, 25);
			typed(game.firstName, keys[i]);
			game.enterHScore(g);
			assertEquals(1, game.textyes);
			waitFor(() -> current() == MyMidlet.midlet.mainCanvas);
			assertEquals(i == 0 ? 70 : 0, game.collObj.score);
			// textyes is reset to 0 for the next round.
			game.textyes = 0;
		}
	}

	@Test
	public void theScoreStoreQualifiesKeepsTheBestFirstFiltersByNameAndResets() throws Exception {
		MainCanvas menu = MyMidlet.midlet.mainCanvas;
		RMSGameScores scores = menu.rmsgs;
		// With no scores stored, even 0 qualifies. Once 300 and 100 are stored, 0 no longer
		// qualifies but 1 still does.
		assertTrue(scores.CheckScore(0));
		scores.addScore(300, "ann");
		scores.addScore(100, "bob");
		assertFalse(scores.CheckScore(0));
		assertTrue(scores.CheckScore(1));
		scores.addScore(200, "ann");
		scores.printScores();
		// printScores fills the menu's six-entry arrays best first and pads them with 0.
		assertArrayEquals(new long[] { 300, 200, 100, 0, 0, 0 }, menu.iScore);
		assertEquals("bob", menu.iName[2]);
		RecordStore store = RecordStore.openRecordStore("High1212score", false);
		// The score store also serves as the RecordFilter, and with the filter set to ann it
		// matches both of ann's records.
		RMSGameScores.playerNameFilter = "ann";
		assertEquals(2, store.enumerateRecords(scores, null, false).numRecords());
		scores.resetRecord();
		assertFalse(Arrays.asList(RecordStore.listRecordStores()).contains("High1212score"));
	}

	@Test
	public void soundRestartsFromTheStartWithItsLoopCountStopsAndMutes() throws Exception {
		List<String> calls = new ArrayList<>();
		Player player = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class<?>[] { Player.class },
				(proxy, method, args) -> {
					calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
					// Answers 0 for methods returning long, such as setMediaTime, and null
					// otherwise.
					return method.getReturnType() == long.class ? 0L : null;
				});
		SoundHandler sound = new SoundHandler(MyMidlet.midlet);
		sound.playSound(3, player);
		// Playing stops the player, rewinds it to 0, sets the given loop count and then starts it.
		assertEquals(Arrays.asList("stop", "setMediaTime[0]", "setLoopCount[3]", "start"), calls);
		calls.clear();
		sound.stopSound(player);
		sound.isSound = 0;
		sound.playSound(-1, player);
		// Between stopSound and a muted playSound, the player receives only one stop call.
		assertEquals(Arrays.asList("stop"), calls);
	}

	@Test
	public void textWriterDrawsOneSixPixelCellACharacterAligned() throws Exception {
		Image image = Image.createImage(100, 30);
		Graphics g = image.getGraphics();
		g.setColor(0);
		g.fillRect(0, 0, 100, 30);
		// Centred on x 50, AB covers two six-pixel cells, from 44 to 55, so columns 43 and 56 stay
		// black. Drawn from y 10, the glyphs leave y 17 black at the centre.
		new TextWriter().paint(g, "AB", 50, 10, TextWriter.HCENTER, TextWriter.TOP);
		assertEquals(0, pixel(image, 43, 12));
		assertEquals(0xFFFFFF, pixel(image, 44, 10));
		assertEquals(0xFFFFFF, pixel(image, 55, 16));
		assertEquals(0, pixel(image, 56, 12));
		assertEquals(0, pixel(image, 50, 17));
	}
}
