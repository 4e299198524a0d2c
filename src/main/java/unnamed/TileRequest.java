package unnamed;

import jj2000.j2k.wavelet.Subband;

/**
 * A subband of a wavelet-transformed tile component (jj2000's {@link Subband}), in the names the region-of-interest
 * masks give it; {@link #decode} hands back the string it is given.
 */
public abstract class TileRequest extends Subband {

	public TileRequest() {
	}

	public TileRequest(int w, int h, int ulcx, int ulcy, int levels, BandFilter[] horizontal, BandFilter[] vertical) {
		super(w, h, ulcx, ulcy, levels, horizontal, vertical);
	}

	public static String decode(String s) {
		return s;
	}

	/** The horizontal filter of the split. */
	public CellSpan getFirstCell() {
		// Casts jj2000's horizontal filter and throws ClassCastException if it is not a CellSpan.
		return (CellSpan) getHorWFilter();
	}

	/** The vertical filter of the split. */
	public CellSpan getSecondCell() {
		return (CellSpan) getVerWFilter();
	}

	public CellSpan getHorizontalFilter() {
		return getFirstCell();
	}

	public CellSpan getVerticalFilter() {
		return getSecondCell();
	}

	public TileRequest getLowLow() {
		return getChild00();
	}

	public TileRequest getHighLow() {
		return getChild10();
	}

	public TileRequest getLowHigh() {
		return getChild01();
	}

	public TileRequest getHighHigh() {
		return getChild11();
	}

	/**
	 * In childXY, X is the horizontal band and Y the vertical one. So child10 is HL and child01 is
	 * LH.
	 */
	public TileRequest getChild00() {
		return getFirstChild();
	}

	public TileRequest getChild01() {
		return getThirdChild();
	}

	public TileRequest getChild10() {
		return getSecondChild();
	}

	public TileRequest getChild11() {
		return getFourthChild();
	}

	/**
	 * Children are cast to this type, so a tree holding other Subband kinds fails here.
	 */
	public TileRequest getFirstChild() {
		return (TileRequest) getLL();
	}

	public TileRequest getSecondChild() {
		return (TileRequest) getHL();
	}

	public TileRequest getThirdChild() {
		return (TileRequest) getLH();
	}

	public TileRequest getFourthChild() {
		return (TileRequest) getHH();
	}
}
