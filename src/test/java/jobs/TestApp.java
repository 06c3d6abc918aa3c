package jobs;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

import javax.swing.SwingUtilities;

import controller.ActionCommand;
import controller.ActionCommandRegistry;
import controller.SaveState;
import controller.structureViewController.StructureViewController;
import dalsavo.StructureDelocalized;
import util.MyJOptionPane;
import views.AppletToFrame;
import views.FrameApp;
import views.MyJDialog;
import views.StructureView;

/**
 * Starts the program as views.AppletToFrame does (the licence check refuses it: expired), then does
 * what FrameApp.startNewMesomery does for a valid user. Helpers run on the EDT and rethrow what
 * fails there.
 */
public final class TestApp {

	public static FrameApp app;

	private TestApp() {
	}

	/** The program as the licence check leaves it: no delocalized structure. Texts are English. */
	public static FrameApp startRefused() {
		Locale.setDefault(Locale.ENGLISH);
		MyJOptionPane.setDefaultEnabledModal(false);
		MyJDialog.setDefaultModal(false);
		onEdt(() -> app = new AppletToFrame(new FrameApp()).getFrameApp());
		return app;
	}

	/** startRefused, then the delocalized structure and saved state of a valid user. */
	public static FrameApp start() {
		startRefused();
		onEdt(() -> {
			try {
				app.getCurrentMesomery().addDelocalizedStruct(new StructureDelocalized());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			new SaveState(app).execute();
		});
		return app;
	}

	/** Runs r on the EDT and waits; an exception thrown there is rethrown here. */
	public static void onEdt(Runnable r) {
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof RuntimeException) throw (RuntimeException) t;
			if (t instanceof Error) throw (Error) t;
			throw new RuntimeException(t);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Performs the registered action of a command ("2", "14", ...) as its button would; it must be enabled. */
	public static void press(String command) {
		onEdt(() -> {
			ActionCommand action = ActionCommandRegistry.getInstance().get(command);
			if (!action.isEnabled()) throw new IllegalStateException("command " + command + " is disabled");
			action.actionPerformed(new ActionEvent(app, ActionEvent.ACTION_PERFORMED, command));
		});
	}

	public static boolean isEnabled(String command) {
		return ActionCommandRegistry.getInstance().get(command).isEnabled();
	}

	/** The view of the current tab, or null. */
	public static StructureView view() {
		return app.getCurrentMesomeryView().getCurrentStructureView();
	}

	/** The StructureViewController of the current tab. */
	public static StructureViewController controller() {
		for (MouseListener l : view().getMouseListeners()) {
			if (l instanceof StructureViewController) return (StructureViewController) l;
		}
		throw new IllegalStateException("no StructureViewController");
	}

	/** A click (press, release, click) at model point (x, y) of the current tab. */
	public static void click(double x, double y) {
		onEdt(() -> {
			StructureViewController c = controller();
			c.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, x, y, 1));
			c.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, x, y, 1));
			c.mouseClicked(mouse(MouseEvent.MOUSE_CLICKED, x, y, 1));
		});
	}

	/** A drag with the left button from model point (x1, y1) to (x2, y2), in ten moves. */
	public static void drag(double x1, double y1, double x2, double y2) {
		onEdt(() -> {
			StructureViewController c = controller();
			c.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, x1, y1, 1));
			for (int i = 1; i <= 10; i++) {
				c.mouseDragged(mouse(MouseEvent.MOUSE_DRAGGED, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
			}
			c.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, x2, y2, 0));
		});
	}

	private static MouseEvent mouse(int id, double x, double y, int clicks) {
		double zoom = view().getZoom();
		int modifiers = id == MouseEvent.MOUSE_RELEASED || id == MouseEvent.MOUSE_CLICKED ? 0 : InputEvent.BUTTON1_DOWN_MASK;
		return new MouseEvent(view(), id, System.currentTimeMillis(), modifiers, (int) Math.round(x * zoom),
				(int) Math.round(y * zoom), clicks, false, MouseEvent.BUTTON1);
	}
}
