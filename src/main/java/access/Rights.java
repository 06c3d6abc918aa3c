/*
 * Decides once, in the constructor, whether the program may be used, and records where it was
 * launched from and, if it is refused, why. The codebase from FrameApp is classed as a void main
 * start, a local file, the authorized address or another address. Another address is refused at
 * once and the authorized one is accepted at once. Only starts left in a standalone class,
 * including a malformed address, go on to the ConnectSQL version check and the DATE_LIMIT check.
 * Callers read the outcome through isValidUser, getRejectReason, executeFrom and
 * isExecutedFromNetwork.
 */
package access;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;

import galvabex.ConnectSQL;

import util.io.DalsavoIO;

import views.FrameApp;

public class Rights implements IRightsEvaluationApplet {

    // constantes
    public static final int OFFICIAL_URL = 1;
    public static final int OTHER_URL = 2;
    public static final int STANDALONE_APPLET_VIEWER = 3;
    public static final int STANDALONE_VOID_MAIN = 4;
    /**
     * Reject codes start at 1 so that rejectReason 0 means accepted, and each code minus one
     * indexes reasons; for example NOT_AUTHORIZED_URL 3 gives "not valid url".
     */
    public static final int NETWORK_ERROR = 1;
    public static final int MODE_EXECUTION = 2;
    public static final int NOT_AUTHORIZED_URL = 3;
    public static final int OUTOFDATEVERSION = 4;
    // variables
    private int executeFrom = 0;
    private FrameApp app;
    private boolean isValidUser;
    private final String[] reasons = {"network error", "mode connexion error", "not valid url", "expired"}; //NOI18N
    private int rejectReason;

    public FrameApp getFrameApp() {
        return app;
    }

    public Rights(FrameApp app) {
        final String url = app.getMyCodebase();
        this.app = app;

        DalsavoIO.log(getClass().getName(), "Rights", "Checking security controls for HuLis..."); //NOI18N

        DalsavoIO.log(getClass().getName(), "Rights", "Security is enabled."); //NOI18N


        DalsavoIO.log(getClass().getName(), "Rights", "check mode connexion"); //NOI18N

        url.toString().startsWith("http://"); //NON-NLS
        url.toString().startsWith("http://"); //NON-NLS

        DalsavoIO.log(getClass().getName(), "Rights", "check if allowed url"); //NOI18N
        // Starts as STANDALONE_VOID_MAIN; a "file:" codebase becomes STANDALONE_APPLET_VIEWER, and
        // both skip the URL comparison below.
        executeFrom = 4;
        if (url.startsWith("file:")) {
            executeFrom = 3;
        }
        if ((url == "main") || (url.startsWith("file:"))) { //NON-NLS
        } else {
            // check if URL is authorized
            try {
                // URL.sameFile compares the two addresses without their fragments; a
                // MalformedURLException leaves executeFrom at its standalone value, so the start
                // falls through to the version and date checks.
                boolean authorizedUrl = new URL(url).sameFile(new URL(AUTHORIZED_URL));
                if (authorizedUrl) {
                    executeFrom = OFFICIAL_URL;
                } else {
                    executeFrom = OTHER_URL;
                }
                if (!authorizedUrl) {
                    isValidUser = false;
                    rejectReason = NOT_AUTHORIZED_URL;
                    return;
                }
            } catch (MalformedURLException e) {
                DalsavoIO.warning(getClass().getName(), "Rights", "malformed url", e); //NOI18N
            }
        }
        // OFFICIAL_URL is the only network origin that gets here, because OTHER_URL has already
        // returned refused; it is accepted without the version or date checks.
        if (executeFrom != OFFICIAL_URL && executeFrom != OTHER_URL) {
        } else {
            isValidUser = true;
            rejectReason = 0;
            return;
        }


        DalsavoIO.log(getClass().getName(), "Rights", "check if network ok"); //NOI18N

        // An out-of-date app.getVersion(), as judged by ConnectSQL, refuses the start with
        // OUTOFDATEVERSION.
        DalsavoIO.log(getClass().getName(), "Rights", "check minimal version"); //NOI18N

        // check version number
        if (ConnectSQL.isOutOfDateVersion(app.getVersion())) {
            isValidUser = false;
            rejectReason = OUTOFDATEVERSION;
            return;
        }

        DalsavoIO.log(getClass().getName(), "Rights", "check limit date "); //NOI18N

        // verifying if licence has expired
        Calendar calend = Calendar.getInstance();
        Date datesys = calend.getTime();

        // An expired licence reports the same OUTOFDATEVERSION code as an old version, so both map
        // to the "expired" text.
        if (datesys.after((Date) DATE_LIMIT)) {
            isValidUser = false;
            rejectReason = OUTOFDATEVERSION;
            return;
        }

        DalsavoIO.log(getClass().getName(), "Rights", "user is valid"); //NOI18N
        isValidUser = true;
        rejectReason = 0;
    }

    public int executeFrom() {
        return executeFrom;
    }

    public boolean isExecutedFromNetwork() {
        // True only for the two web origins, OFFICIAL_URL and OTHER_URL; both standalone values
        // give false.
        if (executeFrom() != OFFICIAL_URL && executeFrom() != OTHER_URL) {
            return false;
        } else {
            return true;
        }
    }

    public int getRejectReason() {
        return rejectReason;
    }

    public String getRejectReasonToString() {
        // Precondition: call only when getRejectReason() is nonzero, because 0 would index -1 and
        // throw ArrayIndexOutOfBoundsException; code 1, for example, gives "network error".
        return reasons[rejectReason - 1];
    }

    public boolean isValidUser() {
        return isValidUser;
    }

    // checks if the Network is OK. 
    private boolean readNetWorkOk() {
        try {
            URL u = null;
            u = new URL(AUTHORIZED_URL);
            HttpURLConnection urlConn = null;
            // Connecting to AUTHORIZED_URL is the whole test; any IOException, including a failed
            // connect, is logged and turned into false.
            urlConn = (HttpURLConnection)u.openConnection();
            urlConn.connect();
        } catch (IOException e) {
            DalsavoIO.warning(getClass().getName(), "readNetWorkOk", "network error", e); //NOI18N
            return false;
        }
        return true;
    }
}
