/*
 * Opcode subclass whose isValid always returns false; the constructor just passes through.
 */
package unnamed;

public class LocalizedCheckFailure extends Opcode {
   public boolean isValid() {
      return false;
   }
   public LocalizedCheckFailure(final int opcode, final String mnemonic) {
      super(opcode, mnemonic);
   }
}
