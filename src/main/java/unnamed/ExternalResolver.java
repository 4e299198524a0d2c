package unnamed;

/**
 * A call of a function by its name (the first argument) with the other arguments; a name that the
 * function table does not know gives the #NAME? error.
 */
public final class ExternalResolver implements ChildSelector {

    public static final ChildSelector INSTANCE = new ExternalResolver();

    private ExternalResolver() {
    }

    public Value evaluate(Value[] args, EvaluationContext context) {
        if (args.length < 1) {
            return Constants2.VALUE_ERROR;
        }
        // The first argument is turned into text and looked up; a negative code means the registry
        // does not know it.
        int index = EntryRegistry.getCode(ArgumentEvaluator.toText(args[0]));
        if (index < 0) {
            return Constants2.UNKNOWN_VALUE;
        }
        // The name is dropped; when it is the only argument, the function gets an empty array.
        Value[] rest = new Value[args.length - 1];
        System.arraycopy(args, 1, rest, 0, rest.length);
        // The context's band and block indexes are passed on as the position of the call.
        return FunctionTable.getFunction(index).slice(rest, context.getBandIndex(), context.getBlockIndex());
    }
}
