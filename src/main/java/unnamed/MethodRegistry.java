/*
 * Caches reflected methods under a "className:methodName" key, creating the map on first put and
 * writing or reading the whole map as one object during externalization.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class MethodRegistry extends TextSeparator implements Externalizable {
	private static final long serialVersionUID = 1L;
	public Map methods = null;

	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		methods = (Map) in.readObject();
	}

	@Override
	public Method findMethod(String className, String methodName) {
		if (methods != null) {
			MethodEntry mk = (MethodEntry) methods.get(className + ":" + methodName);
			// Returns null both when no map exists yet and when the key is absent.
			return mk == null ? null : mk.getMethod();
		} else
			return null;
	}

	public void putMethod(String className, String methodName, Method method) {
		if (methods == null)
			methods = new HashMap();
		MethodEntry mk = new MethodEntry(className, methodName, method);
		synchronized (this) {
			// A second put with the same class and method names replaces the earlier entry.
			methods.put(className + ":" + methodName, mk);
		}
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeObject(methods);
	}

}
