/*
 * Exception subclass that passes its single message string unchanged to XorStringException.
 */
package unnamed;

public class NamedTarget extends XorStringException {

	public NamedTarget(String cause) {
		super(cause);
	}
    
}
