package unnamed;

/**
 * Hears how a command that a {@link Solver} runs in the background ended: its exit value, or the
 * failure.
 */
public interface Callback {

    /**
     * Gets the command's exit value when the command ends.
     */
    void setValue(int exitValue);

    /**
     * Gets the TimeoutException when the command fails.
     */
    void setResult(TimeoutException failure);
}
