/*
 * Shows an HTML page from a URL in a read-only editor pane inside its own frame, and follows
 * clicked links by loading each target into the same pane. The frame listens to its own pane's
 * hyperlink events. When a link cannot be loaded, the current page stays in place and a warning is
 * logged. The constructor shows the window itself, and pop adds a right-click copy menu.
 */
package views;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URL;
import java.util.Locale;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import util.MyResourceBundle;
import util.io.DalsavoIO;

/**
 * Simple window displaying an HTML page and following its links.
 */
public class Explorer extends JFrame implements HyperlinkListener
{

	/**
	 * Shared by the constructor, which loads the first page, and hyperlinkUpdate, which replaces
	 * it.
	 */
	protected JEditorPane txtResult;

	public Explorer(URL url) throws IOException
	{
		this.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				// Disposing on close frees the frame; otherwise JFrame's default close operation
				// would only hide it.
				Explorer.this.dispose();
			}
		});
		this.setPreferredSize(new Dimension(800, 600));
		
		Container contenu = this.getContentPane();
		contenu.setLayout(new BorderLayout(5, 5));
		
        // Loads the page at once; if that fails, the IOException leaves the constructor before the
        // frame is built or shown.
        txtResult = new JEditorPane(url);
		txtResult.addHyperlinkListener(this);
        txtResult.setPreferredSize(this.getPreferredSize());
		txtResult.setEditable(false);
		pop(txtResult);
		
		JScrollPane ascTxtResult = new JScrollPane(txtResult, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// The horizontal bar stays AS_NEEDED; only the vertical policy is changed to always.
		ascTxtResult.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		ascTxtResult.setPreferredSize(new Dimension(800,600));

        contenu.add(ascTxtResult, BorderLayout.CENTER);

        pack();
        // Callers get a visible window from the constructor alone.
        setVisible(true);

    }

/**
 * Make HTML into hypertext
 *
 */
    public void hyperlinkUpdate(HyperlinkEvent event)
    {
        // Only clicks are followed; ENTERED and EXITED events are ignored.
        if(event.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
        {
            try
            {
                // The target replaces the page in the same pane, and no history of earlier pages
                // is kept.
                txtResult.setPage(event.getURL());
            }
            catch(IOException ioe)
            {
                // The pane keeps showing the previous page when loading fails.
                DalsavoIO.warning(this.getClass().getName(), "hyperlinkUpdate", "Can't follow link to " +
                                                                            event.getURL() + ": " +
																			ioe, ioe);
            }
        }
    }

	/**
	 * Adds a right-click menu to the pane. Item texts come from the "MenuPop" bundle in the default
	 * locale, not from LanguageManager. Only copy and select-all go into the menu, matching the
	 * non-editable pane.
	 */
	public void pop(JEditorPane pane)
	{
		final MyResourceBundle menus = MyResourceBundle.getBundle("MenuPop", Locale.getDefault());
		
		final JPopupMenu popupMenu = new JPopupMenu();
		
		final JMenuItem cutItem = new JMenuItem(menus.getString("mnpopcut"));
		final JMenuItem copyItem = new JMenuItem(menus.getString("mnpopcopy"));
		final JMenuItem pasteItem = new JMenuItem(menus.getString("mnpoppaste"));
		final JMenuItem selectAllItem = new JMenuItem(menus.getString("mnpopselall"));
	
	    cutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
	    copyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
	    pasteItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK));
		selectAllItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
		
		popupMenu.add(copyItem);
		popupMenu.addSeparator();
		popupMenu.add(selectAllItem);
		
		cutItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				pane.cut();
			}
		});

		copyItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Copies only the current selection, so "select all" must come first to copy the
				// whole page.
				pane.copy();
			}
		});
		
		pasteItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				pane.paste();
			}
		});
		
		selectAllItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				pane.selectAll();
			}
		});
		
		pane.addMouseListener(new MouseAdapter()
		{
			
			// The trigger is checked on both press and release because platforms differ on which
			// of the two events opens a popup menu.
			private void checkForTriggerEvent(MouseEvent e)
			{
				// The menu opens at the mouse position, in coordinates relative to the clicked
				// component.
				if(e.isPopupTrigger())
					popupMenu.show(e.getComponent(),e.getX(),e.getY());
			}
			
			public void mousePressed(MouseEvent e)
			{
				checkForTriggerEvent(e);
			}
			
			public void mouseReleased(MouseEvent e)
			{
				checkForTriggerEvent(e);
			}
		});
	}
}
