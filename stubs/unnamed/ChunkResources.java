// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class ChunkResources {
	public static String decodeXor(Object s) {
		return (String) s;
	}
}
