package unnamed;

/** A subband of a wavelet-transformed tile component; {@link #decode} hands back the string it is given. */
public abstract class TileRequest {
	public static String decode(String s) {
		return s;
	}
}
