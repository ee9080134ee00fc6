/*
 * Plays level 1 with the game's own timer stopped, so each test calls gameTick itself and every
 * change follows from the ticks it runs. Before each test, clearField restores screen 1, keys,
 * health 15, no craft and an empty bullet array, which shot and shots then search. The tests cover
 * aiming and firing, points per target, friend and trooper landings, level targets up to the win
 * screen, the friendly craft's drops, the trooper hit box, the firing cooldown and the gun's
 * range.
 */
package app;

import static obsatra.Game.*;
import static org.junit.Assert.*;

import obsatra.MyMidlet;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class PlayTest {
	private static CPGameCanvas game;

	@BeforeClass
	public static void startLevelOne() throws Exception {
		startToMenu();
		game = MyMidlet.midlet.canvas;
		key(-5);
		waitFor(() -> current() == game);
		assertEquals(0, game.screen);
		key(42);
		// stopTimer is private; stopping the timer here hands the clock to the tests.
		call(game, "stopTimer");
		assertEquals(1, field(game, "level"));
		assertEquals(1, game.screen);
	}

	/** Playing on an empty field, full health, no shot waiting; the test drives the game's ticks itself. */
	@Before
	public void clearField() throws Exception {
		game.screen = 1;
		game.keywork = true;
		game.NullObject(null);
		game.bullObj = new Projectile[game.MAXBULLET];
		game.enma = game.enma1 = game.enmyfriend = null;
		game.tankObj.health = 15;
		set(game, "shotCooldown", 0);
		screen();
	}

	private static Projectile shot() {
		for (Projectile p : game.bullObj) {
			if (p != null) {
				return p;
			}
		}
		return null;
	}

	private static int shots() {
		int n = 0;
		for (Projectile p : game.bullObj) {
			n += p == null ? 0 : 1;
		}
		return n;
	}

	@Test
	public void starStartsLevelOneArrowsTurnTheGunAndAShotTrooperScoresTen() throws Exception {
		// A key held through one tick turns the gun one step: -3 turns it to aim 4, and 54 turns
		// it back to 5.
		display().keyPressed(-3);
		sync();
		game.gameTick();
		key(-3);
		assertEquals(4, game.tankObj.level);
		display().keyPressed(54);
		sync();
		game.gameTick();
		key(54);
		assertEquals(5, game.tankObj.level);
		key(-5);
		Projectile shot = shot();
		// Puts the trooper around the shot, inside the box tested below. A kill is worth 10 points
		// and one hit.
		game.pObj[3] = new Paratrooper(1, shot.x - 5, shot.y - 15, 1);
		int score = game.collObj.score;
		int kills = Paratrooper.hitCount;
		game.gameTick();
		assertNull(game.pObj[3]);
		assertEquals(score + 10, game.collObj.score);
		assertEquals(kills + 1, Paratrooper.hitCount);
	}

	@Test
	public void reachingTheTargetCompletesTheLevelAndStarStartsTheNextUntilTheWinScreen() throws Exception {
		// On each level, one kill short of levelTarget the level goes on, and reaching the target
		// completes it and resets hitCount to 0. Key 42 then starts the next level with the target
		// that targetCounts held for it. At level 10, reaching the target shows the win screen,
		// screen 2.
		for (int level = (Integer) field(game, "level"); level <= 10; level++) {
			int target = (Integer) field(game, "levelTarget");
			Paratrooper.hitCount = target - 1;
			game.gameTick();
			assertFalse(game.isLevComp);
			Paratrooper.hitCount = target;
			game.gameTick();
			if (level == 10) {
				assertEquals(2, game.screen);
				return;
			}
			assertTrue(game.isLevComp);
			screen();
			assertEquals(0, Paratrooper.hitCount);
			int promised = ((int[]) field(game, "targetCounts"))[level];
			key(42);
			call(game, "stopTimer");
			assertEquals(level + 1, field(game, "level"));
			assertEquals(promised, field(game, "levelTarget"));
			assertEquals(1, game.screen);
			// The field is cleared again once each new level has started.
			clearField();
		}
	}

	@Test
	public void planesMissilesAndTroopersScoreAndFriendsAndLandingsChangeHealth() throws Exception {
		int score = game.collObj.score;
		// One tick settles four cases at once: a shot 23 below the helicopter, a shot into the
		// obstacle, a shot into the friend at (30,60), and a trooper landing on the tank. Score
		// rises by 40 in all (25 + 15), and health falls by 3 (2 + 1).
		game.enma = new Helicopter(1, 0, 8);
		game.enma.x = 80;
		game.enma.y = CPGameCanvas.heliCopY;
		game.bullObj[0] = new Projectile(5, 100, game.enma.y + 23);
		game.enmObj[0] = new Obstacle(1, 88, 100, 2);
		game.bullObj[1] = new Projectile(5, 85, 105 + 6 + 12);
		game.pObj2[0] = new Paratrooper(2, 30, 60, 2);
		game.bullObj[2] = new Projectile(5, 35, 70 + 6 + 12);
		game.pObj[0] = new Paratrooper(1, game.tankObj.itemX - 10, game.tankObj.itemY - 12, 1);
		game.gameTick();
		assertNull(game.enma);
		assertNull(game.enmObj[0]);
		assertNull(game.pObj2[0]);
		assertNull(game.pObj[0]);
		assertEquals(score + 25 + 15, game.collObj.score);
		assertEquals(15 - 2 - 1, game.tankObj.health);

		// From 12, a friend landing on the tank brings health to 14. At 15, a friend landing
		// leaves health at 15 and adds 10 points instead.
		game.pObj2[1] = new Paratrooper(2, game.tankObj.itemX - 10, game.tankObj.itemY - 12, 2);
		game.gameTick();
		assertEquals(14, game.tankObj.health);
		game.tankObj.health = 15;
		game.pObj2[1] = new Paratrooper(2, game.tankObj.itemX - 10, game.tankObj.itemY - 12, 2);
		game.gameTick();
		assertEquals(15, game.tankObj.health);
		assertEquals(score + 25 + 15 + 10, game.collObj.score);
		game.tankObj.health = 14;
		for (int i = 0; i < 2; i++) {
			game.pObj2[1] = new Paratrooper(2, game.tankObj.itemX - 10, game.tankObj.itemY - 12, 2);
			game.gameTick();
		}
		// From 14, two friend landings and a trooper landing leave health at 17, with blast mode
		// 4.
		game.pObj[0] = new Paratrooper(1, game.tankObj.itemX - 10, game.tankObj.itemY - 12, 1);
		game.gameTick();
		assertEquals(17, game.tankObj.health);
		assertEquals(4, game.blastObj.mode);

		int lives = game.lives;
		// Health 0 costs a life on the next tick and refills health to 15.
		game.tankObj.health = 0;
		game.gameTick();
		assertEquals(lives - 1, game.lives);
		assertEquals(15, game.tankObj.health);
	}

	@Test
	public void theFriendlyCraftDropsFriendsRoundItsTenSlots() throws Exception {
		// With friendInterval 1 and friendIndex 8, three ticks move the index past 9 and 0 to 1,
		// so drops wrap around the ten slots.
		game.enmyfriend = new Helicopter(3, 0, 7);
		game.enmyfriend.xOffscreen = 60;
		set(game, "friendInterval", 1);
		set(game, "friendIndex", 8);
		for (int tick = 0; tick < 3; tick++) {
			game.gameTick();
		}
		assertNotNull(game.pObj2[9]);
		assertNotNull(game.pObj2[0]);
		assertEquals(1, field(game, "friendIndex"));
		set(game, "friendInterval", 10000 * 1000);
	}

	@Test
	public void aTrooperIsHitUpToTheEdgesOfItsBoxAndMissedPastThem() throws Exception {
		// Each pair is an offset from the trooper's corner, and the shot is placed 12 lower. 17
		// across and 22 down are the last hits, while 18 across, -1 across and 23 down miss.
		int[][] bullets = { { 17, 0 }, { 0, 22 }, { 18, 0 }, { -1, 0 }, { 0, 23 } };
		for (int i = 0; i < bullets.length; i++) {
			game.pObj[0] = new Paratrooper(1, 40, 60, 1);
			game.bullObj[0] = new Projectile(5, 40 + bullets[i][0], 60 + bullets[i][1] + 12);
			game.collObj.checkBulletHitsPSuit();
			assertEquals("bullet " + i, i < 2, game.pObj[0] == null);
		}
	}

	@Test
	public void aShotWaitsForTheCooldownOfTwoTicks() throws Exception {
		// Two presses with no tick between fire once. One tick is not enough for another shot, but
		// two ticks are.
		key(-5, -5);
		assertEquals(1, shots());
		game.gameTick();
		key(-5);
		assertEquals(1, shots());
		game.gameTick();
		game.gameTick();
		key(-5);
		assertEquals(2, shots());
	}

	@Test
	public void theGunTurnsNoFurtherThanAimOneAndNine() throws Exception {
		// Twelve steps each way go past the range, and aim stops at 1 and at 9. Aim 5 is restored
		// for the tests that follow.
		for (int i = 0; i < 12; i++) {
			game.tankObj.changeLevel(1);
		}
		assertEquals(1, game.tankObj.level);
		for (int i = 0; i < 12; i++) {
			game.tankObj.changeLevel(2);
		}
		assertEquals(9, game.tankObj.level);
		game.tankObj.level = 5;
	}
}
