/*
 * Names a method and resolves it lazily to a Tree by name through TreeLookup, then invokes or
 * looks up the method using the stored parameter types and a fresh Context3 per call.
 * Externalization writes the name, the return type name (empty when null), the parameter type
 * names, callArgs and options in that order. The Tree is transient and is found again after
 * reading. Hashing and equality depend only on methodName.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class MethodHandleRef extends InvocableBase implements Externalizable {

    /**
     * Not serialized; null until resolveTarget looks it up.
     */
    private transient Tree resolvedTarget;
    private CallOptions options;
    private Class returnType;
    private String methodName;
    private Class[] parameterTypes;
    private TextSeparator callArgs;

    @Override
    public boolean isStatic() {
        return false;
    }

    public MethodHandleRef(String methodName, Tree resolvedTarget, TextSeparator callArgs,
                           CallOptions options, Class returnType, Class[] parameterTypes) {
        this.methodName = methodName;
        this.resolvedTarget = resolvedTarget;
        this.callArgs = callArgs;
        this.options = options;
        this.returnType = returnType;
        this.parameterTypes = parameterTypes;
    }

    /**
     * Externalizable requires a public no-arg constructor; fields stay null until readExternal
     * runs.
     */
    public MethodHandleRef() {
        // For Externalizable deserialization
    }

    @Override
    public Object invoke(Lock lock, Object[] parameters)
            throws InvocationException, ProcessingException3, StoreException {
        // Each call builds its own context binding the lock, arguments and options to this
        // reference.
        Context3 context = new Context3(lock, callArgs, options, this);
        return resolveTarget().invoke(context, parameterTypes, parameters);
    }

    private Tree resolveTarget() throws StoreException {
        // The target is not serialized, so it is looked up again on first use
        if (resolvedTarget == null) {
            resolvedTarget = TreeLookup.find(methodName);
        }
        return resolvedTarget;
    }

    @Override
    public int hashCode() {
        // This throws if methodName is null, which is the case after the no-arg constructor and
        // before readExternal.
        return methodName.hashCode();
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        methodName = in.readUTF();
        String returnTypeString = in.readUTF();
        // An empty string means no return type, which pairs with writeExternal; reads must follow
        // the exact order of writes.
        if (!"".equals(returnTypeString)) {
            returnType = ClassNameUtil.toClass(returnTypeString);
        }
        parameterTypes = ClassNameUtil.toClasses((String[]) in.readObject());
        callArgs = (TextSeparator) in.readObject();
        options = (CallOptions) in.readObject();
    }

    @Override
    public MethodSignature resolve(Lock lock)
            throws InvocationException, ProcessingException3, StoreException {
        Tree type = resolveTarget();
        Context3 context = new Context3(lock, callArgs, options, this);
        return type.getMethod(context, parameterTypes);
    }

    @Override
    public String getName() {
        return methodName;
    }

    @Override
    public boolean equals(Object other) {
        // Two instances compare equal when their hash codes, which are derived from methodName,
        // are the same.
        return other instanceof MethodHandleRef && other.hashCode() == hashCode();
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeUTF(methodName);
        String returnTypeString = returnType != null ? returnType.getName() : "";
        out.writeUTF(returnTypeString);
        out.writeObject(ClassNameUtil.toNames(parameterTypes));
        out.writeObject(callArgs);
        out.writeObject(options);
    }
}
