/*
 * Drives whole-game flows through the menu and game canvases from one launch shared by every test.
 * Each test starts on the menu, and newGame enters the game canvas and presses key 42 to begin
 * level 1, so every test must leave the menu current. The tests cover pause and resume with the
 * left soft key, leaving with the right soft key to find a reset game, touch controls, and
 * game-over name entry with OK and Cancel and their effect on the high-score table.
 */
package app;

import static obsatra.Game.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import obsatra.MainCanvas;
import obsatra.MyMidlet;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameFlowTest {
	private static CPGameCanvas game;
	private static MainCanvas menu;

	@BeforeClass
	public static void startGame() throws Exception {
		startToMenu();
		game = MyMidlet.midlet.canvas;
		menu = MyMidlet.midlet.mainCanvas;
	}

	/** New Game from the menu, then * starts level 1. */
	@Before
	public void newGame() throws Exception {
		// Fails at once if the previous test did not end on the menu.
		assertSame(menu, current());
		key(-5);
		waitFor(() -> current() == game);
		key(42);
	}

	@Test
	public void leftSoftKeyPausesAndResumesAndRightSoftKeyGoesBackToAFreshGame() throws Exception {
		if (field(game, "pauseState").equals(1)) {
			key(-6); // hidden once, the canvas comes back marked paused (hideNotify)
		}
		key(-6);
		// A paused game has no timer and ignores keys. Resuming must recreate the timer and enable
		// keys again.
		assertNull(field(game, "timer"));
		assertFalse(game.keywork);
		key(-6);
		assertNotNull(field(game, "timer"));
		assertTrue(game.keywork);
		// Stopping the timer keeps ticks from changing the values set next before the game is
		// left.
		call(game, "stopTimer");
		game.collObj.score = 120;
		game.lives = 1;
		game.tankObj.health = 4;
		Paratrooper.hitCount = 7;
		game.pObj[5] = new Paratrooper(1, 50, 50, 1);
		game.enmObj[5] = new Obstacle(1, 50, 50, 2);
		key(-7);
		waitFor(() -> current() == menu);
		key(-5);
		waitFor(() -> current() == game);
		// Re-entering from the menu must undo everything the last game changed: screen 0, score 0,
		// three lives, health 15, hit count 0 and the trooper and obstacle slots.
		assertEquals(0, game.screen);
		assertEquals(0, game.collObj.score);
		assertEquals(3, game.lives);
		assertEquals(15, game.tankObj.health);
		assertEquals(0, Paratrooper.hitCount);
		assertNull(game.pObj[5]);
		assertNull(game.enmObj[5]);
		key(-7);
		waitFor(() -> current() == menu);
	}

	@Test
	public void tapsStartTheGameTurnAndFireOnThePadsPauseAndGoBack() throws Exception {
		key(-7);
		waitFor(() -> current() == menu);
		key(-5);
		waitFor(() -> current() == game);
		// A tap starts play, which is screen 1.
		tap(88, 100);
		assertEquals(1, game.screen);
		call(game, "stopTimer");
		game.bullObj = new Projectile[game.MAXBULLET];
		set(game, "shotCooldown", 0);
		// Pressing at (5,185) fires a shot, because the cooldown was zeroed, and holds a turn that
		// one tick brings to aim 4. Releasing clears moveleft.
		display().pointerPressed(5, 185);
		sync();
		assertNotNull(game.bullObj[(Integer) field(game, "bulletIndex") - 1]);
		game.gameTick();
		assertEquals(4, game.tankObj.level);
		display().pointerReleased(5, 185);
		sync();
		assertFalse(game.moveleft);
		int paused = (Integer) field(game, "pauseState");
		// The tap at (5,215) toggles pauseState, so two taps restore it. A tap at (170,215) goes
		// back to the menu.
		tap(5, 215);
		assertEquals(1 - paused, field(game, "pauseState"));
		tap(5, 215);
		assertEquals(paused, field(game, "pauseState"));
		tap(170, 215);
		waitFor(() -> current() == menu);
	}

	@Test
	public void gameOverAsksForANameThatOkSavesEmptyAsStarsAndCancelDoesNotSave() throws Exception {
		// Three rounds are played. ACE with 500 is saved by OK, and an empty name with 400 is
		// saved by OK as ***. CAN with 900 is dropped by Cancel, so the table lists ACE then ***
		// even though 900 was the highest.
		String[] names = { "ACE", "", "CAN" };
		int[] scores = { 500, 400, 900 };
		for (int i = 0; i < names.length; i++) {
			if (i > 0) {
				newGame();
			}
			call(game, "stopTimer");
			game.collObj.score = scores[i];
			game.lives = 1;
			// Health 0 on the last life ends the game on the next tick. Ticks continue until the
			// blast finishes, before the screen is drawn and select opens the name form.
			game.tankObj.health = 0;
			game.gameTick();
			assertTrue(game.GAMEOVER);
			while (game.blastObj.active) {
				game.gameTick();
			}
			screen();
			assertFalse(game.keywork);
			key(-5);
			waitFor(() -> current() instanceof Form);
			((TextField) field(game, "nameField")).setString(names[i]);
			Command command = (Command) field(game, i < 2 ? "okCommand" : "cancelCommand");
			display().commandAction(command, current());
			waitFor(() -> current() == menu);
		}
		// The three -2 presses and select open the score page to read the table. -7 then leaves
		// it, and the three -1 presses follow the three -2 presses.
		key(-2, -2, -2, -5);
		assertEquals("ACE", menu.iName[0]);
		assertEquals(500, menu.iScore[0]);
		assertEquals("***", menu.iName[1]);
		assertEquals(400, menu.iScore[1]);
		key(-7, -1, -1, -1);
	}
}
