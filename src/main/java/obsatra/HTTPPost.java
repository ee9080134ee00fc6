/*
 * Posts ConfigValue.smId as a plain-text body to the address in ConfigValue.OnOffPath and returns
 * the trimmed response text. One shared instance comes from instanse, created lazily under the
 * class lock. Any status other than 200 becomes an IOException. The finally block closes the
 * connection whether the request succeeds or throws.
 */
package obsatra;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Asks the ad switch (ConfigValue.OnOffPath) whether ads are on: posts the SMID and returns the
 * answer's text. A failed request throws.
 */
public class HTTPPost {
	private static HTTPPost instance;

	public static synchronized HTTPPost instanse() {
		if (instance == null) {
			instance = new HTTPPost();
		}
		return instance;
	}

	public String HttpByPost() throws IOException {
		HttpConnection connection = (HttpConnection) Connector.open(ConfigValue.OnOffPath);
		try {
			// The body is the text of the id, and its byte count is the Content-Length. For an
			// smId of "42", the body is two bytes.
			byte[] body = String.valueOf(ConfigValue.smId).getBytes();
			connection.setRequestMethod(HttpConnection.POST);
			connection.setRequestProperty("Content-Type", "text/plain");
			connection.setRequestProperty("Content-Length", String.valueOf(body.length));
			OutputStream os = connection.openOutputStream();
			os.write(body);
			os.close();
			int code = connection.getResponseCode();
			if (code != HttpConnection.HTTP_OK) {
				throw new IOException("HTTP " + code);
			}
			InputStream is = connection.openInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			int b;
			// Reads one byte at a time to end of stream, so the whole answer is buffered before
			// being decoded with the default charset.
			while ((b = is.read()) != -1) {
				answer.write(b);
			}
			is.close();
			return new String(answer.toByteArray()).trim();
		} finally {
			connection.close();
		}
	}
}
