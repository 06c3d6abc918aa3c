/*
 * Shows a line of text in a small always-on-top window for a given number of milliseconds. The
 * constructor lays out the window and then starts its own thread, which shows the window, sleeps
 * for the delay and hides it.
 */
package multimedia;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JTextField;
import javax.swing.JWindow;

public class SousTitres extends JWindow implements Runnable {
	/** Affiche un message */
	JTextField jtf;
	String string;
	Container contenu;
	Thread thread;
	int delay;

	public SousTitres(String s, int delayms) {
		super((Frame) null);
		thread=new Thread(this);
		string = s;
		delay=delayms;
		jtf = new JTextField(string);
		this.setAlwaysOnTop(true);
		contenu = this.getContentPane();
		contenu.setLayout(new BorderLayout());
		contenu.add(jtf);
		this.pack();
		contenu.setVisible(true);
		thread.start();
	}

	public void run(){
		this.setVisible(true);
		try {
			Thread.sleep(delay);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		this.setVisible(false);
	}
}
