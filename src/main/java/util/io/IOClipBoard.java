/*
 * Loads a molecule from the system clipboard text when an action fires. It first parses the text
 * as XYZ and runs the XYZ read command on the frame; if that throws, it reads the clipboard again
 * and tries the Gaussian reader and command. On that second attempt a NullPointerException is
 * logged as an empty paste, and any other exception as a format error.
 */
package util.io;

import controller.ReadGaussianCommand;
import controller.ReadXYZCommand;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import util.gaussian.ReadGaussian;
import util.xyz.Readxyz;

import views.FrameApp;

public class IOClipBoard
	implements ActionListener,ClipboardOwner {
	FrameApp app;

	public IOClipBoard(FrameApp app) {
		this.app=app;
	}

	public void actionPerformed(ActionEvent event) {
		try {
			//TODO IOClipBoard (dia/gaussian, format, xyz)
			Readxyz xyz = new Readxyz(getClipboardContents());
			ReadXYZCommand command = new ReadXYZCommand(app,xyz);
			command.execute();
		} catch (Exception e) {
			DalsavoIO.PrintIf(e);
			try {
				ReadGaussian gaussian = new ReadGaussian(getClipboardContents());
				ReadGaussianCommand command = new ReadGaussianCommand(app,gaussian);
				command.execute();
			} catch (NullPointerException e1) {
				DalsavoIO.warning(getClass().getName(),"actionPerformed",
						"paste an empty clipboard !",e1);
			} catch (Exception e1) {
				e1.printStackTrace();
				DalsavoIO.warning(getClass().getName(),"actionPerformed",
						"clipboard format error",e1);
			}
		}
	}
	public String getClipboardContents() {
	    // Starts empty, so a clipboard without string text or a failed transfer returns an empty
	    // string instead of null.
	    String result = "";
	    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
	    //odd: the Object param of getContents is not currently used
	    Transferable transferable = clipboard.getContents(null);
	    // Checking for null first keeps isDataFlavorSupported from being called on a missing
	    // transferable.
	    boolean hasTransferableText =
	      (transferable!=null) &&
	      (transferable.isDataFlavorSupported(DataFlavor.stringFlavor));
	    if ( hasTransferableText ) {
	      try {
	        result = (String)transferable.getTransferData(DataFlavor.stringFlavor);
	      }
	      catch (UnsupportedFlavorException ex){
	        DalsavoIO.PrintIf(ex);
	        ex.printStackTrace();
	      }
	      catch (IOException ex) {
	        DalsavoIO.PrintIf(ex);
	        ex.printStackTrace();
	      }
	    }
	    return result;
	  }
	/**
	 * Required by ClipboardOwner; losing ownership needs no action here.
	 */
	public void lostOwnership(Clipboard clipboard, Transferable contents) {
		
		
	}
}
