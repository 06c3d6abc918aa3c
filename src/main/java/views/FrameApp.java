/*
 * Runs a molecule-editing applet whose central model is a Mesomery shown in a MesomeryView between
 * two toolbars, a menu bar and a status bar. init takes a single-instance lock, reads the
 * start-time and browser parameters, checks the Java version and calls construct. construct builds
 * the widgets and binds command actions from the shared registry to buttons and menus, then
 * startNewMesomery seeds the model and starts a thread that reports session duration. The current
 * drawing mode is kept as a command string that setCurrentCommand turns into a controller state.
 * stop releases the lock, clears the shared managers and registers disconnection once.
 */
package views;

import access.IRightsOfficialApplet;
import access.Rights;

import controller.ActionAtomsRenum;
import controller.ActionAutoGenStruct;
import controller.ActionChangeMode;
import controller.ActionCommandRegistry;
import controller.ActionDisplayCharges;
import controller.ActionDisplayHxHxy;
import controller.ActionDisplayNum;
import controller.ActionDuplicate;
import controller.ActionErase1;
import controller.ActionEraseAll;
import controller.ActionEraseMesomery;
import controller.ActionMenuMethod;
import controller.ActionMoleculeAddElecCharge;
import controller.ActionMoleculeRemoveElecCharge;
import controller.ActionOpenAbout;
import controller.ActionQuit;
import controller.ActionShowResultMesomery;
import controller.ActionShowResultStruct;
import controller.ChooseMenuExp;
import controller.EnableActionManager;
import controller.IGlobalCommands;
import controller.Redo;
import controller.SaveState;
import controller.Undo;
import controller.ZoomD;
import controller.ZoomM;
import controller.ZoomP;
import controller.structureViewController.AddState;
import controller.structureViewController.ChangeElectronsState;
import controller.structureViewController.ChangeState;
import controller.structureViewController.CoupleState;
import controller.structureViewController.IStructureViewControllerState;
import controller.structureViewController.MoveState;
import controller.structureViewController.RemoveState;
import controller.structureViewController.RenumState;
import controller.structureViewController.RotateState;

import dalsavo.Exceptions.HulisException;
import dalsavo.HLCIMethod;
import dalsavo.HLPMethod;
import dalsavo.IMethod;
import dalsavo.Mesomery;
import dalsavo.MethodNameComparator;
import dalsavo.StructureDelocalized;

import io.IOFichier;

import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

import robots.TutorialBuildMolecule;

import galvabex.ConnectSQL;

import util.MyResourceBundle;
import util.Version;
import util.io.DalsavoIO;
import util.io.IOClipBoard;
import util.languages.ILanguage;
import util.languages.InitResources;
import util.languages.LanguageManager;
import util.mesomeryReferences.MesomeryReferenceManager;
import util.undoRedo.UndoRedoManager;

public class FrameApp extends JApplet implements IApplet, ILanguage, IGlobalCommands {

	/**
	 * Stays empty until init stores the applet code base, and init fills it only while it is still
	 * empty. A value of "main" makes init skip startNewMesomery and the splash window.
	 */
	private String codebase = "";
	
	/**
	 * Shows the splash window by default. Resetting the static disconnect flag lets a new instance
	 * in the same JVM register its own disconnection and run its duration loop again.
	 */
	public FrameApp() {
		super();
		isAlreadyRegisterDeconnect = false;
		this.splashScreen = true;
		time = 0;
		timeToReady = 0;
		timeToStart = 0;
		registerDurationThread = null;
	}

	/**
	 * Same as the default constructor, except the caller decides whether the splash window
	 * appears.
	 */
	public FrameApp(boolean splashscreen) {
		super();
		isAlreadyRegisterDeconnect = false;
		this.splashScreen = splashscreen;
		time = 0;
		timeToReady = 0;
		timeToStart = 0;
		registerDurationThread = null;		
	}

	/**
	 * Holds "" before init, then the "browser" applet parameter, or "?" when reading that
	 * parameter throws.
	 */
	public String getBrowser() {
		return browser;
	}
	/**
	 * Milliseconds between the external "time" parameter and init reading the clock; close to 0
	 * when no parameter was given.
	 */
	public long getTimeToStart() {
		return timeToStart;
	}

	/**
	 * Milliseconds from the start reference until startNewMesomery finished its setup.
	 */
	public long getTimeToReady() {
		return timeToReady;
	}	
	
	/**
	 * Groups the eight mode buttons so that only one is selected at a time; the command lookups
	 * below search this group by action command string.
	 */
	public ButtonGroup buttonGroup = new ButtonGroup();
	
	private boolean isExpertMode = false;

	/**
	 * At most two decimals and no trailing zeros, e.g. 3.14159 gives "3.14" and 2.0 gives "2";
	 * form2 allows three, giving "3.142".
	 */
	public final static DecimalFormat form = new DecimalFormat("#.##");
	public final static DecimalFormat form2 = new DecimalFormat("#.###");
	public final static Color DALSAVO_VIEWS_BACK_COLOR = new Color(102,204,255);
	/**
	 * Sleep in milliseconds between two duration reports of the background thread.
	 */
	public final static int TIMER_DURATION = 30000;
	
	/**
	 * Author credits as an HTML fragment whose links open in a new window.
	 */
	public final static String kauthors = "<a href=\"http://www.lab.example/permanents/MARTIN.php\" target=\"new\">Alice Martin</a>, <a href=\"http://www.lab.example/permanents/PETIT.php\" target=\"new\">Bruno Petit</a>, Claire Moreau-Lenoir, <a href=\"http://www.lab.example/permanents/FAURE.php\" target=\"new\">David Faure</a>";
	public final static String ksoftname = "HuLiS";

	/**
	 * Calculation methods keyed by name, filled once by the static block and shared by every
	 * instance.
	 */
	private static HashMap<String,IMethod> lstImplementedMethods = new HashMap<>();
	static {
		lstImplementedMethods.put("HLCI",new HLCIMethod());
		lstImplementedMethods.put("HLP",new HLPMethod());
	}

	/**
	 * Returns null for a name that has no entry.
	 */
	public static IMethod getImplementedMethod(String methodName) {
		return lstImplementedMethods.get(methodName);
	}
	
	/**
	 * HashMap values come out in no fixed order, which is why construct sorts them before choosing
	 * a default.
	 */
	public static IMethod[] getImplementedMethods() {
		return lstImplementedMethods.values().toArray(new IMethod[lstImplementedMethods.size()]);
	}
	
	/**
	 * Computed once at class loading from the running JVM's "java.version" property.
	 */
	public final static float majorJavaVersion = getMajorJavaVersion(System.getProperty("java.version"));
	public final static Color MESOMERY_VIEWS_BACK_COLOR = new Color(255,204,102);
	
	/**
	 * Also the fallback of getMajorJavaVersion, so a version string that cannot be parsed always
	 * passes checkJavaVersion.
	 */
	public static float MINIMAL_REQUIRED_JAVA_VERSION = 1.5f;
	
	/**
	 * Keeps up to the first three characters of the version string as a float, e.g. "1.8.0_202"
	 * gives "1.8" and 1.8f, "11.0.2" gives "11." and 11.0f, and "17" gives 17.0f. A prefix that
	 * does not parse returns MINIMAL_REQUIRED_JAVA_VERSION instead.
	 */
	final static float getMajorJavaVersion(String javaVersion) {
		try {
			return Float.valueOf(javaVersion.substring(0, Math.min(3, javaVersion.length())));
		} catch (NumberFormatException nfe) {
			return MINIMAL_REQUIRED_JAVA_VERSION;
		}
	}
	
	/**
	 * Ends the JVM with status 1 when the parsed version is below the minimum; for example "1.4.2"
	 * gives 1.4f and exits.
	 */
	public static void checkJavaVersion() {
		if (majorJavaVersion < MINIMAL_REQUIRED_JAVA_VERSION) {
			System.out.println("Java version too low. Please downlaod and install the last version of Java on http://www.java.com");
			System.exit(1);
		}
	}
	
	public static final int precision = 2;
	/**
	 * Stays null until construct creates it, so startNewMesomery and the enabling rules need
	 * construct to have run first.
	 */
	protected Rights rights = null;
	
	/**
	 * Runs outside a browser by handing a new instance, splash screen included, to AppletToFrame.
	 */
	public static void main(String[] argv) {
		new AppletToFrame(new FrameApp());
	}
	
	/**
	 * Each method item is selected and its ActionMenuMethod is executed directly, which applies
	 * the choice without waiting for a menu event.
	 */
	public void selectAllMethods() {
		for (JMenuItem item:menuBar.getItemsMethods()) {
			item.setSelected(true);
			new ActionMenuMethod(item, this).execute();
		}
	}

	/**
	 * Mirror of selectAllMethods: every method item is cleared and the change is applied at once.
	 */
	public void deselectAllMethods() {
		for (JMenuItem item:menuBar.getItemsMethods()) {
			item.setSelected(false);
			new ActionMenuMethod(item, this).execute();
		}
	}	
	
	/**
	 * Selects or clears a single method item, looked up by its method name, and applies the change
	 * immediately.
	 */
	public void selectMethod(String method, boolean select) {
		JMenuItem item = menuBar.getItemMethod(method);
		item.setSelected(select);
		new ActionMenuMethod(item, this).execute();
	}
	
	/**
	 * True only when a button of the group is enabled and carries currentCommand; with
	 * currentCommand still "" no mode button normally matches.
	 */
	public boolean isEnabledCurrentCommand() {
		Enumeration e = buttonGroup.getElements();
		while (e.hasMoreElements()) {
			AbstractButton b = (AbstractButton) e.nextElement();
			if (b.isEnabled() && b.getActionCommand().equals(currentCommand)) {
				return true;	
			}
		}
		return false;
	}

	/**
	 * Same search as isEnabledCurrentCommand, but answers with the command itself or "" instead of
	 * a boolean.
	 */
	public String getCurrentEnabledCommand() {
		Enumeration e = buttonGroup.getElements();
		while (e.hasMoreElements()) {
			AbstractButton b = (AbstractButton) e.nextElement();
			if (b.isEnabled() && b.getActionCommand().equals(currentCommand)) {
				return currentCommand;	
			}
		}
		return "";
	}
	
	/**
	 * A disabled mode button makes this return null, so callers receive no editing state while the
	 * mode is unavailable.
	 */
	public IStructureViewControllerState getCurrentStructureViewControllerState() {
		if (isEnabledCurrentCommand()) return structureViewControllerState;
		else return null;
	}
	
	/**
	 * The string is stored before it is mapped. A string without a branch, such as "5", changes
	 * currentCommand but keeps the previous state object.
	 */
	public void setCurrentCommand(String currentCommand) {
		this.currentCommand = currentCommand;
		if (currentCommand.equals("2"))
			structureViewControllerState = new AddState();
		else if (currentCommand.equals("6"))
			structureViewControllerState = new ChangeState();			
		else if (currentCommand.equals("26"))
			structureViewControllerState = new RemoveState();
		else if (currentCommand.equals("21"))
				structureViewControllerState = new MoveState();
		else if (currentCommand.equals("28"))
			structureViewControllerState = new RotateState();
		else if (currentCommand.equals("27"))
			structureViewControllerState = new RenumState();
		else if (currentCommand.equals("7"))
			structureViewControllerState = new ChangeElectronsState();
		else if (currentCommand.equals("8"))
			structureViewControllerState = new CoupleState();
	}
	
	/**
	 * Every button carrying the command is checked, not just the first. doClick fires the button's
	 * action before the state is switched; a disabled match is only logged.
	 */
	public void clickButtonCommand(String currentCommand) {
		Enumeration e = buttonGroup.getElements();
		while (e.hasMoreElements()) {
			AbstractButton b = (AbstractButton) e.nextElement();
			if (b.getActionCommand().equals(currentCommand)) {
				if (b.isEnabled()) {
					b.doClick();
					setCurrentCommand(currentCommand);
				} else {
					DalsavoIO.warning(getClass().getName(), "clickButtonCommand", "cannot click on the disabled command  '"+currentCommand+"'");
				}
			}
		}
	}

	@Override
	public String getMyCodebase() {
		return codebase;
	}

	@Override
	public void setMyCodebase(String codebase) {
		this.codebase = codebase;
	}
	
	/**
	 * Both are created in construct and stay null before it runs.
	 */
	public AppMenuBar menuBar;
	public ToolBarDalsavo toolBarDalsavo;
	/**
	 * Session identifier read and written through getId and setId.
	 */
	public long id;
	/**
	 * time is the start reference in epoch milliseconds, taken from the "time" parameter or the
	 * clock in init.
	 */
	private long time, timeToReady, timeToStart;
	private String browser = "";
	/**
	 * Needs construct to have run, since it uses mesomeryView and rights. The model is erased, and
	 * only a valid user gets an empty delocalized structure plus a saved undo state. The finally
	 * block runs even after a HulisException, so the duration thread and the user registration
	 * always happen. Each call starts one more thread.
	 */
	public void startNewMesomery() {
		Mesomery mesomery = mesomeryView.getMesomery();
		
		mesomery.erase();
		try	{
			if (rights.isValidUser()) {				
				mesomery.addDelocalizedStruct(new StructureDelocalized());
				new SaveState(this).execute();
			}
		}
		catch (HulisException e1) {
			DalsavoIO.error(this.getClass().getName(), "FrameApp", "Cannot create delocalized structure", e1);
			DalsavoIO.reportError(this);
		}
		
		finally {
			
			// Inside the anonymous Runnable, this means the Runnable, so the applet is captured
			// here; for the same reason the error log in run reports the Runnable's class name.
			final IApplet app = this;
			Runnable registerDuration = new Runnable() {
				public void run() {
					try {
						// The static flag is checked only after each 30-second sleep. An interrupt
						// from stop ends the sleep with InterruptedException, which the catch logs
						// before the thread ends; any failure of registerDuration also ends the
						// loop.
						while (!isAlreadyRegisterDeconnect) {
							Thread.sleep(FrameApp.TIMER_DURATION);
							ConnectSQL.getInstance().registerDuration(app);
						}
					} catch(Exception e) {
						DalsavoIO.error(this.getClass().getName(),"run", e.getMessage(), e);
					}
				}
			};
			
			registerDurationThread = new Thread(registerDuration,"registerDuration");
			registerDurationThread.start(); 
			
			
			
			DalsavoIO.log(this.getClass().getName(), "FrameApp", "register user");
			// Uses the time reference set in init; when init has not run, time is 0 and the result
			// is the raw clock value.
			timeToReady = new Date().getTime() - time;
			System.out.println("ready after : "+timeToReady+" ms");
			ConnectSQL.getInstance().registerNewHulisUser(this);
		}
	}
	private MesomeryView mesomeryView;
	/**
	 * Resource bundle loaded by setLang and read by setSizes, so setLang must come first.
	 */
	MyResourceBundle rb;
	public StatusBar statusBar;
	/**
	 * Empty after construct until a mode command is set.
	 */
	public String currentCommand;
	
	/**
	 * Replaced by setCurrentCommand; null until the first mode command with a matching branch.
	 */
	IStructureViewControllerState structureViewControllerState;
	public ToolBarMesomery toolBarMesomery;
	/**
	 * Order matters. setLang fills rb before setSizes reads it, the widgets exist before they are
	 * sized, grouped and bound to actions, and btAdd is clicked only after its action is bound.
	 * Any exception is logged and reported, which can leave a partly built window; init goes on
	 * regardless.
	 */
	public void construct() {
		setLang();
		isExpertMode = false;
		currentCommand = "";
		
		try	{
			Mesomery mesomery = new Mesomery();
		
			// Sorting makes the default method the first by MethodNameComparator rather than the
			// first in HashMap order.
			IMethod[] methods = FrameApp.getImplementedMethods();
			Arrays.sort(methods, new MethodNameComparator());
			String defaultMethod = methods[0].getName(); 
			mesomery.addMethod(FrameApp.getImplementedMethod(defaultMethod));
			statusBar = new StatusBar();
			toolBarDalsavo = new ToolBarDalsavo(this);
			toolBarMesomery = new ToolBarMesomery(this, mesomery);
			mesomeryView = new MesomeryView(mesomery, this);
			menuBar = new AppMenuBar();
			
			// isExpertMode was reset just above, so the expert menu item starts unchecked.
			menuBar.menuExp.setSelected(isExpertMode);
			menuBar.getItemMethod(defaultMethod).setSelected(true);
			
			setJMenuBar(menuBar);
	
			setSizes();
			
			UIManager.getDefaults().put("ToolTip.background", Color.YELLOW);
	
			ToolTipManager.sharedInstance().setDismissDelay(60000);
			ToolTipManager.sharedInstance().setInitialDelay(500);
			
			setBackground(DALSAVO_VIEWS_BACK_COLOR);
	
			toolBarDalsavo.setBackgroundColor(DALSAVO_VIEWS_BACK_COLOR);
			mesomery.addMesomeryListener(toolBarDalsavo);
			
			toolBarMesomery.setBackgroundColor(MESOMERY_VIEWS_BACK_COLOR);
			
			mesomeryView.setBackground(Color.WHITE);
			
			statusBar.setBackground(new Color(254,254,254));
			menuBar.setBackground(new Color(254,254,254));
			
			// Six mode buttons from the left toolbar and two from the right one, so the group
			// holds eight.
			buttonGroup.add(toolBarDalsavo.btAdd);
			buttonGroup.add(toolBarDalsavo.btChange);
			buttonGroup.add(toolBarDalsavo.btRemove);
			buttonGroup.add(toolBarDalsavo.btMove);
			buttonGroup.add(toolBarDalsavo.btRotate);
			buttonGroup.add(toolBarDalsavo.btRenum);
			
			buttonGroup.add(toolBarMesomery.btCouple);
			buttonGroup.add(toolBarMesomery.btChangeElectrons);
			
			Container contenu = getContentPane();
			contenu.setLayout(new BorderLayout(0,0));
			contenu.add(toolBarDalsavo,BorderLayout.WEST);
			contenu.add(mesomeryView, BorderLayout.CENTER);
			contenu.add(toolBarMesomery,BorderLayout.EAST);
			contenu.add(statusBar,BorderLayout.SOUTH);

			// Toggle buttons start with the view's own display flags.
			toolBarDalsavo.btDisplayHxHxy.setSelected(mesomeryView.isDisplayHxHxy());
			toolBarDalsavo.btDisplayCharges.setSelected(mesomeryView.isDisplayCharges());
			toolBarDalsavo.btDisplayNum.setSelected(mesomeryView.isDisplayNum());
			
			// Singleton lookup by command string: each setAction below needs an action registered
			// above under the same string.
			ActionCommandRegistry actionCommandRegistry = ActionCommandRegistry.getInstance();
			
			actionCommandRegistry.add(new ActionChangeMode(this, "2"));
			actionCommandRegistry.add(new ActionChangeMode(this, "6"));
			actionCommandRegistry.add(new ActionChangeMode(this, "26"));
			actionCommandRegistry.add(new ActionChangeMode(this, "21"));
			actionCommandRegistry.add(new ActionChangeMode(this, "28"));
			actionCommandRegistry.add(new ActionAtomsRenum(this));
			actionCommandRegistry.add(new ActionShowResultStruct(this));
			actionCommandRegistry.add(new ActionDuplicate(this));
			actionCommandRegistry.add(new ActionEraseAll(this));
			actionCommandRegistry.add(new ActionErase1(this));
			actionCommandRegistry.add(new ActionEraseMesomery(this));
			actionCommandRegistry.add(new ActionShowResultMesomery(this));
			actionCommandRegistry.add(new ActionDisplayHxHxy(this));
			actionCommandRegistry.add(new ActionDisplayCharges(this));
			actionCommandRegistry.add(new ActionDisplayNum(this));
			actionCommandRegistry.add(new ActionChangeMode(this, "8"));
			actionCommandRegistry.add(new ActionChangeMode(this, "7"));
			actionCommandRegistry.add(new ActionMoleculeAddElecCharge(this));
			actionCommandRegistry.add(new ActionMoleculeRemoveElecCharge(this));
			actionCommandRegistry.add(new ActionAutoGenStruct(this));
			
			actionCommandRegistry.add(new ActionQuit(this));
			
			toolBarDalsavo.btAdd.setAction(actionCommandRegistry.get("2"));
			toolBarDalsavo.btChange.setAction(actionCommandRegistry.get("6"));
			toolBarDalsavo.btRemove.setAction(actionCommandRegistry.get("26"));
			toolBarDalsavo.btMove.setAction(actionCommandRegistry.get("21"));
			toolBarDalsavo.btRotate.setAction(actionCommandRegistry.get("28"));
			toolBarDalsavo.btRenum.setAction(actionCommandRegistry.get("27"));
			toolBarDalsavo.btErase.setAction(actionCommandRegistry.get("17"));
			toolBarDalsavo.btShowResults.setAction(actionCommandRegistry.get("30"));

			toolBarMesomery.btShowResultsMesomery.setAction(actionCommandRegistry.get("31"));
			toolBarMesomery.btDuplicate.setAction(actionCommandRegistry.get("14"));
			toolBarMesomery.btAutoGenStruct.setAction(actionCommandRegistry.get("5"));
			toolBarMesomery.btErase1.setAction(actionCommandRegistry.get("16"));
			toolBarMesomery.btEraseMesomery.setAction(actionCommandRegistry.get("18"));
			toolBarMesomery.btCouple.setAction(actionCommandRegistry.get("8"));
			toolBarMesomery.btChangeElectrons.setAction(actionCommandRegistry.get("7"));
			
			toolBarDalsavo.btDisplayHxHxy.setAction(actionCommandRegistry.get("12"));					
			toolBarDalsavo.btDisplayCharges.setAction(actionCommandRegistry.get("11"));
			toolBarDalsavo.btDisplayNum.setAction(actionCommandRegistry.get("13"));
			toolBarDalsavo.btMoleculeAddElecCharge.setAction(actionCommandRegistry.get("19"));
			toolBarDalsavo.btMoleculeRemoveElecCharge.setAction(actionCommandRegistry.get("20"));
			toolBarDalsavo.btQuit.setAction(actionCommandRegistry.get("25"));
			
			// Zoom and edit menu items get plain listeners instead of registry actions.
			menuBar.menuZoomD.addActionListener(new ZoomD(this));
			menuBar.menuZoomP.addActionListener(new ZoomP(this));
			menuBar.menuZoomM.addActionListener(new ZoomM(this));

			menuBar.menuQuit.setAction(actionCommandRegistry.get("25"));
			
			menuBar.menuPaste.addActionListener(new IOClipBoard(this));
			menuBar.menuUndo.addActionListener(new Undo(this));
			menuBar.menuRedo.addActionListener(new Redo(this));
			menuBar.menuAbout.addActionListener(new ActionOpenAbout(this));
			
			menuBar.menuExp.addActionListener(new ChooseMenuExp(this));

			for (JMenuItem item:menuBar.getItemsMethods()) {
				item.addActionListener(new ActionMenuMethod(item, this));
			}
			
			// Clicking the add button fires its registered "2" action, so the editor starts with
			// that button selected in the group.
			toolBarDalsavo.btAdd.doClick();
			
			// Rights are built here, after the widgets, and receive the applet itself.
			rights = new Rights(this);
				
			// File and tutorial menus get listeners only when the rights object does not implement
			// IRightsOfficialApplet. A tutorial that cannot be created is printed and skipped, so
			// the rest of construct still runs.
			if (!(rights instanceof IRightsOfficialApplet)) {
				menuBar.menuSave.addActionListener(new IOFichier(this));
				menuBar.menuOpen.addActionListener(new IOFichier(this));
				try {
					menuBar.menuTutorial0.addActionListener(new TutorialBuildMolecule(this));
				} catch (AWTException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				}
			}
			
			// Opening files and the "17" action need a valid user, and the "25" quit action is
			// disabled when running from the network.
			menuBar.menuOpen.setEnabled(rights.isValidUser());
			actionCommandRegistry.get("17").setEnabled(rights.isValidUser());
			actionCommandRegistry.get("25").setEnabled(!this.getRights().isExecutedFromNetwork());
				
			// Runs last, so the enabling rules see the final rights and every binding made above.
			EnableActionManager.getInstance().updateActionsToEnable(this);
		} catch (Exception e) {
			DalsavoIO.error(this.getClass().getName(), "FrameApp", e.getMessage(), e);
			DalsavoIO.reportError(this);
		}
	}
	
	/**
	 * getCurrentMesomeryView and getTabs return this same view.
	 */
	public Mesomery getCurrentMesomery() {
		return mesomeryView.getMesomery();
	}
	
	public MesomeryView getCurrentMesomeryView() {
		return mesomeryView;
	}

	/**
	 * Returns the right-hand mesomery toolbar.
	 */
	public ToolBarMesomery getEnergiesSlider() {
		return toolBarMesomery;
	}

	@Override
	public Rights getRights() {
		return rights;
	}

	@Override
	public StatusBar getStatusBar() {
		return statusBar;
	}

	@Override
	public MesomeryView getTabs() {
		return mesomeryView;
	}

	@Override
	public ToolBarDalsavo getToolBar() {
		return toolBarDalsavo;
	}
	
	/**
	 * Fixed version 2.6.0 with an empty suffix.
	 */
	final Version version = new Version(2,6,0,"");
	public Version getVersion() {
		return version;
	}

	/**
	 * The lock check is synchronized on the UniqueInstance class, so two applets in one JVM cannot
	 * both take the lock. A refused page shows a message and returns before construct, leaving
	 * rights and the views null.
	 */
	@Override
	public void init() {
		super.init();				
		setVisible(true);
		synchronized(UniqueInstance.class) {
			if (UniqueInstance.getInstance().isLocked()) {
				JPanel panel = new JPanel();
				panel.add(new JLabel("<html>HuLiS is already running in another page of your browser.<br>You cannot run multiple instances of HuLiS.</html>"));
				this.getContentPane().add(panel);
				this.add(panel);
				return;
			} else {
				UniqueInstance.getInstance().lock(this);
			}
		}
		
		try {
			// Finalization and garbage collection are run before the interface is built.
			Runtime.getRuntime().runFinalization();
			Runtime.getRuntime().gc();
			LanguageManager langageManager = LanguageManager.getInstance();
			
			// Resources are installed before construct calls setLang, which reads them.
			langageManager.setResource(new InitResources());
			
			langageManager.add(this);
			
			String mess = "";
			String sTime = "";
			time = 0;
			Long internalTime = 0l;
			// A failure to read the parameter, for example outside a browser, falls back to "".
			try	{
				sTime = this.getParameter("time");
				mess = "read external time : "+sTime+" ms";
				System.out.println(mess);
				DalsavoIO.log(getClass().getName(), "init", mess);
			} catch (Exception e1) {
				sTime = "";
				mess = "No time in applet parameter";
				System.out.println(mess);
				DalsavoIO.warning(getClass().getName(), "init", mess);
			}
			try	{
				// "".equals(null) is false, so the null test still guards Long.valueOf. "1000"
				// gives time 1000 and timeToStart equal to now minus 1000. A missing value makes
				// time now, so the result is close to 0. A non-numeric value throws before any
				// assignment, leaving time and timeToStart at 0.
				if (!"".equals(sTime) && (sTime != null)) {
					time = Long.valueOf(sTime);
				} else {
					time = new Date().getTime();				
				}
				internalTime = new Date().getTime();				
				timeToStart = (internalTime - time);
			}
			catch (NumberFormatException e1)	{
				mess = "time error number format : "+sTime;
				DalsavoIO.warning(getClass().getName(), "init", mess);
				System.out.println(mess);
			}
			mess = "time to start : "+timeToStart+" ms";
			DalsavoIO.log(getClass().getName(), "init", mess);
			System.out.println("internal time : "+internalTime+" ms");
			System.out.println(mess);
			browser = "";
			try	{
				browser = this.getParameter("browser");
				mess = "read browser : "+browser+" ms";
				DalsavoIO.log(getClass().getName(), "init", mess);
				System.out.println(mess);
			} catch (Exception e1) {
				browser = "?";
				mess = "No browser in applet parameter";
				DalsavoIO.log(getClass().getName(), "init", mess);
				System.out.println(mess);
			}
			
			// May end the JVM here, before any widget is built.
			checkJavaVersion();
			
			DalsavoIO.log("FrameApp","init","OS Name : "+System.getProperty("os.name"));
			DalsavoIO.log("FrameApp","init","OS Version : "+System.getProperty("os.version")); 
			DalsavoIO.log("FrameApp","init","JDK version : "+System.getProperty("java.version")); 
			DalsavoIO.log("FrameApp","init","JDK from : "+System.getProperty("java.vendor")); 
			DalsavoIO.log("FrameApp","init","JVM version : "+System.getProperty("java.vm.version")); 
			DalsavoIO.log("FrameApp","init","JVM from : "+System.getProperty("java.vm.vendor")); 
			
			try {
				// Only an empty codebase is replaced, so a value set earlier through setMyCodebase
				// is kept.
				if (this.getMyCodebase() == "")	this.setMyCodebase(getCodeBase().toString());
			}  catch (Exception e) {
				System.out.println("Warning : getCodeBase() : null");
			}
			
			construct();					

			// Unless the codebase is "main", the model is seeded and the splash window is shown
			// for splashtime milliseconds.
			if (this.getMyCodebase() != "main") {
				startNewMesomery();
				if (splashScreen) {
					new SplashWindow(this, splashtime).setVisible(true);
				}
			}
		} catch (Exception e) {
			DalsavoIO.error(this.getClass().getName(), "Applet", e.getMessage(), e);
			DalsavoIO.reportError(this);
		}
	}

	public boolean isExpertMode() {
		return isExpertMode;
	}

	public boolean isSplashScreen() {
		return splashScreen;
	}	

	/**
	 * Only stores the flag; no widget is updated here.
	 */
	public void setExpertMode(boolean isExpertMode) {
		this.isExpertMode = isExpertMode;
	}

	/**
	 * Loads the FrameApp bundle into rb and takes the option-pane button texts and default locale
	 * from the current language; these defaults affect components created afterwards.
	 */
	public void setLang() {
		rb = LanguageManager.getInstance().getResource("FrameApp");
	      
		MyResourceBundle rb2 = LanguageManager.getInstance().getResource("JOptionPane");
		
		UIManager.put("OptionPane.yesButtonText", rb2.getString("Yes")); 
		UIManager.put("OptionPane.noButtonText", rb2.getString("No"));
		UIManager.put("OptionPane.cancelButtonText", rb2.getString("Cancel"));

		Locale locale = LanguageManager.getInstance().getLocale();
		
		UIManager.getDefaults().setDefaultLocale(locale);	
		JComponent.setDefaultLocale(locale);
	}

	/**
	 * Read by init to decide whether SplashWindow is shown.
	 */
	protected boolean splashScreen = true;
	/**
	 * Display time of the splash window in milliseconds.
	 */
	public final static int splashtime = 6000;
	/**
	 * Set by startNewMesomery and interrupted by stop; a later call replaces the reference to an
	 * earlier thread.
	 */
	private Thread registerDurationThread;
	
	/**
	 * Reads six Integer resources; a resource of another type makes the cast throw
	 * ClassCastException. Both toolbars and the view take the full frame height, and the status
	 * bar takes the full frame width: with kframew 900 and kstatusbarh 20 it asks for 900 by 20.
	 */
	public void setSizes() {

		final int FRAME_WIDTH = (Integer)rb.getObject("kframew");
		final int FRAME_HEIGHT = (Integer)rb.getObject("kframeh");
		final int PANEL_MOLECULE_WIDTH = (Integer)rb.getObject("kpanelmolw");

		final int TOOLBAR_WIDTH = (Integer)rb.getObject("ktoolbarw");
		final int STATUSBAR_HEIGHT = (Integer)rb.getObject("kstatusbarh");
		final int TOOLBAR_MES_WIDTH = (Integer)rb.getObject("ktoolbarmw");

		toolBarDalsavo.setPreferredSize(new Dimension(TOOLBAR_WIDTH, FRAME_HEIGHT));
		toolBarDalsavo.setMinimumSize(new Dimension(TOOLBAR_WIDTH, FRAME_HEIGHT));

		toolBarMesomery.setPreferredSize(new Dimension(TOOLBAR_MES_WIDTH, FRAME_HEIGHT));
		toolBarMesomery.setMinimumSize(new Dimension(TOOLBAR_MES_WIDTH, FRAME_HEIGHT));
		
		mesomeryView.setPreferredSize(new Dimension(PANEL_MOLECULE_WIDTH, FRAME_HEIGHT));
		mesomeryView.setMinimumSize(new Dimension(PANEL_MOLECULE_WIDTH, FRAME_HEIGHT));

		statusBar.setPreferredSize(new Dimension(FRAME_WIDTH, STATUSBAR_HEIGHT));
		statusBar.setMinimumSize(new Dimension(FRAME_WIDTH, STATUSBAR_HEIGHT));

		setSize(new Dimension(FRAME_WIDTH, FRAME_HEIGHT));
		setPreferredSize(new Dimension(FRAME_WIDTH, FRAME_HEIGHT));
		setMinimumSize(new Dimension(FRAME_WIDTH, FRAME_HEIGHT));
	}

	/**
	 * Static, so it is shared by all instances; stop sets it, the constructors reset it, and it
	 * also ends the duration loop.
	 */
	private static boolean isAlreadyRegisterDeconnect = false;
	
	@Override
	public void stop() {			
		// A page refused by the instance lock leaves the running instance's shared state alone.
		if (UniqueInstance.getInstance().getFrameApp() != this) return;
		// Unlocks first, then clears the shared managers, erases the model, interrupts the
		// duration thread and disposes the result windows, iterating over an array copy of the
		// opened set.
		try	{
			UniqueInstance.getInstance().unlock(this);
			RefreshManager.clear();
			LanguageManager.clear();
			ActionCommandRegistry.clear();
			UndoRedoManager.clear();
			MesomeryReferenceManager.clear();
			mesomeryView.getMesomery().erase();
			if (registerDurationThread != null) registerDurationThread.interrupt();
			for (FrameResult r:FrameResult.getOpened().toArray(new FrameResult[0])) {
				r.dispose();
			}
		} catch (Exception e) {
			System.out.println(e);
		} finally {
			// Disconnection is registered once until a constructor resets the flag. The error
			// report and the SQL connection are cleared even when the cleanup above threw.
			if (!isAlreadyRegisterDeconnect) { 
				isAlreadyRegisterDeconnect = true;
				ConnectSQL.getInstance().registerDeconnectApplet(this);
			}
			ErrorReport.clear();
			ConnectSQL.clear();
		}
	}

	/**
	 * Synchronized, so concurrent callers run one after another: stop, then destroy, then exit
	 * with the given code.
	 */
	public synchronized void terminate(int errcode) {
		stop();
		destroy();
		try {
			System.exit(errcode);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public long getId() {
		return id;
	}
	
	@Override
	public void setId(long id) {
		this.id = id;
	}
}
