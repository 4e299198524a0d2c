/*
 * Resolves indexed access on Java arrays. For an array base, each operation marks the context
 * flagged, converts the index through toIndex and works through java.lang.reflect.Array. For any
 * other base, getType, getValue and getCommonPropertyType return null, setValue does nothing, and
 * isReadOnly still returns readOnly. Out-of-range reads give null, while type lookups, writes and
 * read-only checks that are out of range throw ArrayIndexException. Writes throw ReadOnlyException
 * when the resolver was built read-only.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.lang.reflect.Array;
import java.util.Iterator;

/**
 * ELResolver for evaluating integer indexed properties of arrays.
 *
 */

public class ArrayElementResolver extends PrimaryResource {

    private boolean isResolvable(Object base) {
        return (base != null && base.getClass().isArray());
    }

    @Override
    public Class<?> getType(Lock context, Object base, Object index) {

        if (context == null) {
            throw new NullPointerException();
        }

        Class<?> result = null;
        if (isResolvable(base)) {
            // Flagging happens before index conversion, so the context is marked even when the
            // index then fails to convert or is out of range.
            context.setFlagged(true);
            int idx = toIndex(index);

            if (idx < 0 || idx >= Array.getLength(base)) {
                throw new ArrayIndexException();
            }
            result = base.getClass().getComponentType();
        }

        return result;
    }

    @Override
    public Object getValue(Lock context, Object base, Object index) {
        if (context == null) {
            throw new NullPointerException();
        }

        Object result = null;
        if (isResolvable(base)) {
            context.setFlagged(true);
            int idx = toIndex(index);

            // Unlike getType and setValue, an out-of-range index here yields null instead of an
            // exception.
            if (idx >= 0 && idx < Array.getLength(base)) {
                result = Array.get(base, idx);
            }
        }

        return result;

    }

    @Override
    public void setValue(Lock context, Object base, Object index,
            Object value) {
        if (context == null) {
            throw new NullPointerException();
        }

        if (isResolvable(base)) {
            context.setFlagged(true);

            // The read-only check comes first, so a read-only resolver rejects a write even when
            // the value type or the index is also invalid.
            if (this.readOnly) {
                throw new ReadOnlyException();
            }

            Class attrs = base.getClass().getComponentType();
            // A null value skips the type check and goes straight to the index check.
            if (value != null && !attrs.isAssignableFrom(value.getClass())) {
                throw new ClassCastException();
            }

            int idx = toIndex(index);

            if (idx < 0 || idx >= Array.getLength(base)) {
                throw new ArrayIndexException();
            }
            Array.set(base, idx, value);
        }
    }

    @Override
    public boolean isReadOnly(Lock context, Object base,
            Object index) {
        if (context == null) {
            throw new NullPointerException();
        }

        if (isResolvable(base)) {
            context.setFlagged(true);

            int idx = toIndex(index);

            if (idx < 0 || idx >= Array.getLength(base)) {
                throw new ArrayIndexException();
            }
        }

        // Returned for every base, including non-arrays, which are never flagged.
        return this.readOnly;
    }

    @Override
    public Class<?> getCommonPropertyType(Lock context, Object base) {
        // Arrays are indexed by Integer, and any other base gives null.
        if (isResolvable(base)) {
            return Integer.class;
        }

        return null;
    }

    private boolean readOnly;

    /**
     * Creates a new read/write ArrayElementResolver.
     */
    public ArrayElementResolver() {
        this.readOnly = false;
    }

    /**
     * Creates a new ArrayElementResolver whose read-only status is determined by
     * the given parameter.
     *
     * @param isReadOnly
     *            true if this resolver cannot modify arrays; false otherwise.
     */
    public ArrayElementResolver(boolean isReadOnly) {
        this.readOnly = isReadOnly;
    }

    /**
     * Converts the index to an int. A Character gives its code, a Boolean gives 1 or 0, and other
     * Numbers are cut by intValue (2.9 gives 2). A String is parsed, so "x" throws
     * NumberFormatException. Null or any other type throws IllegalArgumentException.
     */
    private int toIndex(Object index) {
        if (index instanceof Integer) {
            return (Integer) index;
        }

        if (index instanceof Character) {
            return ((Character) index).charValue();
        }

        if (index instanceof Boolean) {
            return ((Boolean) index).booleanValue() ? 1 : 0;
        }

        if (index instanceof Number) {
            return (((Number) index).intValue());
        }
        
        if (index instanceof String) {
            return Integer.parseInt((String) index);
        }
        
        throw new IllegalArgumentException();
    }

/**
 * Returns no feature descriptors for arrays.
 *
 * @param context
 *            The context of this evaluation.
 * @return <code>null</code>
 */
    @Override
    public Iterator<FeatureDescriptor> getFeatureDescriptors(Lock context,
            Object base) {
        return null;
    }
}
