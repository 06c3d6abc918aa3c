/*
 * Builds the application's menu bar with File, Edit, Display, Mode, Tutorials, Help and a
 * flag-only language menu. It registers itself with LanguageManager, and setLang re-reads the
 * "Menu" bundle to apply texts, mnemonics, accelerators and fonts. The Mode menu holds an exp
 * check box and one check-box item per implemented method. Those items are sorted by
 * MethodNameComparator and indexed by name in itemsMethods, which the three lookup methods read.
 * Each language item passes its locale to LanguageManager.setLanguage. Apart from the language
 * items, no listeners are attached in this class.
 */
package views;

import dalsavo.IMethod;
import dalsavo.MethodNameComparator;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import util.MyLocale;
import util.MyResourceBundle;
import util.io.DalsavoIO;
import util.languages.ILanguage;
import util.languages.InitResources;
import util.languages.Language;
import util.languages.LanguageManager;

/**
 * The MenuBar of the HuLiS software
 */
@SuppressWarnings("serial")
public class AppMenuBar extends JMenuBar implements ILanguage {

	/**
	 * Not assigned in this class; the language error handler passes it to DalsavoIO.reportError.
	 */
	public FrameApp app;

	// Menus
	public JMenu editMenu;
	public JMenu fileMenu;
	public JMenu helpMenu;
	public JMenu languageMenu;
	public JMenu displayMenu;

	/**
	 * Items of the different methods <method name, item>
	 */
	private HashMap<String, JMenuItem> itemsMethods;
	public JMenuItem menuAbout;
	public JCheckBoxMenuItem menuExp;
	public JMenuItem menuGuide;

	// Sub-menus_item
	public JMenuItem menuNew;
	public JMenuItem menuOpen;
	public JMenuItem menuPaste;

	public JMenuItem menuQuit;
	public JMenuItem menuRedo;
	public JMenuItem menuSave;
	public JMenuItem menuTutorial0;
	public JMenuItem menuUndo;
	public JMenuItem menuZoomD;
	public JMenuItem menuZoomM;
	public JMenuItem menuZoomP;
	public JMenu modeMenu;
	public JMenu tutorialMenu;

	MyResourceBundle bundle;

	/**
	 * Create the menu items
	 */
	public AppMenuBar() {
		// Registered first; setLang at the end of the constructor then applies mnemonics and
		// accelerators, which are not set before that call.
		LanguageManager.getInstance().add(this);
		itemsMethods = new HashMap<String, JMenuItem>();
		bundle = LanguageManager.getInstance().getResource("Menu");
		fileMenu = new JMenu(bundle.getString("mnfile"));
		menuOpen = new JMenuItem(bundle.getString("mnopen"));
		// Open and Save carry fixed action commands that do not change with the language.
		menuOpen.setActionCommand("23");

		menuSave = new JMenuItem(bundle.getString("mnsave"));
		menuSave.setActionCommand("29");

		// The mnquit2 entry must be an Integer; it serves as Quit's mnemonic.
		menuQuit = new JMenuItem(bundle.getString("mnquit"), (Integer) bundle.getObject("mnquit2"));

		editMenu = new JMenu(bundle.getString("mnedit"));

		menuPaste = new JMenuItem(bundle.getString("mnpaste"));

		menuUndo = new JMenuItem(bundle.getString("mnundo"));

		menuRedo = new JMenuItem(bundle.getString("mnredo"));

		displayMenu = new JMenu(bundle.getString("mndisplay"));
		menuZoomD = new JMenuItem(bundle.getString("mnzoomd"));

		menuZoomP = new JMenuItem(bundle.getString("mnzoomp"));

		menuZoomM = new JMenuItem(bundle.getString("mnzoomm"));

		modeMenu = new JMenu(bundle.getString("mnmode"));

		menuExp = new JCheckBoxMenuItem(bundle.getString("mnexp"));

		// Initialize the menu items of different methods
		IMethod[] methods = FrameApp.getImplementedMethods();
		// Sorts the array in place, and the Mode menu below is filled in that same sorted order.
		Arrays.sort(methods, new MethodNameComparator());
		for (IMethod method : methods) {
			JMenuItem item = new JCheckBoxMenuItem(method.getName());
			itemsMethods.put(method.getName(), item);
		}

		tutorialMenu = new JMenu(bundle.getString("mntutorials"));

		menuTutorial0 = new JMenuItem(bundle.getString("mntuto0"));
		
		helpMenu = new JMenu(bundle.getString("mnhelp"));

		menuGuide = new JMenuItem(bundle.getString("mnguide"));

		menuAbout = new JMenuItem(bundle.getString("mnabout"));

		// language
		Language language = (Language) bundle.getObject("mdefaultlocale");
		languageMenu = new JMenu();
		languageMenu.setIcon(language.getFlag());

		fileMenu.add(menuOpen);
		fileMenu.add(menuSave);
		fileMenu.addSeparator();
		fileMenu.add(menuQuit);

		add(fileMenu);

		editMenu.add(menuUndo);
		editMenu.add(menuRedo);
		editMenu.addSeparator();
		editMenu.add(menuPaste);

		add(editMenu);

		displayMenu.add(menuZoomD);
		displayMenu.add(menuZoomP);
		displayMenu.add(menuZoomM);

		add(displayMenu);

		/*
		 * Alimentation du menu methods selon les methods présentes dans
		 * l'arborescence dalsavo
		 */
		modeMenu.add(menuExp);
		modeMenu.addSeparator();
		// The items are fetched from the map rather than created again, so the menu and
		// itemsMethods share the same objects.
		for (IMethod methode : methods)
			modeMenu.add(itemsMethods.get(methode.getName()));
		add(modeMenu);

		tutorialMenu.add(menuTutorial0);
		add(tutorialMenu);

		helpMenu.add(menuGuide);
		helpMenu.addSeparator();
		helpMenu.add(menuAbout);
		add(helpMenu);

		// languages
		for (final Language l : InitResources.languages) {
			JMenuItem languageItem = new JMenuItem(l.toString(), l.getFlag());
			// Only Arabic uses mnfontAr; setLang does not touch these items, so their fonts stay
			// as set here.
			if (l.getLocale().getLanguage().equals("ar")) {
				languageItem.setFont((Font) bundle.getObject("mnfontAr"));
			} else {
				languageItem.setFont((Font) bundle.getObject("mnfont"));
			}
			languageItem.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent evt) {
					// Rebuilds the locale through MyLocale from the language's language and
					// country codes.
					Locale nouv = new MyLocale(l.getLocale().getLanguage(), l.getLocale().getCountry()).getLocale();
					// The flag changes before setLanguage runs, so it shows the new language even
					// if that call throws.
					AppMenuBar.this.languageMenu.setIcon(l.getFlag());
					try {
						LanguageManager.getInstance().setLanguage(nouv);
					} catch (Exception e) {
						// this refers to the anonymous listener, so the logged class name is the
						// name of that inner class.
						DalsavoIO.error(this.getClass().getName(), "actionPerformed", e.getMessage());
						DalsavoIO.reportError(app);
					}
				}
			});
			languageMenu.add(languageItem);
		}

		add(languageMenu);
		setLang();
	}

	/**
	 * Gets the item of a method.
	 * 
	 * @param methodName
	 * @return the item method
	 */
	public JMenuItem getItemMethod(String methodName) {
		// Returns null for a name that has no item.
		return itemsMethods.get(methodName);
	}

	/**
	 * Gets the method name.
	 * 
	 * @param item
	 * @return the method name
	 */
	public String getMethodNameByItem(JMenuItem item) {
		// Linear scan that uses equals; returns null for any item that is not a method item, such
		// as menuExp.
		for (String s : this.itemsMethods.keySet()) {
			if (itemsMethods.get(s).equals(item)) {
				return s;
			}
		}
		return null;
	}

	/**
	 * Gets the items methods.
	 * 
	 * @return the items methods
	 */
	public JMenuItem[] getItemsMethods() {
		// The order follows HashMap iteration, not the sorted order of the Mode menu.
		return itemsMethods.values().toArray(new JMenuItem[itemsMethods.size()]);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see util.languages.ILanguage#setLang()
	 */
	@Override
	public void setLang() {
		// Fetched again so that every value below comes from the current language.
		bundle = LanguageManager.getInstance().getResource("Menu");
		// menus
		fileMenu.setText(bundle.getString("mnfile"));
		menuOpen.setText(bundle.getString("mnopen"));
		// The "2" key gives both the mnemonic and the accelerator key code, and the "3" key gives
		// the accelerator's modifier mask; for example, mnopen2 and mnopen3 build Open's shortcut.
		menuOpen.setMnemonic((Integer) bundle.getObject("mnopen2"));
		menuOpen.setAccelerator(KeyStroke.getKeyStroke((Integer) bundle.getObject("mnopen2"),
				(Integer) bundle.getObject("mnopen3")));
		menuSave.setText(bundle.getString("mnsave"));
		menuSave.setMnemonic((Integer) bundle.getObject("mnsave2"));
		menuSave.setAccelerator(KeyStroke.getKeyStroke((Integer) bundle.getObject("mnsave2"),
				(Integer) bundle.getObject("mnsave3")));
		menuQuit.setText(bundle.getString("mnquit"));
		// Quit gets a mnemonic but no accelerator.
		menuQuit.setMnemonic((Integer) bundle.getObject("mnquit2"));
		editMenu.setText(bundle.getString("mnedit"));
		menuPaste.setText(bundle.getString("mnpaste"));
		menuPaste.setMnemonic((Integer) bundle.getObject("mnpaste2"));
		menuPaste.setAccelerator(KeyStroke.getKeyStroke((Integer) bundle.getObject("mnpaste2"),
				(Integer) bundle.getObject("mnpaste3")));
		menuUndo.setText(bundle.getString("mnundo"));
		menuUndo.setMnemonic((Integer) bundle.getObject("mnundo2"));
		menuUndo.setAccelerator(KeyStroke.getKeyStroke((Integer) bundle.getObject("mnundo2"),
				(Integer) bundle.getObject("mnundo3")));
		menuRedo.setText(bundle.getString("mnredo"));
		menuRedo.setMnemonic((Integer) bundle.getObject("mnredo2"));
		menuRedo.setAccelerator(KeyStroke.getKeyStroke((Integer) bundle.getObject("mnredo2"),
				(Integer) bundle.getObject("mnredo3")));
		displayMenu.setText(bundle.getString("mndisplay"));
		menuZoomD.setText(bundle.getString("mnzoomd"));
		menuZoomD.setMnemonic((Integer) bundle.getObject("mnzoomd2"));
		menuZoomD.setAccelerator(KeyStroke.getKeyStroke((Integer) bundle.getObject("mnzoomd2"),
				(Integer) bundle.getObject("mnzoomd3")));
		menuZoomP.setText(bundle.getString("mnzoomp"));
		menuZoomP.setMnemonic((Integer) bundle.getObject("mnzoomp2"));
		menuZoomP.setAccelerator(KeyStroke.getKeyStroke((Integer) bundle.getObject("mnzoomp2"),
				(Integer) bundle.getObject("mnzoomp3")));
		menuZoomM.setText(bundle.getString("mnzoomm"));
		menuZoomM.setMnemonic((Integer) bundle.getObject("mnzoomm2"));
		menuZoomM.setAccelerator(KeyStroke.getKeyStroke((Integer) bundle.getObject("mnzoomm2"),
				(Integer) bundle.getObject("mnzoomm3")));
		modeMenu.setText(bundle.getString("mnmode"));
		// menuExp and the tutorial, guide and about items get text only, with no mnemonic or
		// accelerator.
		menuExp.setText(bundle.getString("mnexp"));
		tutorialMenu.setText(bundle.getString("mntutorials"));
		menuTutorial0.setText(bundle.getString("mntuto0"));
		helpMenu.setText(bundle.getString("mnhelp"));
		menuGuide.setText(bundle.getString("mnguide"));
		menuAbout.setText(bundle.getString("mnabout"));

		// set the fonts
		Font btFont = (Font) bundle.getObject("mnfont");
		fileMenu.setFont(btFont);
		menuOpen.setFont(btFont);
		menuSave.setFont(btFont);
		menuQuit.setFont(btFont);
		editMenu.setFont(btFont);
		menuUndo.setFont(btFont);
		menuRedo.setFont(btFont);
		menuPaste.setFont(btFont);
		displayMenu.setFont(btFont);
		menuZoomD.setFont(btFont);
		menuZoomP.setFont(btFont);
		menuZoomM.setFont(btFont);
		modeMenu.setFont(btFont);
		menuExp.setFont(btFont);
		tutorialMenu.setFont(btFont);
		menuTutorial0.setFont(btFont);
		helpMenu.setFont(btFont);
		menuGuide.setFont(btFont);
		menuAbout.setFont(btFont);
		// Method items keep their method names as text; only their font follows the language.
		for (JMenuItem item : getItemsMethods()) {
			item.setFont(btFont);
		}
	}

}
