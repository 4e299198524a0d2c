/*
 * Declares one integer constant, DEFAULT_MODE, set to zero.
 */
package unnamed;

public interface Constants5 {
	int DEFAULT_MODE = 0;
}
