package unnamed;

/**
 * A command that a {@link Driver} sends; its listeners hear of it through
 * {@link DriverListener#commandSent}.
 */
public interface DriverCommand {
}
