package unnamed;

import java.beans.FeatureDescriptor;
import java.util.Iterator;

/**
 * Resolves the variables and properties of an expression for a {@link Lock}: the value, type and
 * writability of a property of a base object.
 */
public abstract class PrimaryResource {

	/**
	 * Each method takes the context first, then the base object and, where it applies, the
	 * property to resolve.
	 */
	public abstract Object getValue(Lock context, Object base, Object property);

	public abstract Class<?> getType(Lock context, Object base, Object property);

	public abstract void setValue(Lock context, Object base, Object property, Object value);

	public abstract boolean isReadOnly(Lock context, Object base, Object property);

	public abstract Iterator<FeatureDescriptor> getFeatureDescriptors(Lock context, Object base);

	public abstract Class<?> getCommonPropertyType(Lock context, Object base);
}
