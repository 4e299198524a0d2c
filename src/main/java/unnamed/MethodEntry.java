/*
 * Externalizable record of a registry function that stores its method as the declaring class name,
 * method name and parameter type names, because the Method field is transient. After reading,
 * getMethod resolves and caches it on first use.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;

/**
 * A function of a {@link MethodRegistry}: its prefix, local name and method; it is stored by the
 * method's class, name and parameter types, and finds the method again when read.
 */
public class MethodEntry implements Externalizable {
	private static final long serialVersionUID = 1L;

	private String prefix;
	private String localName;
	private String owner;
	private String name;
	private String[] types;
	private transient Method method;

	public MethodEntry() {
	}

	public MethodEntry(String prefix, String localName, Method method) {
		this.prefix = prefix;
		this.localName = localName;
		this.method = method;
		this.owner = method.getDeclaringClass().getName();
		this.name = method.getName();
		this.types = ClassNameUtil.toNames(method.getParameterTypes());
	}

	public Method getMethod() {
		if (method == null) {
			try {
				// Class.getMethod finds public methods only; any reflective failure becomes a
				// StoreException naming owner.name.
				method = ClassNameUtil.toClass(owner).getMethod(name, ClassNameUtil.toClasses(types));
			} catch (ReflectiveOperationException e) {
				throw new StoreException(owner + "." + name, e);
			}
		}
		return method;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		// writeUTF cannot take null, so a null prefix goes out as the empty string and
		// readExternal maps it back to null; a prefix that was empty also reads back as null.
		out.writeUTF(prefix != null ? prefix : "");
		out.writeUTF(localName);
		out.writeUTF(owner);
		out.writeUTF(name);
		out.writeObject(types);
	}

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		prefix = in.readUTF();
		if ("".equals(prefix)) {
			prefix = null;
		}
		localName = in.readUTF();
		owner = in.readUTF();
		name = in.readUTF();
		types = (String[]) in.readObject();
	}
}
