/*
 * A function value whose evaluate throws a WrappedRuntimeException carrying its name on every
 * call. The no-argument constructor uses the fully qualified class name as that name.
 */
package unnamed;

public final class FailingExpr implements ValueFunction {
    private final String name;

    public Value evaluate(Value[] args, int argsOffset, int argsCount) {
        throw new WrappedRuntimeException(this.name);
    }

    public FailingExpr(String functionName) {
        this.name = functionName;
    }

    public FailingExpr() {
        this.name = this.getClass().getName();
    }

    public String getFunctionName() {
        return this.name;
    }
}
