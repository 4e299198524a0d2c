/*
 * Wraps a single reflective Field and answers each query about it (value, declaring class, types,
 * modifier bits, annotations, name) by delegating straight to that field. The static decode
 * routine is independent of the wrapper and reverses a two-key character XOR.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;

public final class FieldAccessor {
    private final Field field;

    /**
     * Walks from the last character to the first, XORing them alternately with firstKey and
     * secondKey. For a three-character input, indexes 2 and 0 use firstKey and index 1 uses
     * secondKey. A non-String argument fails with ClassCastException.
     */
    public static String decode(Object object) {
        String text = (String) object;
        int length = text.length();
      char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 3 ^ 2;
        int index = length - 1;
        int firstKey = 4 << 4 ^ 1;
        while(index >= 0) {
          char current = text.charAt(index);
            chars[index] = (char)(((char)firstKey) ^ current);
            --index;
            if(index < 0) {
                break;
            }

            chars[index] = (char)(((char)secondKey) ^ text.charAt(index));
            --index;
        }

      return new String(chars);
    }

    public FieldAccessor(Field field) {
        // The field is passed to Checks.check before it is stored, and it never changes
        // afterwards.
        Checks.check(field);
        this.field = field;
    }

    public Object getValue(Object object) throws IllegalAccessException {
        return this.field.get(object);
    }

    public Class<?> getDeclaringClass() {
        return this.field.getDeclaringClass();
    }

    public Type getGenericType() {
        return this.field.getGenericType();
    }

    public boolean hasModifier(int i) {
        // This is true when any bit of the mask is set, so a mask made of two modifier flags
        // matches if either one is present. A mask of 0 always gives false.
        return (this.field.getModifiers() & i) != 0;
    }

    public Collection<Annotation> getAnnotations() {
        // Arrays.asList returns a fixed-size list, so callers cannot add to it or remove from it.
        return Arrays.asList(this.field.getAnnotations());
    }

    public Class<?> getType() {
        return this.field.getType();
    }

    public boolean isSynthetic() {
        return this.field.isSynthetic();
    }

    public String getName() {
        return this.field.getName();
    }

    public <T extends Annotation> T getAnnotation(Class<T> annotationClass) {
        return this.field.getAnnotation(annotationClass);
    }
}
