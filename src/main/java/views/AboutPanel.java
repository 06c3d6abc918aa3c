/*
 * Builds the About panel: an image loaded from the classpath sits on a white strip at the top, and
 * a non-editable HTML text pane that follows links fills the centre. The text comes from
 * getDefaultLabel, which assembles HTML from the "About" bundle, the application's version and
 * rights, and the running JDK version. When the application is not run from the network, it also
 * adds the usage date limit and any newer version reported by ConnectSQL. The constructor sets f
 * and bundle before it calls getDefaultLabel, which reads both.
 */
package views;

import access.Rights;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Window;
import java.text.SimpleDateFormat;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import galvabex.ConnectSQL;

import util.FollowLink;
import util.MyResourceBundle;
import util.Version;
import util.languages.LanguageManager;

/**
 * The About Panel of the About window
 */
@SuppressWarnings("serial")
public class AboutPanel extends JPanel {

	// Component
	protected JEditorPane aboutLabel;
	protected JLabel imgLabel;

	MyResourceBundle bundle;
	FrameApp f;

	/**
	 * instantiates a new AboutPanel
	 * 
	 * @param app
	 * @param win
	 */
	public AboutPanel(FrameApp app, Window win) {
		this.setLayout(new BorderLayout());
		f = app;
		bundle = LanguageManager.getInstance().getResource("About");
		// kimgpath must name a resource that the class loader can find, because the resulting URL
		// is passed straight to ImageIcon.
		String IMG_PATH = bundle.getString("kimgpath");
		// About text
		aboutLabel = new JEditorPane("text/html", "");
		aboutLabel.setText(getDefaultLabel());
		aboutLabel.setEditable(false);
		aboutLabel.setAlignmentX(JEditorPane.LEFT_ALIGNMENT);
		// FollowLink receives clicks on the anchors in the authors line.
		aboutLabel.addHyperlinkListener(new FollowLink(aboutLabel));
		// Image
		ImageIcon im = new ImageIcon(this.getClass().getClassLoader().getResource(IMG_PATH));

		imgLabel = new JLabel(im);
		imgLabel.setOpaque(false);

		JPanel imgPanel = new JPanel(new GridLayout(1, 1, 0, 0));
		imgPanel.setBackground(Color.WHITE);
		imgPanel.add(imgLabel);
		JPanel textPanel = new JPanel(new GridLayout(1, 1, 0, 0));
		textPanel.add(aboutLabel);

		setBorder(new LineBorder(Color.black));
		add(imgPanel, BorderLayout.NORTH);
		add(textPanel, BorderLayout.CENTER);
	}

	/**
	 * Gets the default label.
	 * 
	 * @return the label
	 */
	public String getDefaultLabel() {
		// The kheadhtml value is placed between <html> and <body> as the document head.
		String HEAD_HTML = bundle.getString("kheadhtml");
		// le nom
		String SOFT_NAME = "HuLiS";
		// le jdk
		String JDK = bundle.getString("kjdk") + " " + System.getProperty("java.version");
		// les developpeurs
		String AUTHORS = bundle.getString("kauthors") + " "
				+ "<a href=\"http://www.lab.example/permanents/MARTIN.php\" target=\"new\">Alex Martin</a>"
				+ ", <a href=\"http://www.lab.example/permanents/DURAND.php\" target=\"new\">Sam Durand</a>"
				+ ", Chris Petit"
				+ ", <a href=\"http://www.lab.example/permanents/MOREAU.php\" target=\"new\">Dana Moreau</a>";
		// copyright
		String COPYRIGHT = bundle.getString("kcopyright");
		// VERSION
		String VERSION = f.getVersion().toString();
		// version starter & warnings
		String VERSION_WARNINGS = "";
		// Set only by the newer-version branch; when true, a leading space is added to the
		// warnings.
		boolean warnings = false;

		// Version and date checks run only for a local run; the rights check below always runs.
		if (!f.getRights().isExecutedFromNetwork()) {
			// version Starter
			Version availableVersion = ConnectSQL.getCurrentVersion();

			// Rights.DATE_LIMIT is formatted with the pattern stored under the "countrydate" key.
			if (Rights.DATE_LIMIT != null) {
				// date de fin de d'utilisation
				SimpleDateFormat fmt = new SimpleDateFormat(bundle.getString("countrydate"));
				String limit = fmt.format(Rights.DATE_LIMIT);
				// The warnings gain ". " followed by the bundle text and the formatted date.
				VERSION_WARNINGS += ". " + bundle.getString("avalaibleuntil") + " " + limit;
			}
			// availableVersion is null when none is reported; compareTo > 0 means it is newer than
			// the running version.
			if (availableVersion != null && availableVersion.compareTo(f.getVersion()) > 0) {
				// nouvelle version disponible de hulis
				warnings = true;
				VERSION_WARNINGS += "." + bundle.getString("avalaibleversion") + " " + availableVersion;
			}
		}
		if (!f.getRights().isValidUser()) {
			// droits
			VERSION_WARNINGS += "<br>" + bundle.getString("kstarterror2") + " ";
			// The reject reason is appended to the key name, so the bundle needs one "kreject" key
			// for each reason value.
			VERSION_WARNINGS += bundle.getString("kreject" + f.getRights().getRejectReason());
			VERSION_WARNINGS += "</span>";
		}
		if (warnings) {
			VERSION_WARNINGS = " " + VERSION_WARNINGS;
		}

		return "<html>" + HEAD_HTML + "<body><br><span class='couleur'>" + SOFT_NAME + " " + VERSION + "</span>"
				+ VERSION_WARNINGS + "<span class='couleur'><br><br>" + bundle.getString("kwarmings")
				+ "<br><br>" + AUTHORS + "<br><br>" + JDK + "<br><br></span>" + COPYRIGHT + "</body></html>";
	}

}
