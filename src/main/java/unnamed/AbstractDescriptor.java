/*
 * Abstract base that hands its four constructor arguments unchanged to FieldBlock and leaves name,
 * signature and kind to subclasses.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractDescriptor extends FieldBlock {
	public AbstractDescriptor(int hashCode, int signature, int i, byte[] data) throws IOException {
		super(hashCode, signature, i, data);
	}

	public abstract String getName();

	public abstract String getSignature();

	public abstract LabeledPair getKind();
}
