package unnamed;

import jj2000.j2k.image.invcomptransf.InvCompTransf;

/** The bit depths of the components after a component transform (kind 0: none, 1: reversible, 2: irreversible). */
public final class IndexArrays {

	private IndexArrays() {
	}

	/** Hands on to jj2000's inverse component transform. */
	public static int[] remap(int[] depths, int kind, int[] out) {
		// Kind uses the codes above. Depths and out go to jj2000 unchanged.
		return InvCompTransf.calcMixedBitDepths(depths, kind, out);
	}
}
