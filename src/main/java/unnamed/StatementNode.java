package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A value with property suffixes (a.b, a[b]): each suffix names a property of the value before it,
 * read through the context's resolver; in a method expression the last suffix names the method.
 */
public final class StatementNode extends TreeNode3 {

	public StatementNode(int type) {
		super(type);
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		return valueBefore(context, getSize());
	}

	// the value of the first child with the suffixes before the end one applied
	private Object valueBefore(Context3 context, int end) throws StoreException {
		Object base = children[0].getValue(context);
		Lock lock = context.getLock();
		// The walk stops early once the value is null or NO_VALUE, and that value is returned as
		// is.
		for (int i = 1; i < end && base != null && base != Lock.NO_VALUE; i++) {
			Object property = children[i].getValue(context);
			// A null or NO_VALUE suffix ends the walk and becomes the result.
			if (property == null || property == Lock.NO_VALUE) {
				return property;
			}
			// The flag is cleared first, because the resolver sets it only when it resolved the
			// property. Left unset, the whole chain yields NO_VALUE.
			lock.setFlagged(false);
			base = lock.createPrimary().getValue(lock, base, property);
			if (!lock.isFlagged()) {
				return Lock.NO_VALUE;
			}
		}
		return base;
	}

	@Override
	public Object invoke(Context3 context, Class[] types, Object[] args) throws StoreException {
		// The last child is the method name, so only the suffixes before it are applied to get the
		// target.
		Object base = valueBefore(context, getSize() - 1);
		try {
			return findMethod(context, base, types).invoke(base, args);
		} catch (IllegalAccessException e) {
			throw new StoreException(e);
		} catch (InvocationTargetException e) {
			// The method's own exception is passed on, not the reflection wrapper.
			throw new StoreException(e.getCause());
		}
	}

	@Override
	public MethodSignature getMethod(Context3 context, Class[] types) throws StoreException {
		Method method = findMethod(context, valueBefore(context, getSize() - 1), types);
		return new MethodSignature(method.getName(), method.getReturnType(), method.getParameterTypes());
	}

	private Method findMethod(Context3 context, Object base, Class[] types) throws StoreException {
		Object name = children[getSize() - 1].getValue(context);
		if (base == null || base == Lock.NO_VALUE || name == null) {
			throw new InvocationException(String.valueOf(name));
		}
		try {
			// Public methods only, matched on the exact parameter types; the name is the child's
			// value as text.
			return base.getClass().getMethod(name.toString(), types);
		} catch (NoSuchMethodException e) {
			throw new InvocationException(name.toString());
		}
	}
}
