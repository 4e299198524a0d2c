package unnamed;

import java.io.Serializable;

/**
 * The variables of a method expression, kept with it when it is stored.
 */
public abstract class CallOptions extends TertiaryResource implements Serializable {
}
