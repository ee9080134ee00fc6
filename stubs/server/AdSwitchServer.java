/*
 * Stand-in for the ad switch server, which is not rebuilt: answers every POST with the word
 * given on the command line (Yes or No). Not part of the MIDlet jar; run it beside the game:
 *   java stubs/server/AdSwitchServer.java Yes [port]
 * The port defaults to 8765, the one the JAD's STATS names.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

public class AdSwitchServer {
	public static void main(String[] args) throws Exception {
		byte[] answer = args[0].getBytes("UTF-8");
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			exchange.getRequestBody().readAllBytes();
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(answer);
			}
		});
		server.start();
		System.out.println("ad switch answering " + args[0] + " on port " + port);
	}
}
