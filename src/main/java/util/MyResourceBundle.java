package util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * simple class to load once any resources bundles ...
 * you dont have to care about which language is used
 */
public class MyResourceBundle {
    /*
     * Variables globales a la classe
     */
    /** Map of Resourcebundles stored by basename
     *  xxx_fr_FR_win
     *  xxx_fr_FR
     *  xxx_fr
     *  xxx
     */
    protected static HashMap<String, MyResourceBundle> resourcesBundlebyname = new HashMap<String, MyResourceBundle>();

    /**
     * add a new bundle to the list
     * @param basename as xxx_fr_FR
     * @param bundle this bundle MyResoucebundle
     */
    public static void addBundle(final String basename, final MyResourceBundle bundle) {
        // An existing bundle under the same key is replaced. The key must carry the locale suffix
        // used by getBundle to be found.
        resourcesBundlebyname.put(basename, bundle);
    }

    /**
     *
     * @param basename as xxx
     * @param locale as if you do MyResourceBundle.getBundle(basename, locale)
     * @return the most specific bundle found for the locale, or null
     */
    public static MyResourceBundle getBundle(final String basename, Locale locale) {
        // test if array is empty
        if (resourcesBundlebyname.isEmpty()) {
            // An empty registry returns before the locale is read, so a null locale only fails
            // when bundles exist.
            return null;
        }
        String langue = locale.getLanguage();
        String country = locale.getCountry();
        String variant = locale.getVariant();

        // Lookup goes from most to least specific. With basename "msg" and a French locale without
        // variant, the keys tried are "msg_fr_FR_", "msg_fr_FR", "msg_fr" and "msg". The first,
        // with its trailing underscore, matches only a key stored that way.
        String key = basename + "_" + langue + "_" + country + "_" + variant;
        if (resourcesBundlebyname.containsKey(key)) {
            return resourcesBundlebyname.get(key);
        }

        key = basename + "_" + langue + "_" + country;
        if (resourcesBundlebyname.containsKey(key)) {
            return resourcesBundlebyname.get(key);
        }

        key = basename + "_" + langue;
        if (resourcesBundlebyname.containsKey(key)) {
            return resourcesBundlebyname.get(key);
        }

        key = basename;
        if (resourcesBundlebyname.containsKey(key)) {
            return resourcesBundlebyname.get(key);
        }

        return null;
    }

    /**
     * remove the bundle in array
     * @param basename as xxx
     */
    public static void removeBundle(final String basename) {
        // The exact stored key is expected here, with no locale fallback. The bundle's resources
        // are emptied, so references held elsewhere see its contents gone.
        if (resourcesBundlebyname.containsKey(basename)) {
            MyResourceBundle bundle = resourcesBundlebyname.get(basename);
            if (bundle.resourcesBundle != null) {
                Iterator<String> it = bundle.resourcesBundle.keySet().iterator();
                while (it.hasNext()) {
                    it.next();
                    it.remove();
                }
                bundle.resourcesBundle = null;
            }

            resourcesBundlebyname.remove(basename);
        }
    }


    /*
     * Variables globales a la classe
     */
    /**
     * Map of resources
     */
    protected HashMap<String, Object> resourcesBundle = new HashMap<String, Object>();

    /**
     * add a new ressource to this bundle
     * @param key in string
     * @param value an object or primitive type like double typed in object
     */
    public void add(final String key, final Object value) {
        resourcesBundle.put(key, value);
    }

    /**
     * get an object in bundle
     * @param key as string
     * @return object, can be null if not found or null in file
     */
    public Object getObject(final String key) {
        // A missing key and a stored null both give null.
        if (!resourcesBundle.containsKey(key)) {
            return null;
        }
        return resourcesBundle.get(key);
    }

    /**
     * get an string in bundle
     * @param key as string
     * @return string, can be null if not found or null in file
     */
    public String getString(final String key) {
        if (!resourcesBundle.containsKey(key)) {
            return null;
        }
        Object obj = resourcesBundle.get(key);
        // A value of another type gives null rather than a ClassCastException.
        if (! (obj instanceof String ) ) {
            return null;
        }
        return (String) obj;
    }

    /**
     * remove some object in bundle if found
     * @param key as string
     */
    public void remove(final String key) {
        if (resourcesBundle.containsKey(key)) {
            resourcesBundle.remove(key);
        }
    }

}
