/*
 * Checked exception that declares no members beyond those inherited from Exception.
 */
package unnamed;

public class ExifToolException extends Exception {
}
