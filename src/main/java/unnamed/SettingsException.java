/*
 * A checked exception that carries only a message, passed on to Exception.
 */
package unnamed;

public final class SettingsException extends Exception {

	public SettingsException(final String message) {
		super(message);
	}
}
