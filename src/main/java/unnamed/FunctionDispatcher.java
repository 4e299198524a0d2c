/*
 * Runs a call whose first argument selects an operation by number and whose other arguments go to
 * that operation. evaluate reduces args[0] to one value for the given band and block, coerces it
 * to int, looks up an ArraySlicer, and calls slice on a copy of the arguments without the
 * selector. Selection errors come back as error values rather than exceptions.
 */
package unnamed;

public class FunctionDispatcher implements ValueFunction {

    @Override
	public Value evaluate(Value[] args, int bandIndex, int blockIndex)
    {
        // With only the selector, operandCount is 0. With an empty array it is -1. Both cases
        // return VALUE_ERROR.
        int operandCount = args.length - 1;
        if (operandCount < 1) {
            return Constants2.VALUE_ERROR;
        }

        final ArraySlicer op;
        try {
            Value operationNumber = ArgumentEvaluator.getSingleValue(args[0], bandIndex, blockIndex);
            int operationValue = ArgumentEvaluator.coerceToInt(operationNumber);

            op = lookupFunction(operationValue);
        } catch (OperationException e) {
            return e.getErrorValue();
        }

        Value[] newArgs = new Value[operandCount];
        // Example: args [sel, a, b] become newArgs [a, b].
        System.arraycopy(args, 1, newArgs, 0, operandCount);
        return op.slice(newArgs, bandIndex, blockIndex);
    }

    private static ArraySlicer lookupFunction(final int operationNumber) throws OperationException {

        ArraySlicer op = null;

        // Numbers 1, 4 to 7 and 9 return shared constants, while 2 and 3 build a new instance on
        // every call. Numbers 8, 10 and 11 throw, and anything else falls to the default branch.
        switch (operationNumber) {

            case 1:
                op = StrategyConstants.STRATEGY_1;
                break;

            case 2:
                op = new CodeTwoOperation();
                break;

            case 3:
                op = new CodeThreeOperation();
                break;
            case 4:
                op = StrategyConstants.STRATEGY_9;
                break;

            case 5:
                op = StrategyConstants.STRATEGY_4;
                break;

            case 6:
                op = StrategyConstants.STRATEGY_10;
                break;

            case 7:
                op = StrategyConstants.STRATEGY_6;

                break;

            case 8:
                throw new WrappedRuntimeException(jj2000.j2k.util.aUX.H(""));
            case 9:
                op = StrategyConstants.STRATEGY_8;
                break;

            case 10:
                throw new WrappedRuntimeException(DispatchMessages.decode(""));
            case 11:
                throw new WrappedRuntimeException(jj2000.j2k.util.aUX.H(""));
            default:
                // The bounds are exclusive, so 101 through 111 throw WrappedRuntimeException and
                // all other numbers get invalidValue.
                if (operationNumber > 100 && operationNumber < 112) {
                    throw new WrappedRuntimeException(DispatchMessages.decode(""));
                } else {
                    throw OperationException.invalidValue();
                }
        }
        return op;
    }
 }
