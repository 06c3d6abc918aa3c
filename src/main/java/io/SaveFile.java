/*
 * Writes the current mesomery to a file whose format is chosen by the file extension. Extensions
 * that ImageIO can write produce a snapshot of the current structure view. Otherwise xyz, com,
 * test and xml select a text or XML writer. The constructor performs the whole save, so creating
 * the object is the save action.
 */
package io;

import controller.SaveMesomeryToXML;

import dalsavo.Atom;
import dalsavo.Structure;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

import util.MyJOptionPane;
import util.gaussian.WriteGaussian;
import util.test.WriteGaussianTest;
import util.xyz.Writexyz;

import views.FrameApp;
import views.StructureView;

public class SaveFile {
	private FrameApp app;

	public SaveFile(FrameApp applet, File f) throws Exception {
		app = applet;
		BufferedImage image = capture();
		System.out.println("image " + image);
		String ext = f.getName().substring(f.getName().lastIndexOf('.') + 1);
		System.out.println("type " + ext);

		try {
			// Image formats are checked first, so an extension that ImageIO can write never
			// reaches the text writers below.
			for (String t : ImageIO.getWriterFormatNames()) {
				System.out.println(t);
				if (ext.equals(t)) {
					ImageIO.write(capture(), ext, f);
					return;
				}
			}
			if (ext.equals("xyz")) {
				PrintWriter pw = new PrintWriter(f);
				new Writexyz(applet.getCurrentMesomery()
						.getDelocalizedStructure(), pw);
				pw.close();
				return;
			}
			if (ext.equals("com")) {
				PrintWriter pw = new PrintWriter(f);
				new WriteGaussian(applet.getCurrentMesomery(), pw);
				pw.close();
				return;
			}
			if (ext.equals("test")) {
				PrintWriter pw = new PrintWriter(f);
				new WriteGaussianTest(applet.getCurrentMesomery(), pw);
				pw.close();
				return;
			}
			if (ext.equals("xml")) {
				(new SaveMesomeryToXML(applet.getCurrentMesomery(), f))
						.execute();
				return;
			}

			// This exception is not caught here and propagates to the caller; only IOException is
			// shown in a dialog.
			throw new Exception("Format not found");
		} catch (IOException ioe) {
			ioe.printStackTrace();
			MyJOptionPane.showMessageDialog(null, ioe, "Error",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Paints the view of the current structure into an RGB buffer sized to the component's current
	 * width and height.
	 */
	private BufferedImage capture() {
		Structure s = app.getCurrentMesomeryView().getCurrentStructure();
		StructureView c = app.getCurrentMesomeryView().getStructureView(s);
		BufferedImage tampon = new BufferedImage(c.getWidth(), c.getHeight(),
				BufferedImage.TYPE_INT_RGB);
		Graphics g = tampon.createGraphics();
		c.paint(g);
		return tampon;
	}

	private int[] getWindow() {
		// Holds max X, max Y, min X and min Y in that order. With no atoms the starting values -1
		// and 9999 come back unchanged. Coordinates are truncated to int.
		int Extrema[] = { -1, -1, 9999, 9999 }; // MAX XY - MIN XY
		for (Atom atom : app.getCurrentMesomeryView().getCurrentStructure()
				.getAtoms()) {
			Extrema[0] = Math.max((int) atom.getX(), Extrema[0]);
			Extrema[1] = Math.max((int) atom.getY(), Extrema[1]);
			Extrema[2] = Math.min((int) atom.getX(), Extrema[2]);
			Extrema[3] = Math.min((int) atom.getY(), Extrema[3]);
		}
		return Extrema;
	}
}
