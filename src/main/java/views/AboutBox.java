/*
 * Builds a non-resizable dialog that hosts an AboutPanel. The dialog is owned by the application's
 * frame, sized from the "About" bundle and centred over the application. Each instance adds itself
 * to a static list when constructed and removes itself in dispose. Closing the window only hides
 * it, while an action event disposes it.
 */
package views;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import util.MyResourceBundle;
import util.languages.LanguageManager;

/**
 * The About window of the HuLiS software
 */
@SuppressWarnings("serial")
public class AboutBox extends MyJDialog implements ActionListener {

	/**
	 * Shared by all instances; holds each box constructed and not yet disposed, including boxes
	 * that SymWindow has only hidden.
	 */
	private static ArrayList<AboutBox> opened = new ArrayList<AboutBox>();
	MyResourceBundle bundle = LanguageManager.getInstance().getResource("About");

	public static List<AboutBox> getOpened() {
		return opened;
	}

	/**
	 * Close showed about
	 */
	class SymWindow extends WindowAdapter {
		/**
		 * Hides instead of disposing, so the box stays in opened and can be shown again.
		 */
		public void windowClosing(WindowEvent event) {
			setVisible(false);
		}
	}

	/**
	 * Instantiates a new AboutBox
	 * 
	 * @param app
	 */
	public AboutBox(FrameApp app) {
		super(JOptionPane.getFrameForComponent(app));
		// The bundle must store Integer objects under these keys; any other type makes the cast
		// throw ClassCastException here.
		Integer aboutWidth = (Integer) bundle.getObject("kaboutWidth");
		Integer aboutHeight = (Integer) bundle.getObject("kaboutHeight");
		setLayout(new BorderLayout(15, 15));
		setTitle(bundle.getString("kabouttitle"));

		setResizable(false);

		SymWindow aSymWindow = new SymWindow();
		this.addWindowListener(aSymWindow);

		setLayout(new BorderLayout(15, 15));

		JPanel bigPanel = new AboutPanel(app, this);
		Container contenu = this.getContentPane();
		contenu.setLayout(new BorderLayout());
		contenu.add(bigPanel, BorderLayout.CENTER);

		pack();
		// Replaces the size computed by pack with the bundle's fixed dimensions.
		setSize(new Dimension(aboutWidth, aboutHeight));
		// Centres the box on the app: an app at x=100 with width 800 and a box of width 400 gives
		// 100+400-200=300.
		setLocation((int) app.getLocationOnScreen().getX() + app.getWidth() / 2 - getWidth() / 2,
				(int) app.getLocationOnScreen().getY() + app.getHeight() / 2 - getHeight() / 2);
		setLocationRelativeTo(app);
		opened.add(this);
	}

	@Override
	public void actionPerformed(ActionEvent newEvent) {
		dispose();
	}

	@Override
	public void dispose() {
		// Removing before super.dispose keeps opened limited to live boxes.
		AboutBox.opened.remove(this);
		super.dispose();
	}

}
