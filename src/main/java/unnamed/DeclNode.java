/*
 * Tree node that calls a static method, found by name and descriptor through the context's
 * separator object, with its child nodes' values as arguments. getValue and getType share the same
 * lookup, and both fail with a StoreException when no separator is set or no method matches. Child
 * values are converted to the method's parameter types before the reflective call. Any failure
 * along the way is rewrapped with the node's full name.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DeclNode extends TreeNode3 {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    public String methodName = "";
    public String descriptor = "";

    //~ Constructors ---------------------------------------------------------------------------------------------------

    public DeclNode(final int nodeType) {
        super(nodeType);
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    @Override
    public Object getValue(final Context3 context) throws StoreException {
        TextSeparator partime = context.getSeparator();

        if (partime == null) {
            throw new StoreException(Messages.format(Logger3.H("")));
        }

        // The method is looked up on every call rather than cached, so a change of methodName or
        // descriptor takes effect on the next evaluation.
        Method method = partime.findMethod(methodName, descriptor);

        if (method == null) {
            throw new StoreException(Messages.format(DateFormats.H(""),
                                                          getFullName()));
        }

        Class[] argTypes = method.getParameterTypes();
        // args stays null when the node has no children; Method.invoke accepts null for a method
        // with no parameters.
        Object[] args = null;
        Object result = null;
        int numArgs = getSize();

        if (numArgs > 0) {
            args = new Object[numArgs];

            try {
                for (int i = 0; i < numArgs; i++) {
                    args[i] = children[i].getValue(context);

                    // A child yielding NO_VALUE ends evaluation at once, so the method is never
                    // invoked and later children are not evaluated.
                    if (args[i] == Lock.NO_VALUE) {
                        return Lock.NO_VALUE;
                    }

                    // Convert to required type
                    args[i] = convert(args[i], argTypes[i]);
                }
            } catch (StoreException e) {
                throw new StoreException(Messages.format(Logger3.H(""),
                                                              getFullName()),
                                              e);
            }
        }

        try {
            // A null receiver works only for static methods.
            result = method.invoke(null, args);
        } catch (IllegalAccessException e) {
            throw new StoreException(Messages.format(DateFormats.H(""),
                                                          getFullName()),
                                          e);
        } catch (InvocationTargetException e) {
            // The target's own exception is passed as the cause instead of the reflective wrapper.
            throw new StoreException(Messages.format(Logger3.H(""),
                                                          getFullName()),
                                          e.getCause());
        }

        return result;
    }

    @Override
    public Class getType(final Context3 context) throws StoreException {
        TextSeparator partime = context.getSeparator();

        if (partime == null) {
            throw new StoreException(Messages.format(Logger3.H("")));
        }

        Method method = partime.findMethod(methodName, descriptor);

        if (method == null) {
            throw new StoreException(Messages.format(DateFormats.H(""),
                                                          getFullName()));
        }

        return method.getReturnType();
    }

    public String getFullName() {
        // When methodName is null only the descriptor is returned; otherwise the name is joined
        // directly to it.
        if (methodName == null) {
            return this.descriptor;
        } else {
            return methodName + "" + this.descriptor;
        }
    }

    public void setMethodName(final String methodName) {
        this.methodName = methodName;
    }

    public String getDescriptor() {
        return descriptor;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setDescriptor(final String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public String toString() {
        return Constants.TYPE_NAMES[type] + DateFormats.H("") + getFullName() +
               Logger3.H("");
    }
}
