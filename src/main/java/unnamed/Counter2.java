/*
 * Declares integer queries, int-to-int mappings, two Point translations and two calls with no
 * result; it fixes only signatures, so any behaviour comes from its implementers.
 */
package unnamed;

import java.awt.Point;

/**
 * Image data as a source of tiles and components: the calls that {@link DelegatingCounter} forwards.
 */
public interface Counter2 {

	int getCount();

	int getMax();

	int getMin();

	int getRange();

	int getSpan();

	int getTotal();

	int getExtent();

	int offsetOf(int x);

	int rangeOf(int x);

	int valueAt(int count);

	int invert(int translation);

	int lookup(int value);

	int resolve(int value);

	/**
	 * reset and update return nothing, so they are the only members here whose effect must be a
	 * change of state.
	 */
	void reset();

	int findIndex(int a, int b, int c);

	int computeIndex(int a, int b, int c);

	int mapPair(int x, int y);

	int scaleValue(int value);

	int unscaleValue(int scaled);

	/**
	 * This and inverseTranslate take and return java.awt.Point, whose coordinates are ints.
	 */
	Point translatePoint(Point point);

	Point inverseTranslate(Point translation);

	int diffPair(int x, int y);

	int inversePair(int x, int y);

	int combinePair(int x, int y);

	void update(int x, int y);
}
