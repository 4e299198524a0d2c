/*
 * Describes a named member by its name, an optional declaring class and its parameter types, and
 * is written and read through Java externalization. invoke yields the name itself, converted by
 * AbstractNode.convert when a declaring class is set. resolve wraps the three fields in a
 * MethodSignature. Both equality and hashing rest on the name's hash.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class MethodDescriptor extends InvocableBase implements Externalizable {
	private String name;
	private Class[] parameterTypes;
	private Class declaringClass;

	@Override
	public boolean equals(Object other) {
		// Two descriptors are equal when their names hash alike; declaring class and parameter
		// types play no part.
		return !(other instanceof MethodDescriptor) ? false : this.hashCode() == other.hashCode();
	}

	public MethodDescriptor(String name, Class declaringClass, Class[] parameterTypes) {
		this.name = name;
		this.declaringClass = declaringClass;
		this.parameterTypes = parameterTypes;
	}

	@Override
	public Object invoke(Lock lock, Object[] args) throws StoreException {
		if (this.declaringClass != null) {
			return AbstractNode.convert((Object)this.name, this.declaringClass);
		} else {
			return this.name;
		}
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public int hashCode() {
		return this.name.hashCode();
	}

	@Override
	public boolean isStatic() {
		return true;
	}

	public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
		this.name = input.readUTF();
		String className = input.readUTF();
		// The empty string written for a missing declaring class leaves declaringClass null.
		if (!"".equals(className)) {
			this.declaringClass = ClassNameUtil.toClass(className);
		}

		this.parameterTypes = ClassNameUtil.toClasses((String[])input.readObject());
	}

	@Override
	public MethodSignature resolve(Lock lock) throws StoreException {
		return new MethodSignature(this.name, this.declaringClass, this.parameterTypes);
	}

	/**
	 * Externalizable requires a public no-argument constructor; readExternal then fills the
	 * fields.
	 */
	public MethodDescriptor() {
	}

	public void writeExternal(ObjectOutput output) throws IOException {
		output.writeUTF(this.name);
		// The field order must match readExternal: the name, then the class name or an empty
		// string, then the array of parameter type names.
		output.writeUTF(this.declaringClass != null ? this.declaringClass.getName() : "");
		output.writeObject(ClassNameUtil.toNames(this.parameterTypes));
	}
}
