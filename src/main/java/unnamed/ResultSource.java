/*
 * Has a single abstract method, so a lambda or method reference can supply the Value.
 */
package unnamed;

public interface ResultSource {
	Value getValue();
}
