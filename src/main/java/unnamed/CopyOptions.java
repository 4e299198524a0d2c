package unnamed;

/** Which properties a template copy clears, replaces or adds: the XMP template option bits. */
public final class CopyOptions extends FlagBase {

	@Override
	public int getValidMask() {
		return 0x2 | 0x10 | 0x20 | 0x40 | 0x80;
	}

	@Override
	public String nameOf(int bit) {
		// No bit has a name, so every bit gives null.
		return null;
	}
}
