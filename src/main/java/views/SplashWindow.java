/*
 * A borderless window without an owner that shows an AboutPanel centred over the application,
 * sized from the "About" resource bundle. A mouse press on the window, the image or the text
 * closes and disposes it. For users with valid rights, a background thread waits waitTime
 * milliseconds and then closes the window on the Swing event thread; for other users it stays
 * until clicked.
 */
package views;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import util.MyResourceBundle;
import util.io.DalsavoIO;
import util.languages.LanguageManager;

class SplashWindow extends JWindow {
	
	FrameApp app;
	
	MyResourceBundle bundle ;
	
  public SplashWindow(final FrameApp app, int waitTime) {
    super((Frame) null);
    this.app = app;
    // Keeping the window on top can be refused, for example with a SecurityException; the splash
    // then still shows, and only a warning is logged.
    try {this.setAlwaysOnTop(true);
    }
    catch (SecurityException e3) {
    	DalsavoIO.warning(this.getClass().getName(),"SplashWindow","AlwaysOnTop does not work in the online version",e3);    
    }
    catch (Exception e4) { 
    	DalsavoIO.warning(this.getClass().getName(),"SplashWindow","AlwaysOnTop does not work in the online version",e4);    
    }
    bundle = LanguageManager.getInstance().getResource("About");
    // The size comes from the ksplashWidth and ksplashHeight entries, which must hold Integer
    // objects, or the cast fails.
    int aboutWidth = (Integer)bundle.getObject("ksplashWidth") ;
    int aboutHeight = (Integer)bundle.getObject("ksplashHeight") ;
    // Copied into a final local so the anonymous waitRunner can read it.
    final int pause = waitTime;
    AboutPanel bigPanel ;
    bigPanel = new AboutPanel(app,this);
    
    bigPanel.imgLabel.addMouseListener( new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
       	  setVisible(false);
       	  dispose();
       	  }
     		} );
     bigPanel.aboutLabel.addMouseListener( new MouseAdapter() {
         public void mousePressed(MouseEvent e) {
        	  setVisible(false);
        	  dispose();     	  
        	  }
      		} );
      

    
    Container contenu = getContentPane();
    contenu.setLayout(new BorderLayout());
    contenu.add(bigPanel,BorderLayout.CENTER);
    pack();
    // setSize after pack replaces the packed size with the size from the bundle.
    setSize(new Dimension(aboutWidth,aboutHeight));
    try {
       // Centres over the application: a frame at (100,50) of size 800x600 with a 400x300 splash
       // gives (300,200). If the frame is not on screen, getLocationOnScreen throws, and the
       // window is centred on the screen instead.
       this.setLocation((int)app.getLocationOnScreen().getX()+app.getWidth()/2 - getWidth()/2,(int)app.getLocationOnScreen().getY()+app.getHeight()/2 - getHeight()/2);
        }
    catch (Exception e1) {
    	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    	setLocation(screenSize.width/2 - getWidth()/2, screenSize.height/2 - getHeight()/2);
        }
    this.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
     	  setVisible(false);
     	  dispose();
     	  }
   		} );

    final Runnable closerRunner = new Runnable() {

      public void run() {
        setVisible(false);
     	  dispose();
      }

    };
    // Sleeps on its own thread so the event thread stays free, then uses invokeAndWait to close
    // the window on the event thread; an interruption or failure is only logged.
    final Runnable waitRunner = new Runnable() {

      public void run() {

        try {
          Thread.sleep(pause);
          SwingUtilities.invokeAndWait(closerRunner);
        } catch(Exception e) {
          DalsavoIO.error(this.getClass().getName(),"run",e.getMessage(),e);
        }

      }
    };

    // Shown before the timer thread starts, so the wait counts from the moment the window appears.
    setVisible(true);

    Thread splashThread = new Thread(waitRunner, "SplashThread");
    // Without valid rights the thread is never started, so only a click closes the splash.
    if (app.getRights().isValidUser()) {
    	splashThread.start();
    }
  }

}
