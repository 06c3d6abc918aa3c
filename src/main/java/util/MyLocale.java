package util;

import java.util.Locale;

/**
 * A Locale built from a language and a country code, and the system names sent with the usage
 * registration.
 */
public class MyLocale {

	private Locale locale;

	public MyLocale(String language, String country) {
		locale = new Locale(language, country);
	}

	public Locale getLocale() {
		return locale;
	}

	/**
	 * @return the name of the operating system, e.g. "Linux"
	 */
	public static String getOSName() {
		return System.getProperty("os.name");
	}

	/**
	 * @return the version of the running Java, e.g. "17.0.2"
	 */
	public static String getJavaVersion() {
		return System.getProperty("java.version");
	}
}
