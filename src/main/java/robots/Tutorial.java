/*
 * Drives the real mouse through the application for scripted tutorials. execute starts a thread
 * whose run resets the pointer to (0,0), busy-waits until the frame is showing, glides to the
 * mesomery view and then calls go. Every move goes through mouseMove(int,int), which records the
 * pointer in the shared static CurrentMousePosition that relative moves read back.
 */
package robots;

import controller.ICommand;

import java.awt.AWTException;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;

import multimedia.SousTitres;
import multimedia.multimedia_2;

import views.FrameApp;

/**
 * Superclass for tutorial(s). This class provides some protected members and
 * methods useful for concrete tutorials to simulate a user moving and clicking
 * the mouse. The simulation is controlled by a Thread.
 */
public abstract class Tutorial extends Robot implements ActionListener,
		ICommand, Runnable {
	public static final boolean SLOW_IS_FAST = false;
	/**
	 * These delays are milliseconds passed to setAutoDelay, which sets the pause the robot takes
	 * after each generated event.
	 */
	protected static final int NORMAL_DELAY = 5;
	protected static final int LONG_DELAY = 50;
	protected static final int VERYLONG_DELAY = 500;
	protected static final int RAPID_DELAY = 1;
	protected static final int INFINITE_DELAY = 6000;
	protected FrameApp applet;
	protected static Point CurrentMousePosition;
	/**
	 * This field is static and only set by execute, so isRunning and join need execute to have run
	 * first.
	 */
	protected static Thread mythread;

	public boolean isRunning() {
		return (mythread.isAlive());
	}

	public void sleep(long delay) {
		try {
			Thread.sleep(delay);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public Tutorial(FrameApp applet) throws AWTException {
		super();
		this.applet = applet;
		mythread = null;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		execute();
	}
	
	@Override
	public void execute(){
		mythread = new Thread(this);
		mythread.start();
	}

	/**
	 * This method runs in a Thread.
	 */
	public abstract void go();

	private void init() {
		CurrentMousePosition = new Point();
		CurrentMousePosition.setLocation(0, 0);
		mouseMove(CurrentMousePosition);
	}

	/**
	 * Blocks the current thread waiting for another thread to die.
	 */
	public void join() throws Exception {
		mythread.join();
	}

	/**
	 * Simulates left simple-click mouse.
	 */
	public synchronized void mouseLeftSimpleClick() {
		// The caption is shown for 500 ms on its own thread while the click goes ahead.
		SousTitres sb = new SousTitres("Click", 500);
		mousePress(InputEvent.BUTTON1_MASK);
		waitForIdle();
		mouseRelease(InputEvent.BUTTON1_MASK);
		waitForIdle();
	}

	private void mouseMove(double x, double y) {
		this.mouseMove((int) x, (int) y);
	}

	@Override
	public void mouseMove(int x, int y) {
		super.mouseMove(x, y);
		CurrentMousePosition.setLocation(x, y);
	}

	public void mouseMove(Point point) {
		mouseMove(point.getX(), point.getY());
	}

	public void mouseMoveSlowly(int x, int y) {
		Point target = new Point(x, y);
		if (SLOW_IS_FAST) {
			mouseMove(target);
		} else {
			double dx = 1;
			double dy = 1;
			// Steps at most one pixel per axis per move, going diagonally until one axis matches.
			// From (0,0) to (3,1) the moves are (1,1), (2,1) and (3,1), then one final move to
			// (3,1) once both signs are 0.
			while (((int) dx != 0) || ((int) dy != 0)) {
				dx = Math.signum((int) target.getX()
						- CurrentMousePosition.getX());
				dy = Math.signum((int) target.getY()
						- CurrentMousePosition.getY());
				Point nextPoint = new Point();
				nextPoint.setLocation(CurrentMousePosition.getX() + dx,
						CurrentMousePosition.getY() + dy);
				mouseMove(nextPoint);
			}
		}
	}

	private void mouseMoveSlowly(Point p) {
		mouseMoveSlowly((int) p.getX(), (int) p.getY());
	}

	@Override
	public synchronized void mousePress(int buttons) {
		try {
			multimedia_2 m = new multimedia_2("./standalone_addons/audio",
					"simpleclick.wav");
			m.playwav();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The long auto delay makes the robot pause about 500 ms after the press before the normal
		// pace is restored.
		setAutoDelay(VERYLONG_DELAY);
		super.mousePress(buttons);
		setAutoDelay(NORMAL_DELAY);
	}

	@Override
	public void run() {
		init();
		setAutoDelay(NORMAL_DELAY);
		// This empty loop spins without yielding until the frame is visible.
		while (!applet.isShowing()) { // Waiting for the applet panel to be
										// created
		}
		this.mouseMoveSlowly(200, 20);
		this.mouseMoveSlowly(applet.getCurrentMesomeryView()
				.getLocationOnScreen());
		go();
	}

}// Class Tutorial
