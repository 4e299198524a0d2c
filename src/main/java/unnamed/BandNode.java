package unnamed;

import jj2000.j2k.wavelet.Subband;
import jj2000.j2k.wavelet.WaveletFilter;

/**
 * A subband of a wavelet-transformed tile component, in the names its tree ({@link WaveletNode}) gives it: jj2000's
 * {@link Subband} (through {@link TileRequest}), whose constructor splits the tree and lays out each subband's place
 * and size.
 */
public abstract class BandNode extends TileRequest {

    public BandNode() {
    }

    public BandNode(int w, int h, int ulcx, int ulcy, int levels, BandFilter[] horizontal, BandFilter[] vertical) {
        // All arguments go straight to the superclass, which lays out the subband and its
        // children.
        super(w, h, ulcx, ulcy, levels, horizontal, vertical);
    }

    public abstract BandNode getFirstChild();

    public abstract BandNode getSecondChild();

    public abstract BandNode getThirdChild();

    public abstract BandNode getFourthChild();

    public abstract BandFilter getHorizontalFilter();

    public abstract BandFilter getFilter();

    public abstract BandNode split(BandFilter horizontal, BandFilter vertical);

    /** Sets the places and sizes of the four children of a subband just split. */
    protected void initChildren() {
        // Delegates to the inherited initChilds.
        initChilds();
    }

    public Subband getLL() {
        // LL, HL, LH and HH are the first to fourth child, the order split must fill.
        return getFirstChild();
    }

    public Subband getHL() {
        return getSecondChild();
    }

    public Subband getLH() {
        return getThirdChild();
    }

    public Subband getHH() {
        return getFourthChild();
    }

    protected Subband split(WaveletFilter horizontal, WaveletFilter vertical) {
        // Casts to BandFilter, so a jj2000 filter that is not a BandFilter throws
        // ClassCastException here.
        return split((BandFilter) horizontal, (BandFilter) vertical);
    }

    public WaveletFilter getHorWFilter() {
        return getHorizontalFilter();
    }

    public WaveletFilter getVerWFilter() {
        // getFilter serves as the vertical filter.
        return getFilter();
    }
}
