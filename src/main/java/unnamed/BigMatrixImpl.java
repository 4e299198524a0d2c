/*
 * Holds BigDecimal entries given as BigDecimal, double or String rows; every constructor reaches
 * the shape check, so a matrix has at least one entry and equal row lengths.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Arrays;

/** A {@link BigMatrix} that keeps its entries in a two-dimensional array. */
public class BigMatrixImpl implements BigMatrix {

	public static final BigDecimal ZERO = BigDecimal.ZERO;

	public static final BigDecimal ONE = BigDecimal.ONE;

	private final BigDecimal[][] data;

	public BigMatrixImpl(final BigDecimal[][] d, final boolean copyArray) {
		checkRows(d);
		// Cloning each row keeps later changes to d out of this matrix; without the copy, d itself
		// is shared.
		if (copyArray) {
			data = new BigDecimal[d.length][];
			for (int i = 0; i < d.length; i++) {
				data[i] = d[i].clone();
			}
		} else {
			data = d;
		}
	}

	public BigMatrixImpl(final BigDecimal[][] d) {
		this(d, true);
	}

	public BigMatrixImpl(final double[][] d) {
		// Each double becomes its exact binary value, and the fresh arrays need no copy.
		this(Arrays.stream(d).map(row -> Arrays.stream(row).mapToObj(BigDecimal::new).toArray(BigDecimal[]::new))
				.toArray(BigDecimal[][]::new), false);
	}

	public BigMatrixImpl(final String[][] d) {
		this(Arrays.stream(d).map(row -> Arrays.stream(row).map(BigDecimal::new).toArray(BigDecimal[]::new))
				.toArray(BigDecimal[][]::new), false);
	}

	private static void checkRows(final BigDecimal[][] d) {
		if (d.length == 0 || d[0].length == 0) {
			throw ExceptionFactory.create(d.length == 0 ? ErrorKeys.EMPTY_ROW_DATA : ErrorKeys.EMPTY_COLUMN_DATA);
		}
		for (final BigDecimal[] row : d) {
			// For example, {{1,2},{3}} fails here with 2 and 1.
			if (row.length != d[0].length) {
				throw ExceptionFactory.create(ErrorKeys.ROW_LENGTH_MISMATCH, d[0].length, row.length);
			}
		}
	}
}
