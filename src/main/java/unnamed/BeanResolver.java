/*
 * Resolves properties of a base object by its kind: arrays go to an element resolver, maps by key,
 * lists by a parsed index, and anything else through the JavaBeans property found by name. Each
 * method sets the context's flag once it has handled the base. A null base, or a bean with no
 * matching property, returns without setting it. Getter and setter failures come back as
 * StoreException.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the properties of maps (by key), lists and arrays (by index) and beans (by their
 * getters and setters). A base it can't read leaves the context unflagged.
 */
public final class BeanResolver extends PrimaryResource {

    private final ArrayElementResolver arrays = new ArrayElementResolver();

    public Object getValue(Lock context, Object base, Object property) {
        if (base == null) {
            return null;
        }
        if (base.getClass().isArray()) {
            return arrays.getValue(context, base, property);
        }
        if (base instanceof Map) {
            context.setFlagged(true);
            return ((Map) base).get(property);
        }
        if (base instanceof List) {
            context.setFlagged(true);
            // A property that is not a decimal int makes parseInt throw NumberFormatException, and
            // by then the flag is already set.
            int index = Integer.parseInt(property.toString());
            List list = (List) base;
            // Out-of-range reads give null instead of throwing: with three elements, "5" and "-1"
            // both yield null.
            return index >= 0 && index < list.size() ? list.get(index) : null;
        }
        PropertyDescriptor descriptor = descriptor(base, property);
        // A write-only property is treated like a missing one, so the flag stays unset.
        if (descriptor == null || descriptor.getReadMethod() == null) {
            return null;
        }
        context.setFlagged(true);
        return invoke(descriptor.getReadMethod(), base);
    }

    public Class<?> getType(Lock context, Object base, Object property) {
        if (base == null) {
            return null;
        }
        if (base.getClass().isArray()) {
            return arrays.getType(context, base, property);
        }
        if (base instanceof Map || base instanceof List) {
            context.setFlagged(true);
            // Maps and lists hold any value, so the type is Object whatever the key.
            return Object.class;
        }
        PropertyDescriptor descriptor = descriptor(base, property);
        if (descriptor == null) {
            return null;
        }
        context.setFlagged(true);
        return descriptor.getPropertyType();
    }

    public void setValue(Lock context, Object base, Object property, Object value) {
        if (base == null) {
            return;
        }
        if (base.getClass().isArray()) {
            arrays.setValue(context, base, property, value);
        } else if (base instanceof Map) {
            context.setFlagged(true);
            ((Map) base).put(property, value);
        } else if (base instanceof List) {
            context.setFlagged(true);
            ((List) base).set(Integer.parseInt(property.toString()), value);
        } else {
            PropertyDescriptor descriptor = descriptor(base, property);
            // A bean property with no setter is skipped silently, leaving the flag unset.
            if (descriptor != null && descriptor.getWriteMethod() != null) {
                context.setFlagged(true);
                invoke(descriptor.getWriteMethod(), base, value);
            }
        }
    }

    public boolean isReadOnly(Lock context, Object base, Object property) {
        if (base == null) {
            // Nothing can be written through a null base.
            return true;
        }
        if (base.getClass().isArray()) {
            return arrays.isReadOnly(context, base, property);
        }
        if (base instanceof Map || base instanceof List) {
            context.setFlagged(true);
            return false;
        }
        PropertyDescriptor descriptor = descriptor(base, property);
        if (descriptor == null) {
            return true;
        }
        context.setFlagged(true);
        return descriptor.getWriteMethod() == null;
    }

    public Iterator<FeatureDescriptor> getFeatureDescriptors(Lock context, Object base) {
        // No descriptors are listed for any base.
        return null;
    }

    public Class<?> getCommonPropertyType(Lock context, Object base) {
        // Arrays, beans and a null base all report String here.
        return base instanceof Map || base instanceof List ? Object.class : String.class;
    }

    private static PropertyDescriptor descriptor(Object base, Object property) {
        try {
            // The property is matched by its string form, so any key type works, and a null
            // property searches for the name "null".
            for (PropertyDescriptor d : Introspector.getBeanInfo(base.getClass()).getPropertyDescriptors()) {
                if (d.getName().equals(String.valueOf(property))) {
                    return d;
                }
            }
            return null;
        } catch (IntrospectionException e) {
            // Introspection failures surface as the unchecked StoreException.
            throw new StoreException(e);
        }
    }

    private static Object invoke(Method method, Object base, Object... args) {
        try {
            return method.invoke(base, args);
        } catch (IllegalAccessException e) {
            throw new StoreException(e);
        } catch (InvocationTargetException e) {
            // The cause is unwrapped so the StoreException carries what the getter or setter
            // itself threw.
            throw new StoreException(e.getCause());
        }
    }
}
