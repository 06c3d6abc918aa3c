/*
 * Declares the same access constants as the other settings interfaces, set for testing: verbose
 * output, excitation and SLOW_IS_FAST on, ACTIVE_CHECKS off, and no date limit.
 */
package access;

import java.util.Date;

public interface IRightsTest {

    boolean VERBOSE = true;
    boolean ACTIVE_EXCITATION = true;
    boolean SLOW_IS_FAST = true;
    boolean ACTIVE_CHECKS = false;
    boolean ALLOWED_APPLET_EXECUTION = true;
    boolean ALLOWED_APPLET_VIEWER_EXECUTION = false;
    boolean ALLOWED_ON_ANY_URL = false;
    boolean ALLOWED_VOID_MAIN_EXECUTION = false;
    boolean ALLOWED_WITHOUT_NETWORK = false;
    final static String AUTHORIZED_URL = "http://www.molecule-viewer.example/";
    boolean BYPASS_LIMIT_DATE = true;
    boolean BYPASS_MINIMAL_VERSION = false;
    final static Date DATE_LIMIT = null;
    final static String TEST_NETWORK_URL = AUTHORIZED_URL;

}
