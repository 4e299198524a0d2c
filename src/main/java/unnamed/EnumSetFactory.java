/*
 * Builds an empty EnumSet for a stored generic Type, such as EnumSet<Color>, by taking its first
 * type argument as the element class.
 */
package unnamed;

import com.twelvemonkeys.io.CompoundReader;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public class EnumSetFactory implements Factory2 {
    public final Type type;
    public final Context2 context;

    public EnumSetFactory(Context2 context, Type type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public Object get() {
        // Each call returns a new empty set, and a type that is not parameterized, or whose first
        // argument is not a Class (a type variable or wildcard, for example), ends in a
        // FactoryException carrying the type's text.
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Type arg = pt.getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return EnumSet.noneOf((Class) arg);
            }
            throw new FactoryException(CompoundReader.H("") + type.toString());
        }
        throw new FactoryException(XorText.decode("") + type.toString());
    }
}
