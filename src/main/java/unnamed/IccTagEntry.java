package unnamed;

import java.io.PrintWriter;

/**
 * One entry of an ICC profile's tag table: the tag's signature and where its data lies in the profile.
 */
public class IccTagEntry {
	public final int signature;
	public final int offset;
	public final int length;

	public IccTagEntry(int signature, int offset, int length) {
		this.signature = signature;
		this.offset = offset;
		this.length = length;
	}

	public void dump(PrintWriter out, String prefix) {
		// The signature prints in hex without leading zeros; offset 144 and length 20 print as
		// "@144 +20".
		out.println(prefix + Integer.toHexString(signature) + " @" + offset + " +" + length);
	}
}
