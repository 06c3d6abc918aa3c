package util.languages;

import java.util.ArrayList;
import java.util.Locale;

import util.MyResourceBundle;

/**
 * Singleton holding the current language. It loads the bundles of an IResource, gives the bundle
 * of the current locale by name, and on a language change calls setLang on every registered
 * component, in the order they registered.
 */
public class LanguageManager {

	private static LanguageManager instance = null;

	private ArrayList<ILanguage> components = new ArrayList<ILanguage>();
	private IResource resource;
	/**
	 * Starts with the JVM's locale; a locale other than en, fr, ar and it gets the unsuffixed
	 * bundles.
	 */
	private Locale locale = Locale.getDefault();

	public static LanguageManager getInstance() {
		if (instance == null) {
			instance = new LanguageManager();
		}
		return instance;
	}

	private LanguageManager() {
	}

	/**
	 * Registers the bundles of the resource, which then answers getResource.
	 */
	public void setResource(IResource resource) {
		this.resource = resource;
		resource.initResources();
	}

	/**
	 * @return the bundle of this name for the current locale
	 */
	public MyResourceBundle getResource(String name) {
		return resource.get(name, locale);
	}

	public void add(ILanguage component) {
		components.add(component);
	}

	public void remove(ILanguage component) {
		components.remove(component);
	}

	/**
	 * Switches to the locale and calls setLang on every registered component. A component that
	 * registers or leaves during the calls is not visited in this pass.
	 */
	public void setLanguage(Locale locale) {
		this.locale = locale;
		for (ILanguage component : new ArrayList<ILanguage>(components)) {
			component.setLang();
		}
	}

	public Locale getLocale() {
		return locale;
	}

	/**
	 * Drops the singleton and its components; the next getInstance starts a new one.
	 */
	public static void clear() {
		if (instance != null) {
			instance.components.clear();
		}
		instance = null;
	}
}
