import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * STAND-IN, not the real server: a local substitute for the maker's usage-registration and
 * version web server (http://www.app-server.example/register/...), which cannot be reached here.
 * It is not part of the program and is not built with it. Run it with the JDK alone:
 *
 *   java stubs/UsageServer.java <port> <major> <minor> <correction> [logfile]
 *
 * then start the program through it as an HTTP proxy, with no change to the URLs in the code:
 *
 *   java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port> -jar target/huckel-mesomery.jar
 *
 * The program then sends proxy-form requests ("GET http://www.app-server.example/register/x.php?...");
 * the server matches them by path. Port 0 takes a free port. The first line on stdout is
 * "UsageServer listening on 127.0.0.1:<port>"; each query received is then logged on stdout and,
 * when given, appended to the log file.
 *
 * Endpoints (galvabex.ConnectSQL):
 * - getnewuser.php: registers the run; answers a new id on a single line (1, 2, 3...):
 *   RegisterNewUser parses the first line that is not empty.
 * - duree.php, deconnectapplet.php: duration and stop records; empty answer, the query is logged.
 * - currentversion.php: the version given on the command line, on three lines (major, minor, correction).
 * - testversion.php: the minimal version, on three lines. As a licence-version server this stand-in
 *   always refuses: it answers Integer.MAX_VALUE.0.0, above any version the program has, so
 *   access.Rights rejects the run (reason 4, "expired").
 * Any other path answers 404 (logged too).
 */
public class UsageServer {

	private static final String PREFIX = "/register/";
	private static final AtomicLong lastId = new AtomicLong(0);
	private static PrintWriter logFile = null;
	private static String currentVersion;

	public static void main(String[] args) throws IOException {
		if (args.length < 4) {
			System.err.println("usage: java stubs/UsageServer.java <port> <major> <minor> <correction> [logfile]");
			System.exit(2);
		}
		int port = Integer.parseInt(args[0]);
		currentVersion = Integer.parseInt(args[1]) + "\n" + Integer.parseInt(args[2]) + "\n" + Integer.parseInt(args[3]) + "\n";
		if (args.length > 4)
			logFile = new PrintWriter(new FileWriter(args[4], true), true);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", UsageServer::handle);
		server.start();
		System.out.println("UsageServer listening on 127.0.0.1:" + server.getAddress().getPort());
		System.out.flush();
	}

	private static void handle(HttpExchange ex) throws IOException {
		// For a proxy-form request the URI is absolute (http://host/register/x.php?...); getPath
		// gives /register/x.php in both forms.
		String path = ex.getRequestURI().getPath();
		String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
		String answer;
		int status = 200;
		switch (name) {
		case "getnewuser.php":
			answer = lastId.incrementAndGet() + "\n";
			break;
		case "duree.php":
		case "deconnectapplet.php":
			answer = "";
			break;
		case "currentversion.php":
			answer = currentVersion;
			break;
		case "testversion.php":
			answer = Integer.MAX_VALUE + "\n0\n0\n";
			break;
		default:
			status = 404;
			answer = "";
		}
		log(status + " " + ex.getRequestMethod() + " " + ex.getRequestURI()
				+ (name.equals("getnewuser.php") ? " -> id " + answer.trim() : ""));
		byte[] body = answer.getBytes(StandardCharsets.US_ASCII);
		ex.getResponseHeaders().set("Content-Type", "text/plain");
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private static synchronized void log(String line) {
		String entry = new Date() + " " + line;
		System.out.println(entry);
		System.out.flush();
		if (logFile != null)
			logFile.println(entry);
	}
}
