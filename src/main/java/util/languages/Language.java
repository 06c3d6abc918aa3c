package util.languages;

import java.util.Locale;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * A language offered in the language menu: its name written in that language, its Locale and the
 * classpath path of its flag image.
 */
public class Language {

	private String label;
	private Locale locale;
	private String flagPath;

	public Language(String label, Locale locale, String flagPath) {
		this.label = label;
		this.locale = locale;
		this.flagPath = flagPath;
	}

	/**
	 * @return the flag, read from the classpath
	 */
	public Icon getFlag() {
		return new ImageIcon(Language.class.getClassLoader().getResource(flagPath));
	}

	public Locale getLocale() {
		return locale;
	}

	/**
	 * The name is the menu text.
	 */
	@Override
	public String toString() {
		return label;
	}
}
