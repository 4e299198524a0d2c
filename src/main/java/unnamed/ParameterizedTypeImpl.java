/*
 * Implements java.lang.reflect.ParameterizedType as an immutable value. The owner, raw type and
 * each argument are canonicalized through TypeUtils at construction, and the argument array is
 * copied on the way in and on the way out. equals delegates to TypeUtils.typesEqual against any
 * ParameterizedType, not only this class. hashCode XORs the argument array's hash with the hashes
 * of the raw type and the owner.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {

    private final Type rawType;
    private final Type ownerType;
    private final Type[] typeArguments;
    private static final long SERIAL_VERSION = 0L;

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(typeArguments) ^ rawType.hashCode() ^ TypeUtils.hashCodeOrZero((Object) ownerType);
        return result;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParameterizedType
                && TypeUtils.typesEqual(this, (ParameterizedType) o);
    }

    /**
     * For a Class raw type, an owner is required only for a non-static nested class; for example,
     * an inner class given a null owner fails checkArgument. Each argument must be non-null and
     * pass validateType before it is canonicalized.
     */
    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        if (rawType instanceof Class) {
            Class<?> rawClass = (Class<?>) rawType;
            boolean isStatic = Modifier.isStatic(rawClass.getModifiers()) || rawClass.getEnclosingClass() == null;
            Checks.checkArgument(ownerType != null || isStatic);
        }
        this.ownerType = (ownerType == null) ? null : TypeUtils.canonicalize(ownerType);
        this.rawType = TypeUtils.canonicalize(rawType);
        this.typeArguments = typeArguments.clone();
        for (int t = 0, length = this.typeArguments.length; t < length; t++) {
            Checks.checkNotNull(this.typeArguments[t]);
            TypeUtils.validateType(this.typeArguments[t]);
            this.typeArguments[t] = TypeUtils.canonicalize(this.typeArguments[t]);
        }
    }

    @Override
    public String toString() {
        int length = typeArguments.length;
        if (length == 0) {
            return TypeUtils.typeToString(rawType);
        }
        // Reserves 30 characters per type name; for example, two arguments reserve 90.
        StringBuilder stringBuilder = new StringBuilder(30 * (length + 1));
        stringBuilder.append(TypeUtils.typeToString(rawType)).append("<").append(TypeUtils.typeToString(typeArguments[0]));
        for (int i = 1; i < length; i++) {
            stringBuilder.append(Delimiters.decode("")).append(TypeUtils.typeToString(typeArguments[i]));
        }
        return stringBuilder.append(">").toString();
    }
}
