package util.languages;

/**
 * A component whose texts follow the chosen language. LanguageManager calls setLang on every
 * registered component when the language changes.
 */
public interface ILanguage {

	public void setLang();
}
