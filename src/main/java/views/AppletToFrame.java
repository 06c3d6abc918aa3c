/*
 * Runs a FrameApp inside a JFrame titled "HuLiS". The constructor sets the codebase, checks the
 * Java version, then calls init and start before adding the app to the frame. The frame is fixed
 * at the app's preferred size and centred on screen. Closing the frame calls stop and destroy and
 * then exits the JVM. Once the frame is visible, startNewMesomery runs and a splash window may
 * follow.
 */
package views;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * Allows the opening of the frame for the applet
 */
public class AppletToFrame {

	FrameApp app;

	public FrameApp getFrameApp() {
		return app;
	}

	public AppletToFrame(FrameApp app) {

		app.setMyCodebase("main");

		FrameApp.checkJavaVersion();

		final FrameApp applet = app;
		this.app = app;
		JFrame frame = new JFrame("HuLiS");
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}

		});
		applet.init();
		applet.start();
		frame.add(applet);
		frame.pack();
		// The minimum size equals the preferred size, so the frame cannot shrink below it.
		frame.setSize((int) applet.getPreferredSize().getWidth(), (int) applet.getPreferredSize().getHeight());
		frame.setPreferredSize(new Dimension((int) applet.getPreferredSize().getWidth(), (int) applet
				.getPreferredSize().getHeight()));
		frame.setMinimumSize(new Dimension((int) applet.getPreferredSize().getWidth(), (int) applet
				.getPreferredSize().getHeight()));
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the frame: on a 1920-wide screen, a frame 800 wide is placed at x=960-400=560.
		frame.setLocation(screenSize.width / 2 - frame.getWidth() / 2, screenSize.height / 2 - frame.getHeight() / 2);
		frame.setVisible(true);
		applet.startNewMesomery();
		if (applet.isSplashScreen()) {
			SplashWindow splash = new SplashWindow(applet, FrameApp.splashtime);
			splash.setVisible(true);
		}
	}
}
