/*
 * Starts stubs/UsageServer.java in a child JVM and waits for its log line that gives the listening
 * port. That port is then set as the HTTP proxy, so the application's registration, version and
 * disconnect requests reach the server, and the test checks them in its log.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import access.Rights;
import views.AboutPanel;
import views.FrameApp;

/**
 * Usage registration, version check and the "new version" notice, through the
 * stand-in server stubs/UsageServer.java reached as the JVM's HTTP proxy.
 */
class RegistrationTest {

	@Test
	void registrationVersionCheckAndDisconnectGoToTheServer() throws Exception {
		Path log = Files.createTempFile("usage-server", ".log");
		log.toFile().deleteOnExit();
		// Output and errors both go to the log file, which is read for the port and, later, for
		// the requests.
		Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"stubs/UsageServer.java", "0", "3", "1", "4").redirectErrorStream(true).redirectOutput(log.toFile()).start();
		try {
			Matcher m = Pattern.compile("listening on 127\\.0\\.0\\.1:(\\d+)").matcher("");
			// Rereads the whole log every 100 ms, up to 600 times, until the listening line
			// appears. m.group(1) is then the port.
			for (int i = 0; i < 600 && !m.reset(Files.readString(log)).find(); i++)
				Thread.sleep(100);
			// The proxy must be set before TestApp.start, because the app registers while
			// starting.
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", m.group(1));

			FrameApp app = TestApp.start();
			// testversion answers a minimal version above 2.6: refused as out of date (same code as expiry).
			assertFalse(app.getRights().isValidUser());
			assertEquals(Rights.OUTOFDATEVERSION, app.getRights().getRejectReason());
			assertEquals(1, app.getId());
			String queries = Files.readString(log);
			assertTrue(queries.contains("GET http://www.app-server.example/register/testversion.php"), queries);
			assertTrue(queries.contains("/register/getnewuser.php?hulisusage=4&") && queries.contains("&version=2.6&")
					&& queries.contains("&allows=0&reason=4 -> id 1"), queries);

			// currentversion answers 3.1.4 > 2.6: About announces it.
			String[] about = new String[1];
			SwingUtilities.invokeAndWait(() -> about[0] = new AboutPanel(app, null).getDefaultLabel());
			assertTrue(about[0].contains(" 3.1.4"), about[0]);

			// stop runs on the event thread and sends the disconnect request checked next.
			SwingUtilities.invokeAndWait(app::stop);
			assertTrue(Files.readString(log).contains("/register/deconnectapplet.php?id_site_user=1&error=0"));
		} finally {
			// In finally, so the child JVM does not outlive a failed assertion.
			server.destroy();
		}
	}
}
