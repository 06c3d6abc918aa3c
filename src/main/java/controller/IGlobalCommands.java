package controller;

/**
 * Marks the classes that take part in the program's commands (actions, toolbars, frame). The
 * commands themselves are the strings of ActionCommandRegistry.
 */
public interface IGlobalCommands {
}
