package unnamed;

import java.util.Iterator;

/**
 * Base class for vectors of double entries.
 */
public abstract class Tile {
    /**
     * Returns a unit vector parallel to this vector.
     *
     * @return a unit vector parallel to this vector
     * @throws MathException2 if this is the null vector
     */
    public Tile unitVector() throws MathException2 {
        final double norm = getNorm();
        if (norm == 0) {
            throw new MathException2(ErrorConstants.NORM_IS_ZERO);
        }
        return divideCopy(norm);
    }

    /**
     * Compute the projection of this vector onto vector v.
     *
     * @param v the vector to project onto
     * @return the projection of this vector onto vector v
     * @throws DimensionException3 if the vectors have incompatible dimensions
     * @throws MathException2 if v is the null vector
     */
    public Tile projection(final Tile v) throws DimensionException3, MathException2 {
        final double norm2 = v.dotProduct(v);
        if (norm2 == 0) {
            throw new MathException2(ErrorConstants.NORM_IS_ZERO);
        }
        return v.multiplyCopy(dotProduct(v) / v.dotProduct(v));
    }

    /**
     * Returns the L<sub>1</sub> norm of the vector.
     * <p>
     * The L<sub>1</sub> norm is the sum of the absolute values of each element.
     * </p>
     *
     * @return the L<sub>1</sub> norm of the vector
     */
    public double getL1Norm() {
        double norm = 0;
        final Iterator<Point2> it = entryIterator();
        while (it.hasNext()) {
            norm += MathUtil.abs(it.next().getValue());
        }
        return norm;
    }

    /**
     * Set a set of consecutive elements.
     *
     * @param index index of first element to be set.
     * @param v vector containing the values to set.
     * @throws OutOfRangeException if the index is invalid.
     */
    public abstract void setSubVector(int index, Tile v) throws OutOfRangeException;

    /**
     * Check if instance dimension is equal to some expected value.
     *
     * @param n Expected dimension.
     * @throws DimensionException3 if the dimension is
     * inconsistent with vector size.
     */
    public void checkDimension(final int n) throws DimensionException3 {
        final int d=this.getDimension();
        if (d != n) {
            throw new DimensionException3(d, n);
        }
    }

    /**
     * Computes the dot product of this vector with v.
     *
     * @param v vector to dot with this
     * @return the dot product of this and v
     */
    public double dotProduct(final Tile v) throws DimensionException3 {
        checkCompatible(v);
        double dot = 0;
        final int n=this.getDimension();
        for (int i = 0; i < n; i++) {
            dot += this.getEntry(i) * v.getEntry(i);
        }
        return dot;
    }

    /**
     * Creates a matrix by taking the outer product of this vector with v.
     *
     * @param v vector to outer product with this
     * @return outer product
     */
    public Metric outerProduct(final Tile v) {
        final int m = this.getDimension();
        final int n = v.getDimension();
        final Metric product;
        // Sparse result if either vector is sparse
        if (v instanceof SparseTile || this instanceof SparseTile) {
            product = new SparseRealMatrix(m, n);
        } else {
            product = new DenseMatrix3(m, n);
        }
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                product.setEntry(i, j, this.getEntry(i) * v.getEntry(j));
            }
        }
        return product;
    }

    /**
     * Get a set of consecutive elements from this vector.
     *
     * @param index index of first element.
     * @param n Number of elements to be retrieved.
     * @return vector containing the subset.
     * @throws NumberWrapper if n is not strictly positive.
     * @throws OutOfRangeException if the index is invalid.
     */
    public abstract Tile getSubVector(int index, int n) throws NumberWrapper, OutOfRangeException;

    /**
     * Update vector with a<sub>this</sub> + b<sub>y</sub>.
     *
     * @param a Coefficient for {@code this}.
     * @param b Coefficient for {@code y}.
     * @param y Vector with which {@code this} will be updated.
     * @return a reference to {@code this}.
     * @throws DimensionException3 if {@code this} and {@code y} don't have the same lengths.
     */
    public Tile combine(double a, double b, Tile y) throws DimensionException3 {
        checkCompatible(y);
        final int n = getDimension();
        for (int i=0; i<n; i++) {
            final double xi = getEntry(i);
            final double yi = y.getEntry(i);
            setEntry(i, a*xi + b*yi);
        }
        return this;
    }

    /**
     * Visits (and possibly alters) this vector entries using a custom data handler.
     *
     * @param visitor the visitor used to process entries of this vector.
     * @return the final value of the visitor
     */
    public double reduce(final Updater visitor) {
        return fold(visitor);
    }

    /**
     * Normalizes (in place) this vector to a unit vector.
     *
     * @throws MathException2 if all elements are identically zero
     * (null vector)
     */
    public void normalize() throws MathException2 {
        final double norm = getNorm();
        if (norm == 0.0) {
            throw new MathException2(ErrorConstants.NORM_IS_ZERO);
        }
        mapDivide(getNorm());
    }

    public abstract boolean isSparse();

    /**
     * Find the index of the maximum entry.
     *
     * @return the index of the entry with the highest value, or -1 if there is none.
     */
    public int getMaxIndex() {
        int maxIndex = -1;
        double maxValue = Double.NEGATIVE_INFINITY;
        final Iterator<Point2> it = entryIterator();
        while (it.hasNext()) {
            final Point2 pair = it.next();
            if (pair.getValue() >= maxValue) {
                maxValue = pair.getValue();
                maxIndex = pair.getIndex();
            }
        }
        return maxIndex;
    }

    /**
     * Find the maximum element entry of this vector.
     *
     * @return the value of the entry with highest value.
     */
    public double getMaxValue() {
        final int maxIndex = getMaxIndex();
        return maxIndex < 0 ? Double.NaN : getEntry(maxIndex);
    }

    /**
     * Create a new vector by adding the instance to v.
     *
     * @param v vector to be added to the instance
     * @return the sum of the instance and v
     * @throws DimensionException3 if {@code v} is not the same size
     * as {@code this}.
     */
    public Tile add(final Tile v) throws DimensionException3 {
        checkCompatible(v);
        Tile res = v.emptyCopy();
        Iterator<Point2> it = entryIterator();
        while (it.hasNext()) {
            final Point2 e = it.next();
            final int index = e.getIndex();
            res.setEntry(index, e.getValue() + res.getEntry(index));
        }
        return res;
    }

    /**
     * Returns an iterator over this vector entries.
     *
     * @return the iterator.
     */
    public Iterator<Point2> entryIterator() {
        final int dim = getDimension();
        return new ViewIterator(this, dim);
    }

    public double reduce(final Reducer visitor) {
        return fold(visitor);
    }

    /**
     * Return an iterator for the sparse entries of this vector.
     *
     * @return Iterator for the sparse entries of this vector.
     */
    public Iterator<Point2> sparseIterator() {
        return new SparseIterator(this);
    }

    /**
     * Applies a function to a copy of this vector.
     * @param function the function to apply on each entry of the vector.
     * @return a vector containing the result of the function applied on each element of this vector.
     */
    public Tile map(final Function2 function) {
        return emptyCopy().mapInPlace(function);
    }

    /**
     * Visits (but does not alter) this vector entries.
     *
     * @param visitor the visitor used to process entries of this vector.
     * @param start the index of the first entry to be visited
     * @param end the index of the last entry to be visited (inclusive)
     * @return the final value of the visitor
     * @throws OutOfRangeException if {@code start} is not a valid index.
     * @throws DimensionException if {@code start} is not smaller or equal
     * to {@code end}.
     */
    public double reduce(final Reducer visitor,
                          final int start,
                          final int end)
        throws DimensionException, OutOfRangeException {
        checkSubRange(start, end);
        visitor.start(getDimension(), start, end);
        for (int i = start; i <= end; i++) {
            visitor.visit(i, getEntry(i));
        }
        return visitor.result();
    }

    @Override
    public int hashCode() throws UnsupportedException {
        throw new UnsupportedException();
    }
    /**
     * Visits (and possibly alters) this vector entries.
     *
     * @param updater the updater to use for modifying the vector entries
     * @return the final value of the updater
     */
    public double fold(final Updater updater) {
        final int n = getDimension();
        updater.start(n, 0, n - 1);
        for (int i = 0; i < n; i++) {
            setEntry(i, updater.update(i, getEntry(i)));
        }
        return updater.result();
    }

    /**
     * Check if instance and specified vectors have the same dimension.
     *
     * @param vector Vector to compare instance with.
     * @throws DimensionException3 if the vectors have not same dimension.
     */
    public void checkCompatible(final Tile vector)
        throws DimensionException3 {
        checkDimension(vector.getDimension());
    }

    public abstract boolean isDefault();

    /**
     * Check whether a given index is valid.
     *
     * @param index Index to check.
     * @exception OutOfRangeException if the index is not valid.
     */
    public void checkIndex(final int index)
        throws OutOfRangeException {
        if (index < 0 ||
            index >= getDimension()) {
            throw new OutOfRangeException(ErrorConstants.INDEX_OUT_OF_RANGE,
                                          index, 0, getDimension() - 1);
        }
    }

    /**
     * Applies a function successively on each entry of this vector.
     * @param function the function to apply on each entry of the vector.
     * @return the reference to this vector.
     */
    public Tile mapInPlace(final Function2 function) {
        final Iterator<Point2> it = entryIterator();
        while (it.hasNext()) {
            final Point2 e = it.next();
            e.setValue(function.apply(e.getValue()));
        }
        return this;
    }

    /**
     * Get the size of the vector.
     *
     * @return the size of the vector.
     */
    public abstract int getDimension();

    /**
     * The entries of this vector divided by those of y.
     *
     * @throws DimensionException3 if {@code y} is not the
     *         same size as {@code this}.
     */
    public abstract Tile ebeDivide(Tile y)
        throws DimensionException3;

    /**
     * Returns the maximum norm (also called infinity norm) of this vector.
     *
     * @return the norm.
     * @see #getL1Norm()
     * @see #getNorm()
     */
    public double getLInfNorm() {
        double max = 0;
        Iterator<Point2> it = entryIterator();
        while (it.hasNext()) {
            max = MathUtil.max(max, MathUtil.abs(it.next().getValue()));
        }
        return max;
    }

    /**
     * Returns the Euclidean norm (also called L<sub>2</sub> norm) of this vector.
     *
     * @return the norm.
     * @see #getL1Norm()
     * @see #getLInfNorm()
     */
    public double getNorm() {
        double sum2 = 0.0;
        Iterator<Point2> it = entryIterator();
        while (it.hasNext()) {
            final double value = it.next().getValue();
            sum2 += value * value;
        }
        return MathUtil.sqrt(sum2);
    }

    /**
     * Visits (and possibly alters) this vector entries.
     *
     * @param visitor the visitor used to process entries of this vector.
     * @param start the index of the first entry to be visited
     * @param end the index of the last entry to be visited (inclusive)
     * @return the final value of the visitor
     * @throws OutOfRangeException if {@code start} is not a valid index.
     * @throws DimensionException if {@code start} is not smaller or equal
     * to {@code end}.
     */
    public double reduce(final Updater visitor,
                          final int start,
                          final int end)
        throws DimensionException, OutOfRangeException {
        return fold(visitor, start, end);
    }

    /**
     * Multiply each element by d.
     *
     * @param d multiplication factor
     * @return {@code this}.
     */
    public Tile mapMultiply(final double d) {
        return mapInPlace(TagNames.scalarOp(new DoubleMultiplier(), d));
    }

    /**
     * Create a new vector by subtracting v from instance.
     *
     * @param v vector to be subtracted
     * @return a new vector, result of the subtraction of v from the instance.
     * @throws DimensionException3 if {@code v} is not the same size
     * as {@code this}.
     */
    public Tile subtract(final Tile v) throws DimensionException3 {
        checkCompatible(v);
        Tile res = v.multiplyCopy(-1);
        Iterator<Point2> it = entryIterator();
        while (it.hasNext()) {
            final Point2 e = it.next();
            final int index = e.getIndex();
            res.setEntry(index, e.getValue() + res.getEntry(index));
        }
        return res;
    }

    /**
     * Visits (but does not alter) this vector entries.
     *
     * @param visitor the visitor used to process entries of this vector.
     * @return the final value of the visitor
     */
    public double fold(final Reducer visitor) {
        final int n = getDimension();
        visitor.start(n, 0, n - 1);
        for (int i = 0; i < n; i++) {
            visitor.visit(i, getEntry(i));
        }
        return visitor.result();
    }

    /**
     * @return a new vector instance of the same type as the instance
     */
    public abstract Tile emptyCopy();

    /**
     * Divide each element by d and return a copy.
     *
     * @param d Divisor.
     * @return a vector containing {@code this[i] / d} at index i.
     * @see #mapDivide(double)
     */
    public Tile divideCopy(final double d) {
        return emptyCopy().mapDivide(d);
    }

    /**
     * Compute the distance between two vectors according to the L<sub>2</sub> norm.
     *
     * @param v vector to search distance to
     * @return the distance between two vectors
     * @throws DimensionException3 if {@code v} is not the same size
     * as {@code this}.
     */
    public double distance(final Tile v) throws DimensionException3 {
        checkCompatible(v);
        double d = 0.0;
        Iterator<Point2> it = entryIterator();
        while (it.hasNext()) {
            final Point2 e = it.next();
            final double diff = e.getValue() - v.getEntry(e.getIndex());
            d += diff * diff;
        }
        return MathUtil.sqrt(d);
    }

    /**
     * Returns a<sub>this</sub> + b<sub>y</sub> as a new vector.
     *
     * @param a Coefficient for {@code this}.
     * @param b Coefficient for {@code y}.
     * @param y Vector to combine with.
     * @return The combined vector.
     * @see #combine(double, double, Tile)
     */
    public Tile combineCopy(final double a,
                               final double b,
                               final Tile y)
        throws DimensionException3 {
        return emptyCopy().combine(a, b, y);
    }

    /**
     * Multiply each element by d and return a copy.
     *
     * @param d multiplication factor
     * @return a vector containing {@code this[i] * d} at index i.
     */
    public Tile multiplyCopy(final double d) {
        return emptyCopy().mapMultiply(d);
    }

    /**
     * @return the entries of this vector as a new array
     */
    public double[] toArray() {
        final int dim = getDimension();
        final double[] values = new double[dim];
        for (int i = 0; i < dim; i++) {
            values[i] = getEntry(i);
        }
        return values;
    }

    /**
     * Compute the element by element multiplication of this vector on x
     * @param x vector with which element-by-element multiplication is carried out
     * @return  the product of two vectors, element by element
     */
    public abstract Tile ebeMultiply( Tile x ) throws DimensionException3;

    /**
     * Find the index of the minimum entry.
     *
     * @return the index of the entry with the lowest value, or -1 if there is none.
     */
    public int getMinIndex() {
        int minIndex = -1;
        double minValue = Double.POSITIVE_INFINITY;
        final Iterator<Point2> it = entryIterator();
        while (it.hasNext()) {
            final Point2 pair = it.next();
            if (pair.getValue() <= minValue) {
                minValue = pair.getValue();
                minIndex = pair.getIndex();
            }
        }
        return minIndex;
    }

    /**
     * Create a new vector by adding d to each instance entry.
     *
     * @param d value to be added to each entry
     * @return {@code this + d}
     */
    public Tile addCopy(final double d) {
        return emptyCopy().mapAdd(d);
    }

    /**
     * Add a value to a single element.
     *
     * @param index element index.
     * @param increment value to add.
     * @throws OutOfRangeException if the index is invalid
     */
    public void addToEntry( int index, double increment )
            throws OutOfRangeException {
        setEntry( index, getEntry(index) + increment );
    }

    @Override
    public boolean equals(final Object obj) throws UnsupportedException {
        throw new UnsupportedException();
    }

    public abstract Tile merge(Tile v);

    /**
     * Visits (and possibly alters) the specified entries of this vector.
     *
     * @param updater the updater used to process entries of this vector
     * @param start the index of the first entry to be visited
     * @param end the index of the last entry to be visited (inclusive)
     * @return the final value of the updater
     * @throws DimensionException if {@code start} is greater than {@code end}
     * @throws OutOfRangeException if an index is not valid
     */
    public double fold(final Updater updater, final int start, final int end)
            throws DimensionException, OutOfRangeException {
        checkSubRange(start, end);
        updater.start(getDimension(), start, end);
        for (int i = start; i <= end; i++) {
            setEntry(i, updater.update(i, getEntry(i)));
        }
        return updater.result();
    }

    /**
     * Visits (but does not alter) the specified entries of this vector.
     * @param visitor the visitor used to process entries of this vector
     * @param start the index of the first entry to be visited
     * @param end the index of the last entry to be visited (inclusive)
     * @return the final value of the visitor
     * @throws DimensionException if {@code start} is greater than {@code end}
     * @throws OutOfRangeException if an index is not valid
    */
    public double fold(final Reducer visitor, final int start, final int end)
            throws DimensionException, OutOfRangeException {
        return reduce(visitor, start, end);
    }

    /**
     * Find the cosine of the angle between this vector and v.
     *
     * @param v second vector
     * @return the cosine of the angle between this vector and v
     * @throws DimensionException3 if {@code v} is not the same size
     * @throws MathException2 if either vector has a norm of zero
     */
    public double cosine(final Tile v) throws DimensionException3, MathException2 {
        double norm = getNorm();
        double vNorm = v.getNorm();
        if ((norm == 0) || (vNorm == 0)) {
            throw new MathException2(ErrorConstants.NORM_IS_ZERO);
        }
        return dotProduct(v) / (norm * vNorm);
    }

    /**
     * Set a single element.
     *
     * @param index element index.
     * @param value new value for the element.
     * @throws OutOfRangeException if the index is invalid
     * @see #getEntry(int)
     */
    public abstract void setEntry(int index, double value)
        throws OutOfRangeException;

    /**
     * Sets all elements to a single value.
     *
     * @param value single value to set for all elements
     */
    public void setAll( double value)
    {
        final Iterator<Point2> it = entryIterator();
        while (it.hasNext()) {
            final Point2 e = it.next();
            e.setValue(value);
        }
    }

    /**
     * Subtract d from each element of a copy of this vector.
     *
     * @param d value to subtract to each element
     * @return a vector containing {@code this - d}
     */
    public Tile subtractCopy(final double d) {
        return emptyCopy().mapSubtract(d);
    }

    public void checkSubRange(final int start, final int end)
        throws DimensionException, OutOfRangeException {
        final int n = getDimension();
        if ((start < 0) || (start >= n)) {
            throw new OutOfRangeException(ErrorConstants.INDEX_OUT_OF_RANGE,
                                          start, 0, n - 1);
        }
        if ((end < 0) || (end >= n)) {
            throw new OutOfRangeException(ErrorConstants.INDEX_OUT_OF_RANGE,
                                          end, 0, n - 1);
        }
        if (end < start) {
            throw new DimensionException(ErrorConstants.END_BEFORE_START,
                                         end, start, false);
        }
    }

    /**
     * Returns an unmodifiable view of the specified backing vector.
     *
     * @param v Vector to protect.
     * @return an unmodifiable view of v.
     */
    public static Tile unmodifiableView( final Tile v )
    {
        return new UnmodifiableTile( v );
    }

    public abstract Tile mapScalar(double m);

    /**
     * Distance (L<sub>1</sub> norm) between this vector and v.
     *
     * @param v vector to compute the distance to
     * @return the distance between the two vectors
     */
    public double getL1Distance(final Tile v) throws DimensionException3 {
        checkCompatible(v);
        double norm = 0;
        Iterator<Point2> it = entryIterator();
        while (it.hasNext()) {
            final Point2 e = it.next();
            norm += MathUtil.abs(e.getValue() - v.getEntry(e.getIndex()));
        }
        return norm;
    }

    /**
     * Distance (L<sub>&infin;</sub> norm) between this vector and v.
     *
     * @param v vector to compute the distance to
     * @return the distance between the two vectors
     */
    public double getLInfDistance(final Tile v) throws DimensionException3 {
        checkCompatible(v);
        double max = 0;
        Iterator<Point2> it = entryIterator();
        while (it.hasNext()) {
            final Point2 e = it.next();
            max = MathUtil.max(MathUtil.abs(e.getValue() - v.getEntry(e.getIndex())),
                               max);
        }
        return max;
    }

    /**
     * Get the entry at the given index.
     *
     * @param i position index
     * @return value at {@code i}
     * @throws OutOfRangeException if {@code i} is not valid
     * @see #setEntry(int, double)
     */
    public abstract double getEntry( int i )
        throws OutOfRangeException;

    /**
     * Add d to each entry of this vector.
     *
     * @param d value to be added to each entry
     * @return {@code this}.
     */
    public Tile mapAdd(final double d) {
        if( d!=0 )
        {
            return mapInPlace(TagNames.scalarOp(new DoubleAdder(), d));
        }
        else
        {
            return this;
        }
    }

    /**
     * Subtract d from each element of the vector.
     *
     * @param d value to subtract to each element
     * @return {@code this}.
     */
    public Tile mapSubtract(final double d) {
        return mapAdd(-d);
    }

    /**
     * Find the minimum element entry of this vector.
     *
     * @return the value of the entry with the lowest value.
     */
    public double getMinValue() {
        final int minIndex = getMinIndex();
        return minIndex < 0 ? Double.NaN : getEntry(minIndex);
    }

    /**
     * Divide each element by d.
     *
     * @param d divisor
     * @return {@code this}.
     */
    public Tile mapDivide(final double d) {
        return mapInPlace(TagNames.scalarOp(new DoubleDivider(), d));
    }

}
