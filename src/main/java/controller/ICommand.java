package controller;

/**
 * A command that runs its job in execute.
 */
public interface ICommand {

    public void execute();
}
