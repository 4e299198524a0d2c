/*
 * Code-table entry that keeps shared instances for codes 0 to 2.
 */
package unnamed;

public class ModeCode extends CodeTable {
   public static final ModeCode MODE_ZERO = new ModeCode(0, ModeLabels.decode(""));
   public static final ModeCode MODE_ONE = new ModeCode(1, TextLookup.decode((Object)""));
   public static final ModeCode MODE_TWO = new ModeCode(2, ModeLabels.decode(""));

   /**
    * Codes 0, 1 and 2 return the shared constants, so identity comparison works for them; any
    * other code builds a new instance on each call.
    */
   public static ModeCode fromCode(int code) {
      if (code == 0) {
         return MODE_ZERO;
      } else if (code == 1) {
         return MODE_ONE;
      } else {
         return code == 2 ? MODE_TWO : new ModeCode(code, TextLookup.decode((Object)""));
      }
   }

   private ModeCode(int code, String label) {
      super(code, label);
   }
}
