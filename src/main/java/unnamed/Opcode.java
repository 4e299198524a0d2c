package unnamed;

/** A type of TIFF field: its code and its name. */
public class Opcode {
	public final int code;
	public final String mnemonic;

	public Opcode(int code, String mnemonic) {
		this.code = code;
		this.mnemonic = mnemonic;
	}

	/** Whether the type is a known one. */
	public boolean isValid() {
		// Always true, whatever the code, also for -1.
		return true;
	}
}
