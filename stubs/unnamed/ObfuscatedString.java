// Stand-in for a string-hiding class of the obfuscated build: the hidden text stays hidden, toString() gives a blank.
package unnamed;

public final class ObfuscatedString {
	public ObfuscatedString(long[] parts) {
	}

	@Override
	public String toString() {
		return "";
	}
}
