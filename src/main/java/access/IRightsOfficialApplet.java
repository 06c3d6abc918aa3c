/*
 * Declares the same access constants as IRightsEvaluationApplet with a stricter profile: no applet
 * viewer, no void main, no execution without network, and no date limit.
 */
package access;

import java.util.Date;

public interface IRightsOfficialApplet {

    boolean VERBOSE = false;
    boolean ACTIVE_EXCITATION = false;
    boolean SLOW_IS_FAST = false;

    boolean ACTIVE_CHECKS = true;
    boolean ALLOWED_APPLET_EXECUTION = true;
    boolean ALLOWED_APPLET_VIEWER_EXECUTION = false;
    boolean ALLOWED_ON_ANY_URL = false;
    boolean ALLOWED_VOID_MAIN_EXECUTION = false;
    boolean ALLOWED_WITHOUT_NETWORK = false;
    final static String AUTHORIZED_URL = "http://www.molecule-viewer.example/";
    boolean BYPASS_LIMIT_DATE = true;
    boolean BYPASS_MINIMAL_VERSION = false;
    /**
     * Null goes together with BYPASS_LIMIT_DATE being true in this profile.
     */
    final static Date DATE_LIMIT = null;
    final static String TEST_NETWORK_URL = AUTHORIZED_URL;

}
