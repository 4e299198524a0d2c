/*
 * Holds a grid of doubles with one row array per entry, whose column count follows the length of
 * the inherited currentState array. It is serialized after the base header as a row count followed
 * by rows × columns doubles. Copying and reading both clear owner; only setData links one.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public abstract class AbstractDoubleGrid extends DataRecordBase {

    public QuadratureBase owner;
    public double[][] values;

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        this.writeHeader(out);
        // The column count is never written; it comes from currentState, so readHeader must
        // restore a state of the same length before the doubles can be read back. -1 marks a
        // missing state.
        int columns = this.currentState == null ? -1 : this.currentState.length;
        int rows = this.values == null ? -1 : this.values.length;
        // For example, 3 rows of 4 columns write the int 3 and then 12 doubles; a null grid writes
        // -1 and no doubles.
        out.writeInt(rows);

        for (int row = 0; row < rows; ++row) {
            for (int col = 0; col < columns; ++col) {
                out.writeDouble(this.values[row][col]);
            }
        }

    }

    public AbstractDoubleGrid(AbstractDoubleGrid source) {
        super(source);
        if (source.currentState != null) {
            // super(source) has already set this.currentState, so its length gives the column
            // count; each row gets a fresh array, so the copy shares no row with the source.
            int columns = this.currentState.length;
            this.values = new double[source.values.length][];

            for (int row = 0; row < source.values.length; ++row) {
                this.values[row] = new double[columns];
                System.arraycopy(source.values[row], 0, this.values[row], 0, columns);
            }
        } else {
            this.values = null;
        }

        this.owner = null;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // readHeader runs first because it restores currentState, which sets the column count; the
        // scalar it returns is held until the grid exists.
        double storedScalar = this.readHeader(in);
        int columns = this.currentState == null ? -1 : this.currentState.length;
        int rows = in.readInt();
        this.values = rows < 0 ? null : new double[rows][];

        for (int row = 0; row < rows; ++row) {
            // With no state, each row stays null and no doubles are read, which matches a writer
            // that wrote none.
            this.values[row] = columns < 0 ? null : new double[columns];

            for (int col = 0; col < columns; ++col) {
                this.values[row][col] = in.readDouble();
            }
        }

        this.owner = null;
        if (this.currentState != null) {
            this.applyScalar(storedScalar);
        } else {
            super.scalar = storedScalar;
        }

    }

    /**
     * The axis is set first, honouring the recompute flag; the given values array is then kept by
     * reference, so later changes by the caller show in this grid.
     */
    public void setData(QuadratureBase owner, double[] axis, double[][] values, boolean recompute) {
        this.setAxis(axis, recompute);
        this.values = values;
        this.owner = owner;
    }

    public AbstractDoubleGrid() {
        this.values = null;
        this.owner = null;
    }
}
