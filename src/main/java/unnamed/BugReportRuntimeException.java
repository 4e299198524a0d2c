package unnamed;

import java.util.Locale;

/** Runtime exception to be thrown when a programming error is triggered.
 */
public final class BugReportRuntimeException extends RuntimeException {

    /** Serializable UID. */
    private static final long serialVersionUID = -201865440834027016L;

    /** Simple constructor.
     * @param cause root cause of the bug
     */
    public BugReportRuntimeException(Throwable cause) {
        super(cause);
    }

    /** {@inheritDoc} */
    @Override
    public String getMessage() {
        return ExceptionFactory.format(Locale.US,
        		ErrorKeys.BUG_REPORT,
                                  new Object[] { "https://issues.apache.org/jira/browse/MATH" });
    }

    /** {@inheritDoc} */
    @Override
    public String getLocalizedMessage() {
        return ExceptionFactory.format(Locale.getDefault(),
        		ErrorKeys.BUG_REPORT,
                                  new Object[] { "https://issues.apache.org/jira/browse/MATH" });
    }
}
