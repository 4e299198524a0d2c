/*
 * Supplies the Kind constants FIRST and SECOND and the Kind class through one shared instance from
 * Holder; readResolve swaps deserialized copies for that instance.
 */
package unnamed;

import java.io.Serializable;

public class TypeDescriptor2 implements TypedProvider<Kind>, Serializable {

	private static final long serialVersionUID = -1699294557189741703L;

	public Class<? extends Algebraic<Kind>> getFactoryClass() {
    return Kind.class;}

	public Kind getSecond() {
    return Kind.SECOND;}

	private TypeDescriptor2() {}

	public Kind getFirst() {
    return Kind.FIRST;}

	public static TypeDescriptor2 getInstance() {
    return Holder.instance();}

	private Object readResolve() {
		return getInstance();
	}
}
