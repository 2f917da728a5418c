// Stand-in for the app's content server, https://content.example, which can't be reached here.
// It serves update notices over HTTP on 127.0.0.1 and a free port, and stands in for DNS and TLS
// for the JVM it runs in: every https URL opened there goes to http://127.0.0.1:PORT with the same
// path and query. The app's own code never starts it: the start example and the tests do.
package content.example;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;

public final class ContentServer {
	private static final String PORT_PROPERTY = "content.example.port";

	private ContentServer() {
	}

	/** Serves GET /notice.asp?site=S from the file S.xml in the notices folder, else 404. */
	public static HttpServer start(final File notices) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/notice.asp", exchange -> {
			String site = parameter(exchange, "site");
			File notice = new File(notices, site + ".xml");
			byte[] body = site != null && notice.isFile() ? Files.readAllBytes(notice.toPath()) : null;
			exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null) {
					out.write(body);
				}
			}
		});
		server.start();
		System.setProperty(PORT_PROPERTY, String.valueOf(server.getAddress().getPort()));
		routeHttpsHere();
		return server;
	}

	private static String parameter(HttpExchange exchange, String name) {
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith(name + "=")) {
					return pair.substring(name.length() + 1);
				}
			}
		}
		return null;
	}

	/** The factory can be set once a JVM, so the port is read when each connection opens. */
	private static void routeHttpsHere() {
		try {
			URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
				@Override
				protected URLConnection openConnection(URL url) throws IOException {
					int port = Integer.parseInt(System.getProperty(PORT_PROPERTY));
					return new URL("http", "127.0.0.1", port, url.getFile()).openConnection();
				}
			});
		} catch (Error alreadySet) {
			// Set by an earlier start in this JVM; its handler reads the new port.
		}
	}
}
