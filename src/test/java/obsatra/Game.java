package obsatra;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import static org.junit.Assert.assertTrue;

/**
 * Starts the game once per test JVM in MicroEmulator's headless mode and drives it as a player.
 */
public final class Game {
	/** What the host was told to open (platformRequest), in order. */
	public static final List<String> opened = new Vector<>();

	public interface Condition {
		boolean holds() throws Exception;
	}

	/**
	 * Starts MyMidlet with the project's JAD, each "Key: value" line given replacing the JAD's
	 * line of that key, and waits until the game canvas is built.
	 */
	public static void start(String... jadLines) throws Exception {
		StringBuilder jad = new StringBuilder();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("jad")))) {
			for (String replacement : jadLines) {
				// The match includes the colon, so a replacement for "IOF:" does not match a
				// longer key that starts with "IOF".
				if (replacement.startsWith(line.substring(0, line.indexOf(':') + 1))) {
					line = replacement;
				}
			}
			jad.append(line).append('\n');
		}
		// Removed when the test JVM exits.
		File file = File.createTempFile("game", ".jad");
		file.deleteOnExit();
		try (FileWriter writer = new FileWriter(file)) {
			writer.write(jad.toString());
		}
		// platformRequest reaches the test as a Message, whose text is the requested URL.
		Message.addListener((level, title, text, error) -> opened.add(text));
		final String[] args = { "--usesystemclassloader", "--propertiesjad", file.getPath(), "obsatra.MyMidlet" };
		// Headless.main does not return while the MIDlet runs, so it gets its own thread.
		new Thread(() -> Headless.main(args)).start();
		// The built canvas is the sign that startApp has finished.
		waitFor(() -> MyMidlet.midlet != null && MyMidlet.midlet.canvas != null);
	}

	/** Starts the game with the project's JAD and waits for the main menu. */
	public static void startToMenu() throws Exception {
		start();
		waitFor(() -> current() == MyMidlet.midlet.mainCanvas);
	}

	public static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(MyMidlet.midlet).getDisplayAccess();
	}

	public static Displayable current() {
		return display().getCurrent();
	}

	public static void waitFor(Condition condition) throws Exception {
		// Polls every 20 ms and fails after 20 seconds.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.holds()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/** Presses and releases each key, and waits until the game has handled them. */
	public static void key(int... codes) throws Exception {
		for (int code : codes) {
			display().keyPressed(code);
			display().keyReleased(code);
		}
		sync();
	}

	public static void tap(int x, int y) throws Exception {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
		sync();
	}

	/** Waits until the events queued so far, and those they queued, are handled. */
	public static void sync() throws Exception {
		// The first pass flushes the events queued so far; the second flushes those they queued
		// through callSerially.
		for (int pass = 0; pass < 2; pass++) {
			CountDownLatch done = new CountDownLatch(1);
			MyMidlet.display.callSerially(done::countDown);
			assertTrue(done.await(10, TimeUnit.SECONDS));
		}
	}

	/** The current screen as the player sees it. */
	public static Image screen() throws Exception {
		Image image = Image.createImage(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
		display().paint(image.getGraphics());
		return image;
	}

	public static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Drops the alpha so results compare with plain 0xRRGGBB values.
		return rgb[0] & 0xFFFFFF;
	}

	/** Calls a method the program keeps private. */
	public static Object call(Object owner, String name) throws Exception {
		// Looks only in the owner's own class, not its superclasses, and only for methods without
		// arguments.
		Method method = owner.getClass().getDeclaredMethod(name);
		method.setAccessible(true);
		return method.invoke(owner);
	}

	/** Reads a field the program keeps private. */
	public static Object field(Object owner, String name) throws Exception {
		return declared(owner, name).get(owner);
	}

	/** Sets a field the program keeps private. */
	public static void set(Object owner, String name, Object value) throws Exception {
		declared(owner, name).set(owner, value);
	}

	private static Field declared(Object owner, String name) throws Exception {
		// Finds only fields declared by the owner's own class, not inherited ones.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
