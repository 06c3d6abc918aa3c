/*
 * Shows an error text in a modal dialog that offers a copy button, a close button and an HTML
 * header whose links can be followed. Building a dialog sets a static flag that stays true for
 * every caller until clear() resets it, so other code can ask whether any error has been reported.
 * The constructor builds, sizes and centres the dialog but does not show it; the caller has to
 * make it visible.
 */
package views;

import controller.PopUp;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import util.FollowLink;
import util.MyResourceBundle;
import util.languages.LanguageManager;

public class ErrorReport extends JDialog
{
	String error;
	/**
	 * Shared by all instances: the constructor sets it and only clear() sets it back to false.
	 */
	protected static boolean isErrorReported = false;
	
	public static boolean isErrorReported()
	{
		return isErrorReported;
	}
	
	public static void clear()
	{
		isErrorReported = false;
	}
	
	public ErrorReport(String error)
	{
		// The owner is null and the dialog is modal, so making it visible blocks the caller until
		// it is disposed.
		super((Frame) null, true);
		
		isErrorReported = true;
		
		final MyResourceBundle bundle = LanguageManager.getInstance().getResource("ErrorReport");
		
		this.error = error;
		
		this.setPreferredSize(new Dimension (500, 600));
		// This size does not last, because pack() at the end resizes the dialog from the preferred
		// sizes.
		this.setSize(new Dimension(100, 100));
		
		Container contenu = this.getContentPane();
		contenu.setLayout(new BorderLayout(5, 5));
		
		JTextPane txtResult = new JTextPane();
		txtResult.setPreferredSize(this.getPreferredSize());
		txtResult.setEditable(false);
		txtResult.setText(error);
		PopUp.pop(txtResult);
		txtResult.setFont(new Font("Monaco", Font.PLAIN, 12));
					
		JScrollPane ascTxtResult = new JScrollPane(txtResult, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		ascTxtResult.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		// This replaces the AS_NEEDED vertical policy given to the constructor, so both scroll
		// bars are always shown.
		ascTxtResult.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		ascTxtResult.setPreferredSize(new Dimension(800,600));
		
		final Font btFont = (Font) bundle.getObject("font2");
		
		final JPanel panneauBoutons = new JPanel();
		// A final alias, so the anonymous copy listener can reach the pane.
		final JTextPane textPane = txtResult;
		JButton jbCopy = new JButton(bundle.getString("kcopy"));
		jbCopy.setFont(btFont);
		jbCopy.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Selecting everything first puts the whole report on the clipboard, not just the
				// user's selection; the text stays selected afterwards.
				textPane.selectAll();
				textPane.copy();
			}
		});
		panneauBoutons.add(jbCopy);		
		JButton jbFermer = new JButton(bundle.getString("kclose"));
		jbFermer.setFont(btFont);
		jbFermer.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ErrorReport.this.dispose();
			}
		});
		panneauBoutons.add(jbFermer);
		
		this.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				ErrorReport.this.dispose();
			}
		});
		
		// An HTML editor pane is used instead of a label so that links in the "kerrtxt" text can
		// be clicked and handed to FollowLink.
		JEditorPane label = new JEditorPane("text/html; charset=UTF-8", "");
		label.setEditable(false);
		label.setSize(100, 20);
		label.setText("<html>" + bundle.getString("kerrtxt") + "</html>");
		
		label.addHyperlinkListener(new FollowLink(label));
		
		contenu.add(label, BorderLayout.NORTH);
		contenu.add(ascTxtResult, BorderLayout.CENTER);
		contenu.add(panneauBoutons, BorderLayout.SOUTH);
		
		this.pack();
        final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the packed dialog. For example, with a 1920-pixel-wide screen and an
        // 820-pixel-wide dialog, x = 960 - 410 = 550.
        this.setLocation(screenSize.width/2 - this.getWidth()/2, screenSize.height/2 - this.getHeight()/2);        
	}
}
