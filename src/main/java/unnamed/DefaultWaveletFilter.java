/*
 * Adapts jj2000's full-frame forward wavelet transform to the encoder's interfaces, passing nearly
 * every query and tile move straight to the wrapped ForwWTFull. nextIntBlock and nextFloatBlock
 * pull the component's next code block from the transform and copy it into a CodingParameter. They
 * link that record to the matching leaf of a WaveletNode tree. Each tree is built on first request
 * for its tile and component and cached for the filter's lifetime, so later blocks of the same
 * tile component share one tree.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.HashMap;
import java.util.Map;

import jj2000.j2k.wavelet.Subband;
import jj2000.j2k.wavelet.analysis.AnWTFilter;
import jj2000.j2k.wavelet.analysis.CBlkWTData;
import jj2000.j2k.wavelet.analysis.ForwWTFull;
import jj2000.j2k.wavelet.analysis.SubbandAn;

/**
 * The full-frame forward wavelet transform of the JPEG 2000 encoder: hands the work on to jj2000's
 * {@link ForwWTFull}.
 */
public class DefaultWaveletFilter extends WaveletFilterBase {
	private final ForwWTFull transform;

	/** The subband trees of the tile components, by tile and component. */
	private final Map<Integer, WaveletNode> trees = new HashMap<>();

	public DefaultWaveletFilter(ImageSource source, J2KImageWriteParamJava param, int pox, int poy) {
		super(source);
		transform = new ForwWTFull(source, param, pox, poy);
	}

	public int getImplementationType(int c) {
		return transform.getImplementationType(c);
	}

	public int getDecompLevels(int t, int c) {
		return transform.getDecompLevels(t, c);
	}

	public int getDecomp(int t, int c) {
		return transform.getDecomp(t, c);
	}

	public AnWTFilter[] getHorAnWaveletFilters(int t, int c) {
		return transform.getHorAnWaveletFilters(t, c);
	}

	public AnWTFilter[] getVertAnWaveletFilters(int t, int c) {
		return transform.getVertAnWaveletFilters(t, c);
	}

	public boolean isReversible(int t, int c) {
		return transform.isReversible(t, c);
	}

	public int getCbULX() {
		return transform.getCbULX();
	}

	public int getCbULY() {
		return transform.getCbULY();
	}

	public int getFixedPoint(int c) {
		return transform.getFixedPoint(c);
	}

	public CBlkWTData getNextInternCodeBlock(int c, CBlkWTData cblk) {
		return transform.getNextInternCodeBlock(c, cblk);
	}

	public CBlkWTData getNextCodeBlock(int c, CBlkWTData cblk) {
		return transform.getNextCodeBlock(c, cblk);
	}

	public int getDataType(int t, int c) {
		return transform.getDataType(t, c);
	}

	public void setTile(int x, int y) {
		transform.setTile(x, y);
	}

	public void nextTile() {
		transform.nextTile();
	}

	public SubbandAn getAnSubbandTree(int t, int c) {
		return transform.getAnSubbandTree(t, c);
	}

	public CodingParameter nextIntBlock(int c, CodingParameter block) {
		// Passing null makes the transform allocate a fresh block on each call. The caller's
		// block, or a new integer record when none is given, receives the copy, and null comes
		// back once the component has no more blocks.
		return toParameter(c, transform.getNextCodeBlock(c, null), block == null ? new IntCodingParameter() : block);
	}

	public CodingParameter nextFloatBlock(int c, CodingParameter block) {
		return toParameter(c, transform.getNextInternCodeBlock(c, null), block == null ? new FloatCodingParameter() : block);
	}

	public int getFractionBits(int c) {
		return getFixedPoint(c);
	}

	/** The subband tree of a tile component, laid out as jj2000's, with the norms of its subbands. */
	public WaveletNode getTreeRoot(int t, int c) {
		// The key packs tile and component into one integer: with three components, tile 2
		// component 1 gives 2 * 3 + 1 = 7.
		return trees.computeIfAbsent(t * getNumComps() + c, k -> {
			SubbandAn root = getAnSubbandTree(t, c);
			return new WaveletNode(root.w, root.h, root.ulcx, root.ulcy, getDecompLevels(t, c),
					filters(getHorAnWaveletFilters(t, c)), filters(getVertAnWaveletFilters(t, c)));
		});
	}

	/**
	 * Wraps each analysis filter in a LinearFilter, keeping the array order.
	 */
	private static BandFilter[] filters(AnWTFilter[] filters) {
		BandFilter[] wrapped = new BandFilter[filters.length];
		for (int i = 0; i < filters.length; i++)
			wrapped[i] = new LinearFilter(filters[i]);
		return wrapped;
	}

	/** Copies a code block of the transform into the quantizer's, with its subband in the tree of the tile component. */
	private CodingParameter toParameter(int c, CBlkWTData from, CodingParameter to) {
		if (from == null)
			return null;
		to.tileHeight = from.ulx;
		to.tileWidth = from.uly;
		to.offsetX = from.m;
		to.startY = from.n;
		to.startX = from.w;
		to.mode = from.h;
		to.levelCount = from.offset;
		to.depth = from.scanw;
		to.ratio = from.wmseScaling;
		// The subband is looked up in the tree of the current tile index from getTileIdx.
		to.coder = find(getTreeRoot(getTileIdx(), c), from.sb);
		to.setValue(from.getData());
		return to;
	}

	private static WaveletNode find(WaveletNode node, Subband band) {
		// Depth-first search: a leaf matches only when its origin and size equal the band's, and
		// an inner node tries its four children in order. Null means no leaf matched.
		if (!node.isNode)
			return node.ulx == band.ulx && node.uly == band.uly && node.w == band.w && node.h == band.h ? node : null;
		for (BandNode child : new BandNode[] {node.getFirstChild(), node.getSecondChild(), node.getThirdChild(), node.getFourthChild()}) {
			WaveletNode found = find((WaveletNode) child, band);
			if (found != null)
				return found;
		}
		return null;
	}
}
