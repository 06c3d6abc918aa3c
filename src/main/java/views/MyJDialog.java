/*
 * A JDialog whose setModal() applies a class-wide modality default; setDefaultModal changes that
 * default for all later calls.
 */
package views;

import java.awt.Frame;

import javax.swing.JDialog;



public class MyJDialog extends JDialog {

	
	protected static boolean sModal = true ;
	
	static public void setDefaultModal (boolean modal) {
		sModal = modal; 
	}
	
	public MyJDialog(Frame frame) {
		super(frame);
	}
	
	public void setModal () {
		
		this.setModal(sModal);
	}
	

}
