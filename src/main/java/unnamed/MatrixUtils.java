package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;

public class MatrixUtils {
   
   
   /**
    * Creates a column {@link BigMatrix} using the data from the input array.
    * @param v the input data
    * @return the data in a column BigMatrix
    */
   @Deprecated
   public static BigMatrix createBigColumn(final double[] v){
       final int nRows = v.length;
       final BigDecimal d[][] = new BigDecimal[nRows][1];
       for (int row = 0; row < nRows; row++) {
           final BigDecimal[] dRow = d[row];
           dRow[0] = new BigDecimal(v[row]);
       }
       return new BigMatrixImpl(d, false);
   }
   
   public static Matrix createMatrix(final int rows, final int columns) {
     return (rows * columns) <= 4096 ?
         new DenseMatrix3(rows, columns) : new SparseRealMatrix(rows, columns);
 }

   /**
    * Creates a 1-row {@link Matrix} holding the given data.
    * @param data the row data
    * @return a 1-row Matrix
    */
   public static Matrix createRowVector(final double[] data) {
     final int nCols = data.length;
     final Matrix out = createMatrix(1, nCols);
     for (int col = 0; col < nCols; col++) {
         out.setEntry(0, col, data[col]);
     }
     return out;
 }
   public static<T extends FieldElement<T>> Grid<T> createFieldMatrixFromRows(T[][] d) {
     return (d.length * d[0].length) <= 4096 ?
         new ArrayFieldMatrix<T>(d) : new SparseFieldMatrix<T>(d);
 }

   /**
    * Creates a column {@link Matrix} using the data from the input array.
    *
    * @param data the input data
    * @return a 1-column Matrix
    */
   public static Matrix createColumnVector(double[] data) {
     final int nRows = data.length;
       final Matrix ret = createMatrix(nRows, 1);
       for (int row = 0; row < nRows; row++) {
           ret.setEntry(row, 0, data[row]);
       }
       return ret;
}
   /**
    * Creates a new {@link BigMatrix}
    *
    * @param data nRows x nCol array of data - as strings parseable into BigDecimal format
    * @return a new BigMatrix based on the input data
    */
   @Deprecated
   public static BigMatrix createBigMatrixFromStrings(String[][] data) {
       return new BigMatrixImpl(data);
   }
   public static<T extends FieldElement<T>> FieldVector<T> createFieldVector(T[] d) {
     return new ArrayFieldVector<T>(d, true);
 }

   public static Matrix createIdentity(int size){
     Matrix matrix = createMatrix(size, size);
     for(int i = 0; i < size; i++){
       matrix.setEntry(i, i, 1);
     }
     return matrix;
   }

   /**
    * Creates a {@link BigMatrix} with rowData in row 0.
    *
    * @param rowData single dimension array representing a single row
    * @return 1-row BigMatrix containing rowData
    * @throws NullPointerException if rowData is null
    */
   @Deprecated
   public static BigMatrix createBigRowFromValues(BigDecimal rowData[])  {
       final int nCols = rowData.length;
       final BigDecimal d[][] = new BigDecimal[1][nCols];
       System.arraycopy(rowData,0,d[0],0,nCols);

       return new BigMatrixImpl(d, false);
   }

   /** Default constructor.  Prevents instantiation. */
   private MatrixUtils()  {
       super();
   }

   /**
    * Converts a field matrix into a {@link DenseMatrix3} by walking it with a builder.
    * @param complex the matrix to convert
    * @return the converted matrix
    */
   public static DenseMatrix3 toRealMatrix2(final Grid<Complex> complex) {
   final DenseMatrixBuilder out = new DenseMatrixBuilder();
   complex.visit(out);
   return out.getMatrix();
}

   /**
    * Creates a {@link BigMatrix} using the data from the input 2-dimensional array.
    *
    * @param data the input 2-dimensional array of data
    * @return a new BigMatrix containing the input data
    */
   @Deprecated
   public static BigMatrix createBigMatrix(final double[][] data) {
       return new BigMatrixImpl(data);
   }
   public static Matrix createDiagonal(double[] data) {
     Matrix matrix = createMatrix(data.length, data.length);
     for(int i = 0; i < data.length; i++){
       matrix.setEntry(i, i, data[i]);
     }
     return matrix;
   }

   /**
    * Write a Vector2 to an ObjectOutputStream.  This is used in
    * custom serialization of other objects related to vectors.
    *
    * @param v the vector to write
    * @param out the target stream
    * @exception IOException if an I/O error occurs
    */
   public static void writeVector(Vector2 v, ObjectOutputStream out)
       throws IOException {
       final int n = v.getDimension();
       out.writeInt(n);
       for (int i = 0; i < n; i++) {
           out.writeDouble(v.getEntry(i));
       }
   }
   /**
    * Check if matrices are multiplication compatible
    * @param left Left matrix
    * @param right Right matrix
    * @throws IllegalArgumentException if matrices are not multiplication compatible
    */
   public static void checkMultiplicable(AnyMatrix left, AnyMatrix right)
           throws IllegalArgumentException {

       if (left.getColumnDimension() != right.getRowDimension()) {
           throw ExceptionFactory.create(ErrorKeys.NOT_MULTIPLICATION_COMPATIBLE,
                   left.getRowDimension(), left.getColumnDimension(),
                   right.getRowDimension(), right.getColumnDimension());
       }
   }
   /**
    * Creates a {@link BigMatrix} representation of the input array.
    *
    * @param rowData the input array
    * @return 1-row BigMatrix containing the values in rowData
    * @throws NullPointerException <code>if rowData</code> is null
    */
   @Deprecated
   public static BigMatrix createBigRowFromDoubles(double[] rowData) {
       final int nCols = rowData.length;
       final BigDecimal d[][] = new BigDecimal[1][nCols];
       for (int im = 0; im < nCols; im++) {
           final BigDecimal[] dMi = d[0];
           dMi[im] = new BigDecimal(rowData[im]);
       }
       return new BigMatrixImpl(d, false);
   }
   public static<T extends FieldElement<T>> Grid<T> createFieldRowMatrix(T[] rowData) {
     final int nCols = rowData.length;
     if (nCols == 0) {
         throw ExceptionFactory.create(ErrorKeys.EMPTY_ROW_DATA);
     }
     final Grid<T> matrix = createFieldMatrix(rowData[0].getField(), 1, nCols);
     for (int col = 0; col < nCols; col++) {
         matrix.setEntry(0, col, rowData[col]);
     }
     return matrix;
 }

   /**
    * Creates a {@link BigMatrix} using the data from the input 2-dimensional array.
    *
    * @param d the input 2-dimensional array of data
    * @param copyArray whether the array is copied
    * @return a new BigMatrix containing the input array data
    */
   @Deprecated
   public static BigMatrix createBigMatrixWithCopy(BigDecimal[][] d,
                                                          boolean copyArray) {
       return new BigMatrixImpl(d, copyArray);
   }
   /**
    * Writes a Matrix to an ObjectOutputStream.  This is used in
    * custom serialization of other objects related to matrices.
    *
    * @param m the matrix to write
    * @param out the target stream
    * @exception IOException if an I/O error occurs
    */
   public static void writeMatrix(Matrix m, ObjectOutputStream out)
       throws IOException {
       final int nRows = m.getRowDimension();
       final int nCols = m.getColumnDimension();
       out.writeInt(nRows);
       out.writeInt(nCols);
       for (int i = 0; i < nRows; i++) {
           for (int j = 0; j < nCols; j++) {
               out.writeDouble(m.getEntry(i, j));
           }
       }
   }
   public static<T extends FieldElement<T>> Grid<T> createFieldMatrix(final ElementField<T> field,
         final int rows,
         final int columns) {
     return (rows * columns) <= 4096 ?
         new ArrayFieldMatrix<T>(field, rows, columns) : new SparseFieldMatrix<T>(field, rows, columns);
 }
   public static void checkSameDimensions(AnyMatrix left, AnyMatrix right)
   throws IllegalArgumentException {

if (left.getRowDimension() != right.getRowDimension() ||
       left.getColumnDimension() != right.getColumnDimension()) {
   throw ExceptionFactory.create(ErrorKeys.DIMENSIONS_NOT_SAME,
           left.getRowDimension(), left.getColumnDimension(),
           right.getRowDimension(), right.getColumnDimension());
}
   }
   /**
    * Creates a {@link BigMatrix} using the values in the input 2-dimensional array.
    *
    * @param values the input 2-dimensional array of BigDecimal values
    * @return a new BigMatrix containing the input array data
    */
   @Deprecated
   public static BigMatrix createBigMatrixFromValues(BigDecimal[][] values) {
       return new BigMatrixImpl(values);
   }
   /**
    * Check if submatrix ranges indices are valid.
    * Rows and columns are indicated counting from 0 to row dimension
    * @param matrix Matrix to check data
    * @param startRow  Initial row index
    * @param endRow    Final row index
    * @param startColumn Initial column index
    * @param endColumn Final column index
    * @throws DimensionException if the indices are invalid
    * @throws NullPointerException if matrix is null
    */
   public static void checkSubMatrixRange(AnyMatrix matrix, int startRow,
           int endRow, int startColumn, int endColumn) {

       checkRowIndex(matrix, startRow);
       checkRowIndex(matrix, endRow);
       if (endRow < startRow) {
           throw new DimensionException(
                   ErrorKeys.ROW_RANGE_REVERSED,
                   startRow, endRow);
       }
       checkColumnIndex(matrix, startColumn);
       checkColumnIndex(matrix, endColumn);

       if (endColumn < startColumn) {
           throw new DimensionException(
                   ErrorKeys.COLUMN_RANGE_REVERSED,
                   startColumn, endColumn);
       }
   }
   /**
    * Check if a column index is valid.
    *
    * @param m Matrix to check data
    * @param column Column index to check
    * @throws DimensionException if <code>column</code> is not valid
    */
   public static void checkColumnIndex(final AnyMatrix m, final int column)
       throws DimensionException {
       if (column < 0 || column >= m.getColumnDimension()) {
           throw new DimensionException(
                   ErrorKeys.COLUMN_INDEX_OUT_OF_RANGE,
                   column, 0, m.getColumnDimension() - 1);
       }
   }
   /**
    * Creates a {@link BigMatrix} identity matrix of dimension <code>dimension</code>.
    *
    * @return BigMatrix with ones on the diagonal and zeros elsewhere
    * @param dimension dimension of identity matrix to generate
    */
   @Deprecated
   public static BigMatrix createBigIdentity(final int dimension) {
       final BigDecimal d[][] = new BigDecimal[dimension][dimension];
       for (int row = 0; row < dimension; row++) {
           final BigDecimal[] dRow = d[row];
           Arrays.fill(dRow, BigMatrixImpl.ZERO);
           dRow[row] = BigMatrixImpl.ONE;
       }
       return new BigMatrixImpl(d, false);
   }
   /**
    * Creates a {@link BigMatrix} using the input array of string as only row data
    *
    * @param rowData array representing the single row of the new matrix
    * @return a 1-row matrix
    * @throws NullPointerException if rowData is null
    * @throws NumberFormatException if the strings in the array cannot be parsed into BigDecimals
    */
   @Deprecated
   public static BigMatrix createBigRowFromStrings(String rowData[]) {
       final int nCols = rowData.length;
       final BigDecimal d[][] = new BigDecimal[1][nCols];
       for (int col = 0; col < nCols; col++) {
           d[0][col] = new BigDecimal(rowData[col]);
       }
       return new BigMatrixImpl(d, false);
   }
   /**
    * Creates a {@link BigMatrix} using the input array as the only column
    *
    * @param columnData array representing the single column of the new matrix
    * @return 1-column matrix
    * @throws NullPointerException <code>if columnData</code> is null
    */
   @Deprecated
   public static BigMatrix createBigColumnFromValues(BigDecimal[] columnData) {
       final int nRows = columnData.length;
       final BigDecimal d[][] = new BigDecimal[nRows][1];
       for (int row = 0; row < nRows; row++) {
           d[row][0] = columnData[row];
       }
       return new BigMatrixImpl(d, false);
   }
   /**
    * Creates a field identity matrix of the given dimension.
    *
    * @param field the field supplying zero and one
    * @param dimension dimension of the identity matrix
    * @return matrix with ones on the diagonal and zeros elsewhere
    */
   public static<T extends FieldElement<T>> Grid<T> createFieldIdentity(final ElementField<T> field,
         final int dimension) {
     final T zero = field.getZero();
     final T one = field.getOne();
     @SuppressWarnings("unchecked")
     final T[][] d = (T[][]) Array.newInstance(zero.getClass(), dimension, dimension);
     for (int row = 0; row < dimension; row++) {
         final T[] dRow = d[row];
         Arrays.fill(dRow, zero);
         dRow[row] = one;
     }
     return new ArrayFieldMatrix<T>(d, false);
 }
   /**
    * Creates a {@link BigMatrix} using the input array as the only column
    *
    * @param columnData array representing the single column of the new matrix
    * @return 1-column matrix
    * @throws NullPointerException <code>if columnData</code> is null
    * @throws NumberFormatException if the strings in the array cannot be parsed into BigDecimals
    */
   @Deprecated
   public static BigMatrix createBigColumnFromStrings(String[] columnData) {
       final int nRows = columnData.length;
       final BigDecimal d[][] = new BigDecimal[nRows][1];
       for (int row = 0; row < nRows; row++) {
           d[row][0] = new BigDecimal(columnData[row]);
       }
       return new BigMatrixImpl(d, false);
   }

   /**
    * Reads the contents of a stream and sets a named field value in the
    * provided object with the result.
    * @param obj the object to write results to
    * @param fieldName the name of the field to set
    * @param in the source stream
    * @exception IOException if an I/O error occurs or the field cannot be set.
    */
   public static void readMatrixField(Object obj,
                                      String fieldName,
                                      ObjectInputStream in)
       throws ClassNotFoundException, IOException {
       try {
           int nRows = in.readInt();
           int nCols = in.readInt();
           double[][] data = new double[nRows][nCols];
           for (int i = 0; i < nRows; i++) {
               double[] dataI = data[i];
               for (int j = 0; j < nCols; j++) {
                   dataI[j] = in.readDouble();
               }
           }
           Matrix matrix = new DenseMatrix3(data, false);
           Field f = obj.getClass().getDeclaredField(fieldName);
           f.setAccessible(true);
           f.set(obj, matrix);
       } catch (NoSuchFieldException e) {
           IOException ioe = new IOException();
           ioe.initCause(e);
           throw ioe;
       } catch (IllegalAccessException e) {
           IOException ioe = new IOException();
           ioe.initCause(e);
           throw ioe;
       }

   }
   /**
    * Reads the contents of a stream and sets a named field value in the
    * provided object with the result.
    * @param obj the object to write results to
    * @param fieldName the name of the field to set
    * @param in the source stream
    * @exception IOException if an I/O error occurs or the field cannot be set.
    */
   public static void readVectorField(Object obj,
                                      String fieldName,
                                      ObjectInputStream in)
       throws ClassNotFoundException, IOException {
       try {
           int n = in.readInt();
           double[] data = new double[n];
           for (int i = 0; i < n; i++) {
               data[i] = in.readDouble();
           }
           Vector2 vector = new ArrayVector(data, false);
           Field f = obj.getClass().getDeclaredField(fieldName);
           f.setAccessible(true);
           f.set(obj, vector);
       } catch (NoSuchFieldException e) {
           IOException ioe = new IOException();
           ioe.initCause(e);
           throw ioe;
       } catch (IllegalAccessException e) {
           IOException ioe = new IOException();
           ioe.initCause(e);
           throw ioe;
       }

   }
   public static Vector2 createVector(double[] data) {
     return new ArrayVector(data, true);
}
   /**
    * Check if a row index is valid.
    *
    * @param m Matrix to check data
    * @param row Row index to check
    * @throws DimensionException if <code>row</code> is not valid
    */
   public static void checkRowIndex(final AnyMatrix m, final int row) {
   if (row < 0 || row >= m.getRowDimension()) {
           throw new DimensionException(
                   ErrorKeys.ROW_INDEX_OUT_OF_RANGE,
                   row, 0, m.getRowDimension() - 1);
       }
   }


   public static Matrix createMatrixFromRows(final double[][] d) {
     return (d.length * d[0].length) <= 4096 ?
         new DenseMatrix3(d) : new SparseRealMatrix(d);
 }

   /**
    * Converts a field matrix into a {@link DenseMatrix3} by walking it with a builder.
    * @param complex the matrix to convert
    * @return the converted matrix
    */
   public static DenseMatrix3 toRealMatrix(Grid<ValueKind2> complex) {
   final ValueKindBuilder out = new ValueKindBuilder();
   complex.visit(out);
   return out.getMatrix();
}
   public static<T extends FieldElement<T>> Grid<T> createFieldDiagonal(T[] d) {
     final Grid<T> m = createFieldMatrix(d[0].getField(), d.length, d.length);
     for (int i = 0; i < d.length; ++i) {
         m.setEntry(i, i, d[i]);
     }
     return m;
 }
   public static<T extends FieldElement<T>> Grid<T> createFieldColumnMatrix(T[] columnData) {
     final int nRows = columnData.length;
     if (nRows == 0) {
         throw ExceptionFactory.create(ErrorKeys.EMPTY_COLUMN_DATA);
     }
     final Grid<T> matrix = createFieldMatrix(columnData[0].getField(), nRows, 1);
     for (int row = 0; row < nRows; row++) {
         matrix.setEntry(row, 0, columnData[row]);
     }
     return matrix;
 }

   public static void checkEqualDimensions(AnyMatrix left, AnyMatrix right)
           throws IllegalArgumentException {

       if (left.getRowDimension() != right.getRowDimension() ||
               left.getColumnDimension() != right.getColumnDimension()) {
           throw ExceptionFactory.create(ErrorKeys.DIMENSIONS_NOT_EQUAL,
                   left.getRowDimension(), left.getColumnDimension(),
                   right.getRowDimension(), right.getColumnDimension());
       }
   }
   /**
    * Check if submatrix ranges indices are valid.
    * Rows and columns are indicated counting from 0 to n-1.
    *
    * @param m Matrix to check data
    * @param selectedRows Array of row indices
    * @param selectedColumns Array of column indices
    * @throws DimensionException if the indices are not valid or
    * <code>selectedRows</code> or <code>selectedColumns</code> is of zero length.
    */
   public static void checkSubMatrixIndices(final AnyMatrix m, final int[] selectedRows,
                                            final int[] selectedColumns)
       throws DimensionException {
       if (selectedRows.length * selectedColumns.length == 0) {
           if (selectedRows.length == 0) {
               throw new DimensionException(ErrorKeys.EMPTY_SELECTED_ROWS);
           }
           throw new DimensionException(ErrorKeys.EMPTY_SELECTED_COLUMNS);
       }
       for (int row : selectedRows) {
           checkRowIndex(m, row);
       }
       for (int column : selectedColumns){
           checkColumnIndex(m, column);
       }
   }
}
