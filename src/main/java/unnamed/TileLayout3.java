/*
 * Holds a tile layout: public fields carry the extents, tile grid parameters and the per-entry
 * flags, divisors and sizes for entries 0 to count-1. The getters derive levels, flags, spans,
 * offsets and the tile count from those fields. Each derived value is computed on first request
 * and kept in a private cache whose unfilled state, set by the constructor, is null or -1. No
 * method here clears a filled cache, so count, the arrays and the dimensions must be set before
 * the first getter call. toString reads the level and flag caches, and copy returns a clone.
 */
package unnamed;

public class TileLayout3 implements Cloneable {
	private final DecoderContext owner;
	public int sourceWidth;
	public int dimY;
	public int sourceOffset;
	public int tileOriginY;
    public int tileStride;
    public int tileSize;
	public int level;
	public int count;
	public int frameIndex;
	public int originOffset;
	public int height;
	public int[] divisors;
	public int[] sizes;
	public int[] flags;
	private int[] offsetCache;
	private int maxOffsetCache;
	private int[] spanCache;
	private int minTileSpan;
	private int tileCountCache;
	private boolean[] flagCache;
	private int[] levelCache;
	/**
	 * Low seven bits of each flags entry plus one; for example flags 133 gives (133 & 127) + 1 =
	 * 6. All count entries are filled on the first call.
	 */
	public int getLevel(int i) {
		if (this.levelCache == null) {
			this.levelCache = new int[this.count];
			for (int idx = 0; idx < this.count; ++idx) {
				this.levelCache[idx] = (this.flags[idx] & 127) + 1;
			}
		}
		return this.levelCache[i];
	}
	/**
	 * Fills spanCache the same way getSpanAt does, then stores the largest span in minTileSpan;
	 * for example sourceWidth 100, sourceOffset 10 and divisor 3 give 34 - 4 = 30. With count 0
	 * the result stays -1.
	 */
	public int getMaxSpan() {
		int v;
		int temp;
		if (this.spanCache == null) {
			this.spanCache = new int[this.count];
			temp = 0;
			while (temp < this.count) {
				this.spanCache[temp] = (int) (Math.ceil((double) this.sourceWidth / this.divisors[temp]) - Math.ceil((double) this.sourceOffset / this.divisors[temp]));
				++temp;
			}
		}
		if (this.minTileSpan == -1) {
			v = 0;
			while (v < this.count) {
				if (this.spanCache[v] > this.minTileSpan)
					this.minTileSpan = this.spanCache[v];
				++v;
			}
		}
		return this.minTileSpan;
	}
	/**
	 * True when flags[i] shifted right by 7 equals 1, which holds only for values 128 through 255;
	 * 133 gives true, while 5 and 300 give false.
	 */
	public boolean isFlagged(int i) {
		if (this.flagCache == null) {
			int secondIdx = 0;
			this.flagCache = new boolean[this.count];
			int z = 0;
			while (z < this.count)
				this.flagCache[z++] = this.flags[secondIdx++] >>> 7 == 1;
		}
		return this.flagCache[i];
	}
	/**
	 * Rows times columns, each rounded up with (a + b - 1) / b. For example height 100, level 0
	 * and tileStride 32 give 4, and sourceWidth 70, tileOriginY 0 and tileSize 32 give 3, so the
	 * result is 12. A zero tileStride or tileSize throws ArithmeticException.
	 */
	public int getTileCount() {
		if (this.tileCountCache == -1) {
			int temp = (this.height - this.level + this.tileStride - 1) / this.tileStride;
			temp *= (this.sourceWidth - this.tileOriginY + this.tileSize - 1) / this.tileSize;
			this.tileCountCache = temp;
		}
		return this.tileCountCache;
	}
	/**
	 * Appends frameIndex, dimY, the extents minus their offsets, the tile parameters and count,
	 * then each entry's level, flag and size/divisor pair. Calling it fills levelCache and
	 * flagCache as a side effect.
	 */
	public String toString() {
		String output = new StringBuffer().append(TextCipher.decipher((Object) "")).append(this.frameIndex).append(SampleSet2.unscramble("")).toString();
		String outputX = new StringBuffer().append(output).append(TextCipher.decipher((Object) "")).append(this.dimY).append("\n").toString();
		outputX = new StringBuffer().append(outputX).append(SampleSet2.unscramble("")).append(this.height - this.originOffset).append(TextCipher.decipher((Object) "")).append(this.sourceWidth - this.sourceOffset).append(SampleSet2.unscramble("")).append(this.originOffset).append("").append(this.sourceOffset).append(TextCipher.decipher((Object) "")).toString();
        outputX = new StringBuffer().append(outputX).append(SampleSet2.unscramble("")).append(this.tileStride).append(TextCipher.decipher((Object) "")).append(this.tileSize).append(SampleSet2.unscramble("")).append(this.level).append("").append(this.tileOriginY).append(TextCipher.decipher((Object) "")).toString();
		int temp = 0;
		outputX = new StringBuffer().append(outputX).append(SampleSet2.unscramble("")).append(this.count).append("\n").toString();
		outputX = new StringBuffer().append(outputX).append(TextCipher.decipher((Object) "")).toString();
		while (temp < this.count) {
			outputX = new StringBuffer().append(outputX).append(this.getLevel(temp++)).append(SampleSet2.unscramble("")).toString();
		}
		outputX = new StringBuffer().append(outputX).append("\n").toString();
		outputX = new StringBuffer().append(outputX).append(TextCipher.decipher((Object) "")).toString();
		temp = 0;
		while (temp < this.count) {
			outputX = new StringBuffer().append(outputX).append(this.isFlagged(temp++)).append(SampleSet2.unscramble("")).toString();
		}
        outputX = new StringBuffer().append(outputX).append("\n").toString();
		outputX = new StringBuffer().append(outputX).append(TextCipher.decipher((Object) "")).toString();
		temp = 0;
		while (temp < this.count) {
			outputX = new StringBuffer().append(outputX).append(this.sizes[temp]).append("").append(this.divisors[temp++]).append(SampleSet2.unscramble("")).toString();
		}

		return new StringBuffer().append(outputX).append("\n").toString();
	}
	/**
	 * ceil(sourceWidth / divisor) minus ceil(sourceOffset / divisor) for one entry. It shares
	 * spanCache with getMaxSpan, so whichever runs first fills it.
	 */
	public int getSpanAt(int idx) {
		if (this.spanCache == null) {
			this.spanCache = new int[this.count];

			int i = 0;
			while (i < this.count) {
				this.spanCache[i] = (int) (Math.ceil((double) this.sourceWidth / this.divisors[i]) - Math.ceil((double) this.sourceOffset / this.divisors[i]));
				++i;
			}
		}
		return this.spanCache[idx];
	}
	/**
	 * Sets every cache to its unfilled marker: null for arrays and -1 for scalars.
	 */
	public TileLayout3(DecoderContext owner) {
		this.owner = owner;
        this.offsetCache = null;
        this.maxOffsetCache = -1;
        this.spanCache = null;
        this.minTileSpan = -1;
        this.tileCountCache = -1;
        this.flagCache = null;
        this.levelCache = null;
	}
	/**
	 * Same form as getSpanAt but uses height, originOffset and sizes; for example height 64,
	 * originOffset 8 and size 16 give 4 - 1 = 3.
	 */
	public int getOffsetAt(int idx) {
		if (this.offsetCache == null) {
			this.offsetCache = new int[this.count];
			int i = 0;
			while (i < this.count) {
				this.offsetCache[i] = (int) (Math.ceil((double) this.height / this.sizes[i]) - Math.ceil((double) this.originOffset / this.sizes[i]));
				++i;
			}
		}
		return this.offsetCache[idx];
	}
	/**
	 * Fills offsetCache the way getOffsetAt does if it is empty, then stores the largest entry in
	 * maxOffsetCache. With count 0 the loop does not run and -1 is returned.
	 */
	public int getMaxOffset() {
		if (this.offsetCache == null) {
			this.offsetCache = new int[this.count];
			int i = 0;
			while (i < this.count) {
				this.offsetCache[i] = (int) (Math.ceil((double) this.height / this.sizes[i]) - Math.ceil((double) this.originOffset / this.sizes[i]));
				++i;
			}
		}
		if (this.maxOffsetCache == -1) {
			int v = 0;
			while (v < this.count) {
				if (this.offsetCache[v] > this.maxOffsetCache)
					this.maxOffsetCache = this.offsetCache[v];
				++v;
			}
		}
		return this.maxOffsetCache;
	}
	/**
	 * Object.clone makes a shallow copy, so the copy shares the divisors, sizes and flags arrays
	 * and any filled cache arrays with this instance. The class implements Cloneable, so the catch
	 * branch exists only to handle the checked exception.
	 */
	public TileLayout3 copy() {
		try {
			return (TileLayout3) this.clone();
		} catch (CloneNotSupportedException e) {
			throw new Error(SampleSet2.unscramble(""));
		}
	}

}
