/*
 * Creates instances by calling a stored Method on a stored target through reflection. After
 * checkType(type), the requested Class is passed as the only argument and the result is cast
 * unchecked to T.
 */
package unnamed;

import java.lang.reflect.Method;

public class MethodInvoker2 extends StringDecoderHelper
{
    public final Method method;
    public final Object target;

    @Override
    public <T> T newInstance(Class<T> type)
        throws Exception
    {
        checkType(type);
        return (T) this.method.invoke(this.target, new Object[] { type });
    }

    public MethodInvoker2(Method m, Object targets) {
        this.method = m;
        this.target = targets;
    }
}
