package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * <p>Provides a number of methods to access the properties of a session.</p>
 * <p>Sub classes must implement the abstract methods. The
 * {@link #resolve(Lock, boolean)} method gets the {@linkplain
 * #getValue(Lock) value} and returns a {@linkplain Result result}.</p>
 */
public abstract class Session extends AbstractNamedValue {

    /**
     * Checks if this session is valid.
     * @param lock The {@linkplain Lock lock} that is holding and protecting
     * the session.
     * @return true if the session is still available.
     */
    public abstract boolean isValid(Lock lock);

    /**
     * Gets the type of the value.
     * @return The class of the value.
     */
    public abstract Class<?> getValueType();

    /**
     * Gets the value of this session.
     * @param lock The {@linkplain Lock lock} that is holding and protecting
     * the session.
     * @return The value of this session, which may be "null".
     */
    public abstract Object getValue(Lock lock);

    /**
     * Resolves the session to a {@linkplain Result result} holding its
     * value and no BLOB values.
     * @param lock The {@linkplain Lock lock} that is holding and protecting
     * the session.
     * @param getBlob ignored by this implementation.
     * @return A {@linkplain Result result} instance.
     * @throws ResolveException Is thrown if the value could not be resolved.
     * @throws StoreException Declared for overriding implementations.
     */
    public Result resolve(Lock lock, boolean getBlob)
            throws ResolveException, StoreException {
        Result result;

        Object value = getValue(lock);
        List<Object> blobValues = Collections.emptyList();

        result = new Result(Status.OBJECT, value, blobValues);

        return result;
    }

    /**
     * Gets the cached value (if any).
     * @return The cached value or null if no cache is used.
     */
    public Object getCachedValue() {
        return cachedValue;
    }

    /**
     * Gets the class of the value.
     * @param lock The {@linkplain Lock lock} that is holding and protecting
     * the session.
     * @return The class of the value.
     */
    public abstract Class<?> getValueClass(Lock lock);

    /**
     * Sets the cached value. This should be null if no cache is used.
     * @param value The cache to set.
     */
    public void setCachedValue(Object value) {
        cachedValue = value;
    }

    /**
     * Set the value.
     * @param lock The {@linkplain Lock lock} that is holding and protecting
     * the session.
     * @param value The value to set.
     */
    public abstract void setValue(Lock lock, Object value);
    
    private Object cachedValue;

    // the object whose properties the expression's names stand for, and the names callers give the
    // methods above
    private Object target;

    public void setTarget(Object target) {
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }

    public void bind(Object target) {
        setTarget(target);
    }

    public Result evaluate(Lock lock, boolean getBlob) throws StoreException {
        try {
            return resolve(lock, getBlob);
        } catch (ResolveException e) {
            throw new StoreException(e.getMessage(), e);
        }
    }

    public Result execute(Lock lock, boolean getBlob) throws StoreException {
        return evaluate(lock, getBlob);
    }

    /** Whether the value can't be set. */
    public boolean isReadOnly(Lock lock) {
        return isValid(lock);
    }

    public boolean exists(Lock lock) {
        return isReadOnly(lock);
    }

    public void assign(Lock lock, Object value) {
        setValue(lock, value);
    }

    public Class<?> getType(Lock lock) {
        return getValueClass(lock);
    }

    public Class<?> typeOf(Lock lock) {
        return getType(lock);
    }
}
