/*
 * Builds a node of a wavelet decomposition tree that splits into four children and gives each leaf
 * a weight taken from its filters. normalizeFilters repeatedly calls computeFilters to build the
 * horizontal and vertical impulse responses along the path from the first unweighted leaf up to
 * this node. It reduces them to a product of L2 norms and stores that value through assignValue
 * along the same path. A negative value marks a node still waiting; once a node's fourth child is
 * weighted, the node gets 0, which ends the loop.
 */
package unnamed;

public class WaveletNode extends BandNode
{
    public WaveletNode firstChild;
    public WaveletNode secondChild;
    public WaveletNode thirdChild;
    public WaveletNode fourthChild;
    public WaveletNode parent = null;
    public LinearFilter horizontalFilter;
    public LinearFilter verticalFilter;
    public float weight;
    public float value = -1.0F;

    /**
     * Descends in the same child order as assignValue: the first of the first, second, third and
     * fourth children whose value is still negative.
     */
    private void computeFilters(float[][] filtfilt) {
        if (value < 0.0F) {
            if (isNode) {
                // After the recursive call, the filters describe the path from the leaf to that
                // child, and applying this node's filters extends them by one level. The first
                // child takes low-pass in both directions, the second high horizontal and low
                // vertical, the third low horizontal and high vertical, and the fourth high in
                // both.
                if (firstChild.value < 0.0F) {
                    firstChild.computeFilters(filtfilt);
                    filtfilt[0] = horizontalFilter.lowPassWaveform(filtfilt[0], null);
                    filtfilt[1] = verticalFilter.lowPassWaveform(filtfilt[1], null);
                } else if (secondChild.value < 0.0F) {
                    secondChild.computeFilters(filtfilt);
                    filtfilt[0] = horizontalFilter.highPassWaveform(filtfilt[0], null);
                    filtfilt[1] = verticalFilter.lowPassWaveform(filtfilt[1], null);
                } else if (thirdChild.value < 0.0F) {
                    thirdChild.computeFilters(filtfilt);
                    filtfilt[0] = horizontalFilter.lowPassWaveform(filtfilt[0], null);
                    filtfilt[1] = verticalFilter.highPassWaveform(filtfilt[1], null);
                } else if (fourthChild.value < 0.0F) {
                    fourthChild.computeFilters(filtfilt);
                    filtfilt[0] = horizontalFilter.highPassWaveform(filtfilt[0], null);
                    filtfilt[1] = verticalFilter.highPassWaveform(filtfilt[1], null);
                } else {
                    throw new Error(jj2000.j2k.util.nuL.H(""));
                }
            } else {
                // A leaf contributes the unit impulse {1.0} in both directions, so a root that is
                // itself a leaf gets weight 1 * 1 = 1.
                filtfilt[0] = new float[1];
                filtfilt[0][0] = 1.0F;
                filtfilt[1] = new float[1];
                filtfilt[1][0] = 1.0F;
            }
        } else {
            throw new Error(NodeErrors.decode(""));
        }
    }

    public BandNode getFirstChild() {
        return firstChild;
    }

    public BandNode getSecondChild() {
        return secondChild;
    }

    public BandNode getThirdChild() {
        return thirdChild;
    }

    public BandNode getFourthChild() {
        return fourthChild;
    }

    public BandNode getParent() {
        return parent;
    }

    public BandFilter getHorizontalFilter() {
        return horizontalFilter;
    }

    public WaveletNode() {
    }

    /**
     * normalizeFilters runs on the tree as the superclass constructor left it.
     */
    public WaveletNode(int ulx, int uly, int w, int h, int nc,
                       BandFilter[] fb, BandFilter[] cb) {
        super(ulx, uly, w, h, nc, fb, cb);
        normalizeFilters();
    }

    private void normalizeFilters() {
        float[][] filtfilt = new float[2][];
        // Each pass weights one leaf, and the loop stops once this node's value is non-negative.
        while (value < 0.0F) {
            computeFilters(filtfilt);
            float hweight;
            double auxd = 0;
            int i;
            // Takes the square root of each filter's sum of squares; for example, taps {0.5, 0.5}
            // give sqrt(0.5), about 0.707.
            for (i = filtfilt[0].length - 1; i >= 0; i--) {
                auxd += filtfilt[0][i] * filtfilt[0][i];
            }
            hweight = (float) Math.sqrt(auxd);
            auxd = 0;
            for (i = filtfilt[1].length - 1; i >= 0; i--) {
                auxd += filtfilt[1][i] * filtfilt[1][i];
            }
            hweight *= (float) Math.sqrt(auxd);
            filtfilt[0] = null;
            filtfilt[1] = null;

            assignValue(hweight);
        }
    }

    /**
     * Only a leaf can be split. The four new children start at value -1 (unweighted) and point
     * back to this node, and the filters must be LinearFilter instances or the cast fails.
     */
    public BandNode split(BandFilter hfilt, BandFilter vfilt) {
        if (isNode) {
            throw new IllegalArgumentException();
        } else {
            isNode = true;
            horizontalFilter = (LinearFilter) hfilt;
            verticalFilter = (LinearFilter) vfilt;
            firstChild = new WaveletNode();
            secondChild = new WaveletNode();
            thirdChild = new WaveletNode();
            fourthChild = new WaveletNode();
            firstChild.parent = this;
            secondChild.parent = this;
            thirdChild.parent = this;
            fourthChild.parent = this;

            initChildren();

            return firstChild;
        }
    }

    private void assignValue(float val) {
        if (value < 0.0F) {
            if (isNode) {
                if (firstChild.value < 0.0F) {
                    firstChild.assignValue(val);
                } else if (secondChild.value < 0.0F) {
                    secondChild.assignValue(val);
                } else if (thirdChild.value < 0.0F) {
                    thirdChild.assignValue(val);
                } else if (fourthChild.value < 0.0F) {
                    fourthChild.assignValue(val);
                    // A weighted fourth child means all four children are done, so this node is
                    // marked finished with 0.
                    if (fourthChild.value >= 0.0F) {
                        value = 0.0F;
                    }
                } else {
                    throw new Error(jj2000.j2k.util.nuL.H("")
                    );
                }
            } else {
                value = val;
            }
        } else {
            throw new Error(NodeErrors.decode(""));
        }
    }

    public BandFilter getFilter() {
        return horizontalFilter;
    }
}
