/*
 * Opens hyperlinks clicked in a Swing editor pane in an external program, and shows a hand cursor
 * while the pointer is over a link. Each event goes to hyperlinkUpdate, which sets the pane's
 * cursor from the event type. On activation it passes the URL to the static OpenExplorer, which
 * picks a launch command from the os.name system property and opens the Explorer view when that
 * command throws. The pane must be set through the constructor or setPanneau before events arrive,
 * because hyperlinkUpdate uses it without a null check.
 */
package util;

import java.awt.Cursor;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import util.io.DalsavoIO;

import views.Explorer;

public class FollowLink implements HyperlinkListener {

    /*
     * Opens the url with the system command of the current OS,
     * falls back to the internal Explorer if the command fails.
     */
    public static void OpenExplorer(URL url) throws IOException {
        try {
            String os = System.getProperty("os.name");
            Runtime r = Runtime.getRuntime();

            try {
                // Only names ending in NT, 2000 or XP take the rundll32 handler path; for example
                // "Windows XP" matches, while any other non-Mac name reaches the "start" branch.
                if (os.endsWith("NT") || os.endsWith("2000") || os.endsWith("XP")) {
                    r.exec(new String[] {"rundll32", "url.dll,FileProtocolHandler", url.toString()});
                } else {
                    if (os.startsWith("Mac OS")) {
                        System.out.println(os);
                        r.exec(new String[] {"open", url.toString()});
                    } else {
                        System.out.println(os);
                        r.exec(new String[] {"start", url.toString()});
                    }
                }
            } catch (Exception e1) {
                try {
                    DalsavoIO.warning("FollowLink", "OpenExplorer", e1.getMessage(), e1);
                    new Explorer(url);
                } catch (IOException ex) {
                    DalsavoIO.warning("FollowLink", "OpenExplorer", ex.getMessage(), ex);
                    throw ex;
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    private Cursor defaut = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor main = new Cursor(Cursor.HAND_CURSOR);

    private JEditorPane panneau;

    public FollowLink() {
        super();
    }

    public FollowLink(JEditorPane panneau) {
        super();
        this.panneau = panneau;
    }

    public JEditorPane getPanneau() {
        return panneau;
    }

    @Override
    public void hyperlinkUpdate(HyperlinkEvent evt) {
        // Only ENTERED gives the hand cursor; EXITED and ACTIVATED both restore the default, so a
        // clicked link keeps the default cursor until the pointer re-enters it.
        if (evt.getEventType() == HyperlinkEvent.EventType.ENTERED) {
            panneau.setCursor(main);
        } else {
            panneau.setCursor(defaut);
        }

        if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            try {
                OpenExplorer(evt.getURL());
            } catch (IOException e) {
                DalsavoIO.warning(this.getClass().getName(), "getPanneau", e.getMessage(), e);
            }
        }
    }

    public void setPanneau(JEditorPane panneau) {
        this.panneau = panneau;
    }
}
