/*
 * Maps integer codes to shared named instances for codes 1 and 2.
 */
package unnamed;

public class StatusCode extends CodeTable {

  public static final StatusCode SUCCESS = new StatusCode(1, TagNamesB.unscramble(""));
  public static final StatusCode FAILURE = new StatusCode(2, TextLookup.unscramble((Object) ""));

  private StatusCode(int code, String name) {
    super(code, name);
  }

  public static StatusCode fromCode(int code) {
    if (code == 1) return SUCCESS;
    if (code == 2) return FAILURE;
    // Any other code gets a new instance each call, so identity comparison only works for the two
    // constants.
    return new StatusCode(code, TextLookup.unscramble((Object) ""));
  }
}
