package util.languages;

import java.util.Locale;

import util.MyResourceBundle;

/**
 * Provider of the localized bundles (InitResources).
 */
public interface IResource {

	/**
	 * Registers every bundle.
	 */
	public void initResources();

	/**
	 * @return the bundle of this name for the locale, or null
	 */
	public MyResourceBundle get(String name, Locale l);

	/**
	 * Unregisters the bundles.
	 */
	public void removeResources();
}
