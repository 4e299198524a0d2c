package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Adapter that writes a value with the adapter of its runtime type when that type differs from the
 * declared type. A reflective runtime adapter is only used when the delegate is reflective too.
 * Reading is left to the delegate.
 */
public final class RuntimeTypeAdapter<T> extends Adapter<T> {

    private final TypeToken registry;
    private final Adapter<T> delegate;
    private final Type declaredType;

    @Override
    public void writeTo(
            final JsonWriter out,
            final T value)
            throws IOException {
        Adapter chosen = this.delegate;
        final Type runtimeType = this.resolveType(this.declaredType, value);

        if (runtimeType != this.declaredType) {
            final Adapter runtimeAdapter = this.registry
                    .getAdapter(TypeDescriptor.of(runtimeType));

            if (!(runtimeAdapter instanceof ReflectiveAdapter)) {
                chosen = runtimeAdapter;
            } else if (!(this.delegate instanceof ReflectiveAdapter)) {
                chosen = this.delegate;
            } else {
                chosen = runtimeAdapter;
            }
        }

        chosen.writeTo(out, value);
    }

    /**
     * @param registry
     *            the registry used to look up the adapter of a runtime type
     * @param delegate
     *            the adapter for the declared type
     * @param declaredType
     *            the declared type
     */
    public RuntimeTypeAdapter(
            TypeToken registry,
            Adapter<T> delegate,
            Type declaredType) {
        super();
        this.registry = registry;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override
    public T readFrom(final JsonReader in) throws IOException {
        return this.delegate.readFrom(in);
    }

    private Type resolveType(final Type type, final Object value) {
        return ((value != null) && ((type == Object.class)
                || (type instanceof TypeVariable) || (type instanceof Class)))
                        ? value.getClass() : type;
    }
}
