/*
 * Holds the constant access settings that Rights inherits by implementing this interface; Rights
 * reads AUTHORIZED_URL for the codebase comparison and DATE_LIMIT for the expiry check.
 */
package access;

import java.util.Date;

public interface IRightsEvaluationApplet {

    boolean VERBOSE = false;
    boolean ACTIVE_EXCITATION = false;
    boolean SLOW_IS_FAST = false;
    boolean ACTIVE_CHECKS = true;
    boolean ALLOWED_APPLET_EXECUTION = true;
    boolean ALLOWED_APPLET_VIEWER_EXECUTION = true;
    boolean ALLOWED_ON_ANY_URL = false;
    boolean ALLOWED_VOID_MAIN_EXECUTION = true; // allow it !!
    boolean ALLOWED_WITHOUT_NETWORK = true; // allow it !!
    final static String AUTHORIZED_URL = "http://www.molecule-viewer.example/";
    boolean BYPASS_LIMIT_DATE = false;
    boolean BYPASS_MINIMAL_VERSION = false;
    /**
     * Unlike the other two settings interfaces, this profile gives a non-null limit, which Rights
     * passes to Date.after for standalone starts.
     */
    final static Date DATE_LIMIT = new Date(2012 - 1900, 11, 31);
    final static String TEST_NETWORK_URL = AUTHORIZED_URL;

}
