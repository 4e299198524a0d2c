/*
 * Stores only nonzero matrix entries in a Messages map keyed by row × columns + column; each write
 * path removes a key when its value becomes exactly 0.0, so iterating the map visits only nonzero
 * entries. Arithmetic with another SparseMatrix walks those stored entries; any other Matrix is
 * detected by a failing cast and handed to a dense or inherited path. Keys decode back to
 * coordinates by division and remainder by the column count.
 */
package unnamed;

import java.io.Serializable;

/**
 * <p>
 * 特定于 {@link Matrix} 接口的非密集矩阵实现。
 * </p>
 */
public class SparseMatrix extends AbstractMatrix implements Closeable2, Serializable {

    /** 序列化标识。 */
    private static final long serialVersionUID = -5962461716457143437L;

    /** number of rows */
    private final int rows;

    /** number of columns */
    private final int columns;

    /** storage for entries (combines matrix indices via {@link #index} method) */
    private final Messages data;

    /**
     * Creates a matrix with the supplied dimensions.
     * @param rowDimension number of rows in the matrix
     * @param columnDimension number of columns in the matrix
     */
    public SparseMatrix(final int rowDimension, 
                        final int columnDimension) {
        super(rowDimension, columnDimension);
        this.rows = rowDimension;
        this.columns = columnDimension;
        // The map is built with 0.0; getEntry and the arithmetic read keys that may never have
        // been put, so an absent key stands for a zero entry.
        this.data = new Messages(0.0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SparseMatrix createMatrix(final int rowDimension, 
                                     final int columnDimension) throws IllegalArgumentException {
        return new SparseMatrix(rowDimension, columnDimension);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SparseMatrix copy() {
        return new SparseMatrix(this);
    }

    /**
     * 将当前矩阵乘以矩阵<code>m</code>。<br/>
     * 如果<code>m</code>是 {@link SparseMatrix}，使用 {@link #multiply(SparseMatrix)}。
     * @param m 被乘的矩阵
     * @return <code>this</code>和<code>m</code>的乘积
     */
    @Override
    public Matrix multiplyMatrix(final Matrix m) throws IllegalArgumentException {
        try {
            // A non-sparse argument makes the cast throw ClassCastException, and the catch block
            // runs the general multiplication instead.
            return multiply((SparseMatrix) m);
        } catch (ClassCastException ex) {
            // 不是稀疏矩阵
            MatrixUtils.checkMultiplicable(this, m);
            final int nRows = m.getColumnCount();
            final DenseMatrix res = new DenseMatrix(this.rows, nRows);
            final EntryIterator iter = this.data.iterator();
            int row;
            int col;
            double value;
            // Only stored nonzeros are visited: each value at (row, col) adds value × m(col, i)
            // into result row `row` for every column i of m, so cost grows with nonzeros times m's
            // column count.
            while (iter.hasNext()) {
                iter.advance();
                value = iter.getValue();
                row = iter.getKey() / this.columns;
                col = iter.getKey() % this.columns;
                for (int i = 0; i < nRows; i++) {
                    res.addToEntry(row, i, value * m.getEntry(col, i));
                }
            }
            return res;
        }
    }

    /**
     * 如果<code>m</code> 是一个稀疏矩阵，优化的{@link #multiplyMatrix(Matrix)}版本。
     * @param m 被乘的矩阵
     * @return <code>this</code>和<code>m</code>的乘积
     */
    public SparseMatrix multiply(final SparseMatrix m) throws IllegalArgumentException {
        MatrixUtils.checkMultiplicable(this, m);
        final int nRows = m.getColumnCount();
        final SparseMatrix res = new SparseMatrix(this.rows, nRows);
        final EntryIterator iter = this.data.iterator();
        int row;
        int col;
        double value;
        int idx1;
        int idx2;
        while (iter.hasNext()) {
            iter.advance();
            value = iter.getValue();
            row = iter.getKey() / this.columns;
            col = iter.getKey() % this.columns;
            for (int i = 0; i < nRows; i++) {
                idx1 = m.index(col, i);
                // Pairs are skipped unless m stores an entry at (col, i), so only products of two
                // nonzeros are accumulated.
                if (m.data.contains(idx1)) {
                    idx2 = res.index(row, i);
                    final double sum = res.data.get(idx2) + value * m.data.get(idx1);
                    // A running sum that cancels to exactly 0.0 is removed rather than stored,
                    // keeping the nonzero-only rule for the result.
                    if (sum == 0.0) {
                        res.data.remove(idx2);
                    } else {
                        res.data.put(idx2, sum);
                    }
                }
            }
        }
        return res;
    }

    /**
     * 从当前矩阵里减去矩阵<code>m</code>。<br/>
     * 如果<code>m</code>是 {@link SparseMatrix}，使用 {@link #subtract(SparseMatrix)}。
     * @param m 被减去的矩阵。
     * @return <code>this</code>和<code>m</code>矩阵的减法结果。
     */
    @Override
    public SparseMatrix subtractMatrix(final Matrix m)
            throws IllegalArgumentException {
        try {
            // Same cast-and-fall-back scheme as multiplyMatrix; the inherited result is cast back
            // to SparseMatrix.
            return subtract((SparseMatrix) m);
        } catch (ClassCastException ex) {
            // not a sparse matrix
            return (SparseMatrix) super.subtractMatrix(m);
        }
    }

    /**
     * 如果<code>m</code> 是稀疏矩阵，优化{@link #addMatrix(Matrix)}版本。
     * @param m 被加上的矩阵。
     * @return <code>this</code>和<code>m</code>矩阵的和
     */
    public SparseMatrix add(final SparseMatrix m) throws IllegalArgumentException {
        MatrixUtils.checkSameDimensions(this, m);
        final SparseMatrix res = new SparseMatrix(this);
        final EntryIterator iter = m.data.iterator();
        int row;
        int col;
        while (iter.hasNext()) {
            iter.advance();
            row = iter.getKey() / this.columns;
            // key − row × columns equals key % columns; e.g. 3 columns and key 7 give row 2,
            // column 1. setEntry then drops any sum that reaches zero.
            col = iter.getKey() - row * this.columns;
            res.setEntry(row, col, getEntry(row, col) + iter.getValue());
        }
        return res;
    }

    /**
     * 将矩阵<code>m</code>加到当前矩阵上。<br/>
     * 如果<code>m</code>是 {@link SparseMatrix}，使用 {@link #add(SparseMatrix)}。
     * @param m 被加上的矩阵。
     * @return <code>this</code>和<code>m</code>矩阵的和
     */
    @Override
    public SparseMatrix addMatrix(final Matrix m)
            throws IllegalArgumentException {
        try {
            return add((SparseMatrix) m);
        } catch (ClassCastException ex) {
            // not a sparse matrix
            return (SparseMatrix) super.addMatrix(m);
        }
    }

    /**
     * 如果<code>m</code> 是稀疏矩阵，优化{@link #subtractMatrix(Matrix)}版本。
     * @param m 被减去的矩阵。
     * @return <code>this</code>和<code>m</code>矩阵的减法结果。
     */
    public SparseMatrix subtract(SparseMatrix m)
            throws IllegalArgumentException {
        MatrixUtils.checkSameDimensions(this, m);
        final SparseMatrix res = new SparseMatrix(this);
        final EntryIterator iter = m.data.iterator();
        int row;
        int col;
        while (iter.hasNext()) {
            iter.advance();
            row = iter.getKey() / this.columns;
            col = iter.getKey() - row * this.columns;
            res.setEntry(row, col, getEntry(row, col) - iter.getValue());
        }
        return res;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getEntry(final int row, final int column)
            throws MatrixException {
        MatrixUtils.checkRowIndex(this, row);
        MatrixUtils.checkColumnIndex(this, column);
        return this.data.get(index(row, column));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEntry(final int row, final int column, final double value)
            throws MatrixException {
        MatrixUtils.checkRowIndex(this, row);
        MatrixUtils.checkColumnIndex(this, column);
        // Writing exactly 0.0 deletes the key instead of storing it, which is what keeps iteration
        // limited to nonzeros.
        if (value == 0.0d) {
            this.data.remove(index(row, column));
        } else {
            this.data.put(index(row, column), value);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addToEntry(final int row, final int column, final double increment)
            throws MatrixException {
        MatrixUtils.checkRowIndex(this, row);
        MatrixUtils.checkColumnIndex(this, column);
        final int key = index(row, column);
        // An absent key reads as 0.0, so adding 5 to an empty cell stores 5, and adding −2 to a
        // stored 2 removes the key.
        final double value = this.data.get(key) + increment;
        if (value == 0.0d) {
            this.data.remove(key);
        } else {
            this.data.put(key, value);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void multiplyEntry(final int row, final int column, final double factor)
            throws MatrixException {
        MatrixUtils.checkRowIndex(this, row);
        MatrixUtils.checkColumnIndex(this, column);
        final int key = index(row, column);
        // A factor of 0 removes the entry, and an absent entry stays absent whatever the factor.
        final double value = this.data.get(key) * factor;
        if (value == 0.0d) {
            this.data.remove(key);
        } else {
            this.data.put(key, value);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getRowCount() {
        return this.rows;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getColumnCount() {
        return this.columns;
    }

    /**
     * 拷贝构造函数
     * @param m 原矩阵
     */
    public SparseMatrix(SparseMatrix m) {
        this.rows = m.rows;
        this.columns = m.columns;
        // The copy gets a new Messages built from m.data rather than sharing m's field, so later
        // writes to it do not go through m's map.
        this.data = new Messages(m.data);
    }
    
    /**
     * 计算一个项索引。 指数小于
     * {@code rows * columns}。
     * 
     * @param row 行索引
     * @param column 列索引
     * @return the index
     */
    private int index(final int row, final int column) {
        // Row-major key; e.g. 3 columns: (2, 1) → 7. Keys are ints, so the scheme relies on rows ×
        // columns fitting in an int.
        return row * this.columns + column;
    }
}
