/*
 * Opens or saves files for two menu actions by letting the user pick a file and then dispatching
 * on its extension. Opening builds a reader for the chosen file and runs the matching read command
 * against the frame. Saving hands the file to SaveFile, whose constructor does all the writing.
 * Failures are reported to the user in localized dialogs.
 */
package io;

import controller.ReadGaussianCommand;
import controller.ReadXYZCommand;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.security.AccessControlException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import util.MyJOptionPane;
import util.MyResourceBundle;
import util.gaussian.ReadGaussian;
import util.test.ReadGaussianTest;
import util.xyz.Readxyz;

import views.FrameApp;

public class IOFichier implements ActionListener {
	FrameApp app;

	public IOFichier(FrameApp applet) {
		super();
		app = applet;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Localized titles and messages for the dialogs in the catch blocks below come from this
		// bundle.
		MyResourceBundle msg = MyResourceBundle.getBundle("ActionsApp", app
				.getLocale());

		try {
			JFileChooser choix = new JFileChooser();
			if (e.getActionCommand() == "23") {
				int returnVal = choix.showOpenDialog(null);
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					File file = choix.getSelectedFile();
					// Takes the text after the last dot and compares it case-sensitively, so
					// "ring.xyz" gives "xyz", while a name with no dot yields the whole name.
					String ext = file.getName().substring(
							file.getName().lastIndexOf('.') + 1);

					if (ext.equals("xyz")) {
						Readxyz reader = new Readxyz(file);
						(new ReadXYZCommand(app, reader)).execute();
					} else if (ext.equals("com")) {
						ReadGaussian reader = new ReadGaussian(file);
						(new ReadGaussianCommand(app, reader)).execute();
					} else if (ext.equals("test")) {
						ReadGaussianTest reader = new ReadGaussianTest(file);
						(new ReadGaussianCommand(app, reader)).execute();
					} else
						System.out
								.println("extension not recognized |" + ext +"|");
				}
			} else if (e.getActionCommand() == "29") {
				int returnVal = choix.showSaveDialog(null);
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					SaveFile s = new SaveFile(app, choix.getSelectedFile());
				}
			} else
				throw new Exception("command not found");
		} catch (FileNotFoundException ec) {
			MyJOptionPane.showMessageDialog(app, ec.getMessage(), msg.getString("kerrtitle"),
					JOptionPane.ERROR_MESSAGE);
			ec.printStackTrace();
		} catch (AccessControlException ex) { // applet
			// Denied file access is shown as an information message, not as an error.
			MyJOptionPane.showMessageDialog(app, msg.getString("kinaccess"),
					msg.getString("knotavalaible"),
					JOptionPane.INFORMATION_MESSAGE);
		} catch (Exception ex) {
			// Any other failure gets the same unavailable message plus a stack trace. This
			// includes an unknown action command or SaveFile rejecting the extension.
			MyJOptionPane.showMessageDialog(app, msg.getString("kinaccess"),
					msg.getString("knotavalaible"),
					JOptionPane.INFORMATION_MESSAGE);
			ex.printStackTrace();
		}
	}// actionPerformed
}// class IOFichier
