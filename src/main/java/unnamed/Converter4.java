/*
 * Declares a deprecated contract that maps one Quantity to another.
 */
package unnamed;

@Deprecated public interface Converter4 {

	Quantity convert(Quantity value);
}
