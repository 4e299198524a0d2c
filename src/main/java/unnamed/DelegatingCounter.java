package unnamed;

import java.awt.Point;

/**
 * DelegatingCounter forwards every call of {@link Counter} to a wrapped
 * counter. Subclasses override the methods that need other behavior.
 */
public abstract class DelegatingCounter implements Counter2 {
    /** Value of {@link #getTotal()} taken after the last reset or update. */
    public int currentIndex = 0;
    /** The wrapped counter to delegate functionnality to. */
    public Counter2 delegate;

    /**
     * Creates a Counter around a <code>Counter</code> that will be
     * wrapped to provide basic functionality.
     *
     * @param delegate the <code>Counter</code> providing behavior.
     */
    public DelegatingCounter(Counter2 delegate)  {
        this.delegate = delegate;
    }

    public int getCount() {
        return delegate.getCount();
    }

    public int getMax() {
        return delegate.getMax();
    }

    public int getMin() {
        return delegate.getMin();
    }

    public int getRange() {
        return delegate.getRange();
    }

    public int getSpan() {
        return delegate.getSpan();
    }

    public int getTotal() {
        return delegate.getTotal();
    }

    public int getExtent() {
        return delegate.getExtent();
    }

    public int offsetOf(int x) {
        return delegate.offsetOf(x);
    }

    public int rangeOf(int x) {
        return delegate.rangeOf(x);
    }

    public int valueAt(int count) {
        return delegate.valueAt(count);
    }

    public int invert(int translation) {
        return delegate.invert(translation);
    }

    public int lookup(int value) {
        return delegate.lookup(value);
    }

    public int resolve(int value) {
        return delegate.resolve(value);
    }

    public void reset() {
        delegate.reset();
        currentIndex = getTotal();
    }

    public int findIndex(int a, int b, int c) {
        return delegate.findIndex(a, b, c);
    }

    public int computeIndex(int a, int b, int c) {
        return delegate.computeIndex(a, b, c);
    }

    public int mapPair(int x, int y) {
        return delegate.mapPair(x, y);
    }

    public int scaleValue(int value) {
        return delegate.scaleValue(value);
    }

    public int unscaleValue(int scaled) {
        return delegate.unscaleValue(scaled);
    }

    public Point translatePoint(Point point) {
        return delegate.translatePoint(point);
    }

    public Point inverseTranslate(Point translation) {
        return delegate.inverseTranslate(translation);
    }

    public int diffPair(int x, int y) {
        return delegate.diffPair(x, y);
    }

    public int inversePair(int x, int y) {
        return delegate.inversePair(x, y);
    }

    public int combinePair(int x, int y) {
        return delegate.combinePair(x, y);
    }

    public void update(int x, int y) {
        delegate.update(x, y);
        currentIndex = getTotal();
    }

    /** The index taken after a reset or update ({@link #getTotal()}). */
    public int computeIndex() {
        return getTotal();
    }
}
