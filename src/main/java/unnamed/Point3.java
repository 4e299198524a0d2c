/*
 * Serializable point in space S offering the distance to another point, a validity check and its
 * Space.
 */
package unnamed;

import java.io.Serializable;

public abstract interface Point3<S extends Space>
extends Serializable
{
	abstract public double distanceTo(Point3<S> other);
	abstract public boolean isValid();
	abstract public Space getState();
}
