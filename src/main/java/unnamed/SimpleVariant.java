/*
 * Subclass of SimpleBase with no members of its own.
 */
package unnamed;

public class SimpleVariant extends SimpleBase {

}
