package unnamed;

/**
 * A record that holds one text, stored as one byte a character or as UTF-16 where it needs to be.
 */
public abstract class BaseRecord extends Record {
	private String text;
	private boolean unicode;

	protected BaseRecord(String text) {
		setText(text);
	}

	protected BaseRecord(Reader2 in) {
		// An empty remaining body reads as the empty text, the same form write produces for it.
		if (in.remaining() > 0) {
			int count = in.readUShort();
			unicode = in.readByte() != 0;
			text = unicode ? in.readUnicode(count) : in.readAscii(count);
		} else {
			text = "";
		}
	}

	public final void setText(String text) {
		this.text = text;
		this.unicode = StringCodec2.hasMultibyte(text);
	}

	public final String getText() {
		return text;
	}

	public final String getData() {
		return getText();
	}

	protected int getDataSize() {
		// Empty text has no body; else a 2-byte count, a 1-byte flag and 1 or 2 bytes a character:
		// "ab" gives 5.
		return text.isEmpty() ? 0 : 3 + text.length() * (unicode ? 2 : 1);
	}

	public void write(Writer2 out) {
		if (!text.isEmpty()) {
			// The count is in characters, not bytes.
			out.writeShort(text.length());
			out.writeByte(unicode ? 1 : 0);
			if (unicode) {
				StringCodec2.writeUnicode(text, out);
			} else {
				StringCodec2.writeAscii(text, out);
			}
		}
	}
}
