/*
 * Localized state exception whose two constructors both pass ErrorKeys.DEFAULT and a fixed string
 * constant to the superclass.
 */
package unnamed;

public class MathRuntimeException extends LocalizedStateException {
  private static final long serialVersionUID = -6276776513966934846L;

  private static final String JIRA_URL =
      "https://issues.apache.org/jira/browse/MATH";

  public MathRuntimeException() {
    super(ErrorKeys.DEFAULT, JIRA_URL);

  }

  public MathRuntimeException(Throwable throwable) {
    super(ErrorKeys.DEFAULT, JIRA_URL);

  }

}
