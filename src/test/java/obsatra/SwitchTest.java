/*
 * Stands up a local HTTP server as the ad switch, on a free port named through the STATS setting,
 * and checks the POST it gets, the stored answer, the full-screen ad and the return to the menu.
 * It then calls the post directly while the server runs and again after it stops.
 */
package obsatra;

import static obsatra.Game.*;
import static org.junit.Assert.*;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class SwitchTest {
	@Test
	public void aYesFromTheAdSwitchIsStoredAndShowsTheStartAdThenTheMenu() throws Exception {
		// The handler runs on the server's own thread, so a synchronized Vector collects the
		// requests.
		List<String> requests = new Vector<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes()));
			exchange.sendResponseHeaders(200, 3);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write("Yes".getBytes());
			}
		});
		server.start();
		String url = "http://localhost:" + server.getAddress().getPort() + "/stats";
		start("STATS: " + url);
		waitFor(() -> current() instanceof GetFullScreenAdd);
		// The body of the one POST is the SmId value 1001 read from the descriptor.
		assertEquals("[POST 1001]", requests.toString());
		assertEquals("Yes", Configuration.Get("CheckADD"));
		// The key is pressed only once the ad image has arrived, and it returns the display to the
		// main menu.
		waitFor(() -> field(current(), "adImage") != null);
		key(48);
		waitFor(() -> current() == MyMidlet.midlet.mainCanvas);

		assertEquals("Yes", HTTPPost.instanse().HttpByPost());
		server.stop(0);
		// With the server stopped, the post must fail with an IOException.
		try {
			HTTPPost.instanse().HttpByPost();
			fail("nothing listens");
		} catch (IOException expected) {
		}
	}
}
