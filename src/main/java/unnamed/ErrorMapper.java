/*
 * Runs ArgumentEvaluator.evaluate on the value. It returns SUCCESS when that call completes and
 * otherwise returns an IntConstant derived from the OperationException's error code.
 */
package unnamed;

public final class ErrorMapper extends Mapper {
    public Value evaluate(int translation, int column, Value value) {
        try {
            ArgumentEvaluator.evaluate(value, translation, column);
            return Constants2.SUCCESS;
        } catch (OperationException e) {
            Constants2 error = e.getError();
            int code = error.getCode();
            int mappedCode = mapCode(code);
            return new IntConstant(mappedCode);
        }
    }

    /**
     * Maps codes 0, 7, 15, 23, 29, 36 and 42 to 1 through 7 in that order; for example, 23 gives
     * 4. Any other code throws IllegalArgumentException, which escapes evaluate because it is
     * raised inside the catch block.
     */
    private int mapCode(int code) {
        switch (code) {
            case 0:
                return 1;

            case 7:
                return 2;

            case 15:
                return 3;

            case 23:
                return 4;

            case 29:
                return 5;

            case 36:
                return 6;

            case 42:
                return 7;

            default:
                throw new IllegalArgumentException(ReferenceText.decodeText("") + code
                        + TokenLiterals.decodeText(""));
        }
    }
}
