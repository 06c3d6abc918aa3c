/*
 * Lazily created single registry that maps action command codes to their ActionCommand objects,
 * used to look an action up by code or to switch every registered action on or off together.
 */
package controller;

import java.util.HashMap;

public class ActionCommandRegistry {

    private HashMap<String, ActionCommand> lstActions = new HashMap<String, ActionCommand>();
    private static ActionCommandRegistry instance = null;

    public static ActionCommandRegistry getInstance() {
        if (instance == null) {
            instance = new ActionCommandRegistry();
        }
        return instance;
    }

    private ActionCommandRegistry() {
    }

    /**
     * Add action to registry
     * @param action
     */
    public void add(ActionCommand action) {
        // Keyed by getActionCommand(); adding a second action with the same code replaces the
        // first.
        lstActions.put(action.getActionCommand(), action);
    }

    /**
     * Get action by command
     * @param actionCommand
     * @return
     */
    public ActionCommand get(String actionCommand) {
        // Returns null for a code that was never added.
        return lstActions.get(actionCommand);
    }

    /**
     * Disable all actions in the registry
     */
    public void disableAll() {
        if (lstActions == null) {
            return;
        }
        for (ActionCommand action : lstActions.values()) {
            action.setEnabled(false);
        }
    }

    /**
     * Enable all actions in the registry
     */
    public void enableAll() {
        if (lstActions == null) {
            return;
        }
        for (ActionCommand action : lstActions.values()) {
            action.setEnabled(true);
        }
    }

    public static void clear() {
        // Requires getInstance to have run first, because a null instance throws
        // NullPointerException; after this, getInstance builds a new, empty registry.
        instance.lstActions.clear();
        instance = null;
    }
}
