/*
 * Maps integer codes to named instances, keeping shared constants for codes 1, 2 and 65535.
 */
package unnamed;

public class StatusCodeExt extends CodeTable {

  public static final StatusCodeExt CODE_1 = new StatusCodeExt(1, TextTable.unscramble(""));
  public static final StatusCodeExt CODE_2 = new StatusCodeExt(2, com.drew.imaging.png.AuX.H(""));
  public static final StatusCodeExt CODE_MAX = new StatusCodeExt(65535, TextTable.unscramble(""));

  private StatusCodeExt(int code, String name) {
    super(code, name);
  }

  public static StatusCodeExt fromCode(int code) {
    if (code == 1) return CODE_1;
    if (code == 2) return CODE_2;
    // An input of -1 resolves to CODE_MAX, whose stored code is 65535. An input of 65535 itself
    // falls through to a new instance.
    if (code == -1) return CODE_MAX;

    return new StatusCodeExt(code, com.drew.imaging.png.AuX.H(""));
  }
}
