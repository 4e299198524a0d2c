package unnamed;

public class MinMaxPyramid {

    public int[][] levelValues;

    public int[][] levelMins;

    public int levelCount;

    public int[][] savedValues;

    public int[][] savedLevelValues;

    public boolean dirty;

    public int width;

    public int height;

    /**
     * Decodes a string whose characters are XORed with two alternating keys.
     */
    public static String decode(Object object) {
        int i0 = 3;
        int i1 = 3 ^ 5;
        int i2 = 5;
        String b = (String) object;
        int i3 = b.length();
        char[] toReturn1 = new char[i3];
        i1 = i1 << i0 ^ 2;
        i2 = i2 << 4 ^ 5;
        int i5 = i3 - 1;
        while (i5 >= 0) {
            i0 = b.charAt(i5);
            toReturn1[i5--] = (char) (i0 ^ i2);
            if (i5 < 0) break;
            i0 = b.charAt(i5);
            toReturn1[i5--] = (char) (i0 ^ i1);
        }
        return new String(toReturn1);
    }

    /**
     * Returns the width of each resolution level.
     *
     * @return The width of each resolution level.
     */
    public final int getWidth() {
        return width;
    }

    /**
     * Returns the height of each resolution level.
     *
     * @return the height of each resolution level.
     */
    public final int getHeight() {
        return height;
    }

    /**
     * Constructs a minmax pyramid containing only values of
     * Integer.MAX_VALUE (+ infinity)
     *
     * @param h height of the lowest resolution level
     * @param w width of the lowest resolution level
     */
    public MinMaxPyramid(int h, int w) {
        if (w < 0 || h < 0) {
            throw new IllegalArgumentException();
        }

        allocate(w, h);

        for (int i = levelValues.length - 1; i >= 0; i--) {
            jj2000.j2k.util.nuL.H(levelValues[i], Integer.MAX_VALUE);
        }

    }

    /**
     * Restores the last saved state of the minmax pyramid.
     *
     * @throws IllegalArgumentException if no saved state is available
     * @see #save
     */
    public void restore() {
        if (!dirty) {
            throw new IllegalArgumentException();
        }

        for (int r = levelCount - 1; r >= 0; r--) {
            System.arraycopy(savedValues[r], 0,
                    levelValues[r], 0,
                    levelValues[r].length);
            System.arraycopy(savedLevelValues[r], 0,
                    levelMins[r], 0,
                    levelMins[r].length);
        }
    }

    /**
     * Walks the pyramid from the top level down to the node at the given
     * row and column. On each level the stored minimum is raised towards
     * the threshold, writing a 0 for every step below the node's value and
     * a 1 when the node's value is reached.
     *
     * @param r The row of the node.
     * @param k The column of the node.
     * @param m The threshold up to which the node is processed.
     * @param h The writer receiving the bits.
     */
    public void update(int r, int k, int m, BitPacker h) {
        if (r >= height || k >= width || m < 0) {
            throw new IllegalArgumentException();
        }
        int lev = levelCount - 1;
        int minVal = levelMins[lev][0];
        while (true) {
            int ind = (r >> lev) * ((width + (1 << lev) - 1) >> lev) +
                    (k >> lev);
            int curKVal = levelMins[lev][ind];

            if (curKVal < minVal)
                curKVal = minVal;


            do {
                if (m > curKVal) {
                    if (levelValues[lev][ind] > curKVal) {
                        h.writeBit(0);
                        curKVal++;
                    } else if (levelValues[lev][ind] == curKVal) {
                        h.writeBit(1);
                        curKVal++;
                    } else {
                        curKVal = m;
                    }
                } else {

                    levelMins[lev][ind] = curKVal;

                    if (lev > 0) {
                        minVal = (curKVal < levelValues[lev][ind] ? curKVal : levelValues[lev][ind]);
                    } else {
                        return;
                    }
                    lev--;
                    break;
                }
            }
            while (true);
        }
    }

    /**
     * Sets a value of the lowest level and lowers the values of the parent
     * nodes while they are bigger than the new value.
     *
     * @param r The row of the node.
     * @param k The column of the node.
     * @param m The new value.
     */
    public void setValue(int r, int k, int m) {
        int ind;
        if (levelCount == 0 ||
                k < 0 || k >= width ||
                m < levelMins[levelCount - 1][0] ||
                levelValues[0][r * width + k] < levelMins[levelCount - 1][0]) {
            throw new IllegalArgumentException();
        }

        levelValues[0][r * width + k] = m;
        int lev = 1;
        while (lev < levelCount) {
            ind = (r >> lev) * ((width + (1 << lev) - 1) >> lev) +
                    (k >> lev);
            if (m < levelValues[lev][ind]) {
                levelValues[lev][ind] = m;
            } else break;
            lev++;
        }
    }

    /**
     * Load an array of values of the lowest level into the pyramid.
     * The pyramids structure will be computed and all values on the levels
     * above the lowest one will be evaluated.
     * <p>
     * Values below the current minimum may only be written if they are
     * unchanged.
     *
     * @param values The array of minimal values to be loaded into the tree.
     */
    public void load(int[] values) {
        int i;

        if (levelCount == 0) {
            throw new IllegalArgumentException();
        }
        int minVal = levelMins[levelCount - 1][0];

        for (i = width * height - 1; i >= 0; i--) {
            if ((levelValues[0][i] >= minVal && values[i] >= minVal)
                    || levelValues[0][i] == values[i]) {
                levelValues[0][i] = values[i];
            } else {
                throw new IllegalArgumentException();
            }
        }

        buildPyramid();
    }

    /**
     * Load an array of values of the lowest level into the pyramid.
     * The pyramids structure will be computed and all values on the levels
     * above the lowest one will be evaluated.
     * <p>
     * NOTE that no checks of the new values against the previous values is
     * performed, thus smaller values encoded later can overwrite larger
     * values encoded earlier.
     *
     * @param values The array of minimal values to be loaded into the tree.
     */
    public void loadUnchecked(int[] values) {
        int i;

        for (i = width * height - 1; i >= 0; i--) {
            levelValues[0][i] = values[i];
        }

        buildPyramid();

        // Reset all min values to 0
        for (int r = levelCount - 1; r >= 0; r--) {
            jj2000.j2k.util.nuL.H(levelMins[r], 0);
        }

        // Set dirty to false
        this.dirty = false;
    }

    /**
     * Construct a min-max pyramid with the given width and height, and
     * populates it and computes the upper levels with the
     * given values.
     *
     * @param h      The height of the pyramid
     * @param w      The width of the pyramid
     * @param values Is an array with values to reconstruct the new pyramid
     *               recursively.
     */
    public MinMaxPyramid(int h, int w, int[] values) {

        if (w < 0 || h < 0 || values.length < w * h) {

            throw new IllegalArgumentException();
        }

        allocate(w, h);

        for (int i = w * h - 1; i >= 0; i--) {
            levelValues[0][i] = values[i];
        }

        buildPyramid();
    }


    /**
     * Computes and fill the upper levels of the pyramid given the lowest level
     * (level 0) with all values set.
     */
    private void buildPyramid() {

        // Compute and fill upper levels
        for (int r = 0; r < levelCount - 1; r++) {
            int x, y;
            int w = ((width + (1 << r) - 1) >> r);
            int h = ((height + (1 << r) - 1) >> r);

            // Traverse lower level by blocks of 2x2 pixels
            int curLev0Ptr, curLev1Ptr;
            for (y = (h >> 1 << 1) - 2; y >= 0; y -= 2) {
                for (x = (w >> 1 << 1) - 2; x >= 0; x -= 2) {
                    // Get min of 2x2 level 0 pixel block (and copy it in level 1)
                    curLev0Ptr = (y * w + x);
                    // Values:   a  b
                    //           c  d
                    int a = levelValues[r][curLev0Ptr];
                    int b = levelValues[r][curLev0Ptr + 1];
                    int m1 = (a < b) ? a : b;
                    int c = levelValues[r][curLev0Ptr + w];
                    int d = levelValues[r][curLev0Ptr + w + 1];
                    int m2 = (c < d) ? c : d;
                    // Copy minimal value to next level
                    curLev1Ptr = ((y >> 1) *
                            ((w + 1) >> 1) + (x >> 1));
                    levelValues[r + 1][curLev1Ptr] = (m1 < m2) ? m1 : m2;
                }
                if (w % 2 != 0) {
                    // This is a block at the right with only 1 pixel
                    x = (w >> 1) << 1;
                    curLev0Ptr = (y * w + x);
                    // Values:   a
                    //           b
                    int a = levelValues[r][curLev0Ptr];
                    int b = levelValues[r][curLev0Ptr + w];
                    // Copy minimal value to next level
                    curLev1Ptr = ((y >> 1) *
                            ((w + 1) >> 1) + (x >> 1));
                    levelValues[r + 1][curLev1Ptr] = (a < b) ? a : b;
                }
            }


            if (h % 2 != 0) {
                y = (h >> 1) << 1;
                for (x = (w >> 1 << 1) - 2; x >= 0; x -= 2) {
                    // This is a line at the bottom a single pixel height
                    curLev0Ptr = (y * w + x);
                    //Values:  a  b
                    int a = levelValues[r][curLev0Ptr];
                    int b = levelValues[r][curLev0Ptr + 1];
                    // Copy minimal value to next level
                    curLev1Ptr = ((y >> 1) *
                            ((w + 1) >> 1) + (x >> 1));
                    levelValues[r + 1][curLev1Ptr] = (a < b) ? a : b;
                }
                if (w % 2 != 0) {
                    // This is the single bottom right pixel
                    x = (w >> 1) << 1;
                    // Copy minimal value to next level
                    curLev0Ptr = y * w + x;
                    curLev1Ptr = ((y >> 1) *
                            ((w + 1) >> 1) + (x >> 1));
                    levelValues[r + 1][curLev1Ptr] = levelValues[r][curLev0Ptr];
                }
            }
        }
    }

    /**
     * saves the current state of the minmax pyramid.
     *
     * @see #restore
     */
    public void save() {
        if (savedValues == null) {
            savedValues = new int[levelCount][];
            savedLevelValues = new int[levelCount][];

            int r = levelCount - 1;
            while (r >= 0) {
                savedValues[r] = new int[levelValues[r].length];
                savedLevelValues[r] = new int[levelValues[r].length];
                r--;
            }
        }

        int r = levelValues.length - 1;
        while (r >= 0) {
            System.arraycopy(levelValues[r], 0, savedValues[r], 0,
                    levelValues[r].length);
            System.arraycopy(levelMins[r], 0,
                    savedLevelValues[r], 0,
                    levelMins[r].length);
            r--;
        }
        dirty = true;
    }

    /**
     * Resets all values of the min-max pyramid. Again resetting is only
     * allowed for the complete pyramid, so it has to be used with caution.
     */
    public void reset() {
        int r = levelCount - 1;
        while (r >= 0) {
            jj2000.j2k.util.nuL.H(levelValues[r], Integer.MAX_VALUE);
            jj2000.j2k.util.nuL.H(levelMins[r], 0);
            r--;
        }
        dirty = false;
    }

    /**
     * Allocate memory for min max pyramid
     *
     * @param w The width of the pyramid
     * @param h The height of the pyramid
     */
    private void allocate(int w, int h) {
        this.width = w;
        this.height = h;
        w = this.width;
        h = this.height;

        if (w == 0 || h == 0) {
            this.levelCount = 0;
        } else {
            this.levelCount = 1;

            // halve both sizes, rounding up, until one element is left
            while (h != 1 || w != 1) {
                w = w + 1 >> 1;
                h = h + 1 >> 1;
                levelCount++;
            }
        }

        levelValues = new int[levelCount][];
        levelMins = new int[levelCount][];

        w = this.width;
        h = this.height;

        int r = 0;
        while (r < levelCount) {
            levelValues[r] = new int[w * h];
            levelMins[r] = new int[w * h];

            // halve, rounding up
            w = w + 1 >> 1;
            h = h + 1 >> 1;

            r++;
        }
    }

    public static String unscramble(String s) { return s; }

    public static String decodeString(String s) { return s; }

    public static String get(String s) { return s; }
}
