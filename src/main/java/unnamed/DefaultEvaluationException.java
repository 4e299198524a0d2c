/*
 * Math exception that always carries the fixed default evaluation error key and no other data.
 */
package unnamed;

public class DefaultEvaluationException extends MathException {

    private static final long serialVersionUID = -7012803946709786097L;

    public DefaultEvaluationException() {
        super(ErrorKeys.DEFAULT_EVALUATION_ERROR);
    }

}
