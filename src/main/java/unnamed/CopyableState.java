package unnamed;

import java.io.Externalizable;

/**
 * The last step of an integration of a state with its derivatives by the initial state and by the
 * parameters, handed to a {@link Target}.
 */
public interface CopyableState extends Externalizable {

	/**
	 * Throws StateAccessException when the state cannot be copied.
	 */
	CopyableState copy() throws StateAccessException;
}
