/*
 * Parses and writes a name entry that carries platform, encoding and language ids, a name string,
 * a run of 6-byte LanguageTagRecord entries, and leftover raw bytes. The constructor takes a
 * format short first. Format -1 yields defaults; any format other than 1 is logged and its
 * remaining bytes skipped. For format 1, a start offset read from the input fixes how many records
 * and extra bytes follow the name. getLengthInBytes uses the same size formula, and compareTo
 * orders entries field by field, with equals built on it.
 */
package unnamed;

public class NameTable2 implements Comparable<NameTable2> {

	private short format;
	private String name;
	private int languageId;
	private short platformId;
	private short encodingId;
	private LanguageTagRecord[] records;
	private byte[] extraData;

	public NameTable2() {
		// reset sets only the format, name, records and extra bytes, so the ids keep their zero
		// defaults.
		reset();
	}

	public NameTable2(ByteInput source, int lengthLeft) {
		this.format = source.readShort();
		if (this.format == -1) {
			reset();
			return;
		}
		if (this.format != 1) {
			System.err
					.println(SparseStorage.decode("")
							+ this.format + LogText.decode(""));
			// The 2 bytes of the format short were already consumed, so lengthLeft - 2 more are
			// skipped to reach the end of the entry.
			for (int i = 0; i < lengthLeft - 2; i++) {
				source.readByte();
			}
			reset();
			return;
		}
		int start = source.readShort();
		this.platformId = source.readShort();
		this.encodingId = source.readShort();
		this.languageId = source.readUnsignedShort();

		short nameLength = source.readShort();
		short nameOfs = source.readShort();

		// A zero length with a positive offset is normalised to 0/0, so the equality check below
		// accepts it.
		if (nameLength == 0 && nameOfs > 0) {
			nameOfs = 0;
		}

		if (nameLength != nameOfs) {
			throw new IllegalStateException(SparseStorage.decode("") + nameLength
					+ LogText.decode("") + nameOfs);
		}
		this.name = StringCodec2.readString(source,
				nameLength);

		// The fixed part is 10 bytes plus 2 bytes per name character. The start offset read
		// earlier marks where the data after the records ends.
		int startLanguageTagRecords = 4 + 6 + 2 * name.length();

		// Example: start 30 and a 5-character name give 30 - 20 = 10 bytes, which is 1 record of 6
		// bytes. The remaining 4 bytes become extraData.
		int lenLanguageTagRecords = Math.max(0, (start - startLanguageTagRecords) / 6);
		this.records = new LanguageTagRecord[lenLanguageTagRecords];
		for (int i = 0; i < this.records.length; i++) {
			this.records[i] = new LanguageTagRecord(source,null);
		}

		// If start is smaller than the fixed part, for example start 16 with a 5-character name,
		// this is -4. That shortfall is logged and treated as no extra data.
		int extraDataLength = (start - startLanguageTagRecords - lenLanguageTagRecords * 6);
		if (extraDataLength < 0) {
			System.err.println(SparseStorage.decode("")
					+ (0 - extraDataLength) + LogText.decode(""));
			extraDataLength = 0;
		}
		this.extraData = new byte[extraDataLength];
		for (int i = 0; i < this.extraData.length; i++) {
			this.extraData[i] = source.readByte();
		}
	}

	private void reset() {
		this.format = 1;
		this.name = "";
		this.records = new LanguageTagRecord[0];
		this.extraData = new byte[0];
	}

	public short getPlatformId() {
		return this.platformId;
	}

	public String getName() {
		return this.name;
	}

	public LanguageTagRecord[] getRecords() {
		return this.records;
	}

	public short getEncodingId() {
		return this.encodingId;
	}

	public int getLengthInBytes() {
		// Counts 10 fixed bytes, 2 per name character, 6 per record and the raw extra bytes.
		return 4 + 6 + 2 * this.name.length() + 6 * this.records.length
				+ this.extraData.length;
	}

	public void write(DataOutput out) {
		int lengthInBytes = this.getLengthInBytes();
		out.pad(8);
		out.writeValue(this.format);
		out.writeValue(lengthInBytes);
		out.writeValue(this.platformId);
		out.writeValue(this.encodingId);
		out.pad(6);
		out.writeValue(this.languageId);
		out.writeValue(this.name.length());
		out.writeValue(this.name.length());
		out.pad(2 * this.name.length());
		StringCodec2.writeString(this.name, out);
		for (int i = 0; i < this.records.length; i++) {
			LanguageTagRecord.write(this.records[i], out);
		}
		out.write(this.extraData);
	}

	public int getLanguageId() {
		return languageId;
	}

	@Override
	public NameTable2 clone() {
		NameTable2 c = new NameTable2();
		c.format = this.format;
		c.platformId = this.platformId;
		c.encodingId = this.encodingId;
		c.languageId = this.languageId;
		c.name = new String(this.name);
		// Records are rebuilt from their language id, name id and length. The extra bytes get
		// their own array, so the clone shares no mutable arrays with this entry.
		c.records = new LanguageTagRecord[this.records.length];
		for (int i = 0; i < c.records.length; i++) {
			c.records[i] = new LanguageTagRecord(LanguageTagRecord.getLanguageId(this.records[i]),
					LanguageTagRecord.getNameId(this.records[i]), LanguageTagRecord.getLength(this.records[i]));
		}
		c.extraData = this.extraData.clone();
		return c;
	}

	public int compareTo(NameTable2 other) {
		// Keys are compared in this order: format, platform, encoding, language, name, record
		// count, each record's three fields, then extra-data length. Two entries whose extra bytes
		// differ only in content compare as 0.
		int diff = this.format - other.format;
		if (diff != 0) {
			return diff;
		}
		diff = this.platformId - other.platformId;
		if (diff != 0) {
			return diff;
		}
		diff = this.encodingId - other.encodingId;
		if (diff != 0) {
			return diff;
		}
		diff = this.languageId - other.languageId;
		if (diff != 0) {
			return diff;
		}
		diff = name.compareTo(other.name);
		if (diff != 0) {
			return diff;
		}
		diff = this.records.length - other.records.length;
		if (diff != 0) {
			return diff;
		}
		for (int i = 0; i < this.records.length; i++) {
			diff = LanguageTagRecord.getLanguageId(this.records[i])
					- LanguageTagRecord.getLanguageId(other.records[i]);
			if (diff != 0) {
				return diff;
			}
			diff = LanguageTagRecord.getNameId(this.records[i]) - LanguageTagRecord.getNameId(other.records[i]);
			if (diff != 0) {
				return diff;
			}
			diff = LanguageTagRecord.getLength(this.records[i]) - LanguageTagRecord.getLength(other.records[i]);
			if (diff != 0) {
				return diff;
			}
		}
		diff = extraData.length - other.extraData.length;
		if (diff != 0) {
			return diff;
		}
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof NameTable2)) {
			return false;
		}
		NameTable2 other = (NameTable2) obj;
		return this.compareTo(other) == 0;
	}
}
