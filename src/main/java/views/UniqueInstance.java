/*
 * Keeps one process-wide record of a lock flag and the FrameApp that set it: lock stores the frame
 * and raises the flag, and unlock clears the flag only when called with that same frame.
 */
package views;

public class UniqueInstance {

    public static UniqueInstance instance = null;

    FrameApp app;

    public volatile boolean lock = false;

    public static synchronized UniqueInstance getInstance() {
        if (instance == null) {
            instance = new UniqueInstance();
        }
        return instance;
    }

    public boolean isLocked() {
        return lock;
    }

    public FrameApp getFrameApp() {
        return app;
    }

    public synchronized void lock(FrameApp app) {
        this.app = app;
        this.lock = true;
    }

    public synchronized void unlock(FrameApp app) {
        if (this.app == app) {
            this.lock = false;
        }
    }

}
