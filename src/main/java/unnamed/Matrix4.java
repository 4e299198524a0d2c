/*
 * Represents a 4x4 double matrix held as four row arrays. In-place operations change this matrix
 * and return it, such as multiply, rotate, scale, translate, invert, add and subtract. The copying
 * variants build a new Matrix4 through the copy constructor and run the in-place method on that
 * copy. Rotation, scaling and translation each build their transform in the shared static matrix
 * temp and post-multiply this by it, so each new transform acts on a point before the ones already
 * in the matrix. transformPoint treats a point as the column (x, y, z, 1), and the export methods
 * flatten the matrix to row-major or column-major arrays.
 */
package unnamed;

/**
 * A 4x4 matrix of doubles, stored as rows. Most operations work in place and
 * return this matrix; the copying variants leave it unchanged.
 */
public class Matrix4 {

    /**
     * Four-entry buffer owned by each instance: multiply keeps one result row in it and
     * transformPoint keeps the four transformed components, so every constructor creates it first.
     */
    public double[] scratchRow;
    // shared scratch matrix for the in-place transformations
    private static final Matrix4 temp;
    /**
     * Row-major storage, elements[row][column]; after any constructor it is four arrays of length
     * four.
     */
    public double[][] elements;

    public Matrix4 rotateX(double rad) {
        // Sets elements[2][1] = s and elements[1][2] = -s, so the point (0, 1, 0) maps to (0, c,
        // s). For example, rad = pi/2 gives (0, 0, 1).
        temp.setIdentity();
        double c = Math.cos(rad);
        double s = Math.sin(rad);
        temp.elements[1][1] = c;
        temp.elements[2][2] = c;

        temp.elements[2][1] = s;
        temp.elements[1][2] = -s;
        return this.multiply(temp);
    }

    public float[] toFloatArray(float[] out) {
        if (out == null) {
            out = new float[16];
        }
        double[] doubleArr = toDoubleArray(null);
        for (int i = 0; i < 16; i++) {
            out[i] = (float)doubleArr[i];
        }
        return out;
    }

    public Matrix4 rotateY(double rad) {
        temp.setIdentity();
        double c = Math.cos(rad);
        double s = Math.sin(rad);
        temp.elements[0][0] = c;
        temp.elements[2][2] = c;
        // With elements[0][2] = s and elements[2][0] = -s, the point (1, 0, 0) becomes (c, 0, -s).
        temp.elements[0][2] = s;
        temp.elements[2][0] = -s;
        return multiply(temp);
    }

    public Matrix4 translated(double dx, double dy, double dz) {
        // Copies first, so this matrix keeps its values; the other methods that start from new
        // Matrix4(this) work the same way.
        return new Matrix4(this).translateBy(dx, dy, dz);
    }

    // sets identity matrix
    public Matrix4 setIdentity() {
        // Writes all twelve off-diagonal entries to 0 and the four diagonal entries to 1, so no
        // earlier value survives; the rotate, scale and translate methods rely on this to reuse
        // temp.
        elements[0][1] = elements[0][2] =
        elements[0][3] = elements[1][0] =
        elements[1][2] = elements[1][3] =
        elements[2][0] = elements[2][1] =
        elements[2][3] = elements[3][0] =
        elements[3][1] = elements[3][2] = 0;
        elements[0][0] = elements[1][1] =
        elements[2][2] = elements[3][3] = 1;
        return this;
    }

    /**
     * Multiplies this matrix by the given one from the right, row by row.
     */
    public Matrix4 multiply(Matrix4 other) {
        // Computes this = this * other. Result row i depends only on row i of this and all of
        // other, so its four entries are collected in scratchRow and copied back as a whole.
        // Writing them straight into row would feed partial results into the remaining columns.
        // Example: from the identity, every row becomes the matching row of other.
        double[] otherRow0 = other.elements[0];
        double[] otherRow1 = other.elements[1];
        double[] otherRow2 = other.elements[2];
        double[] otherRow3 = other.elements[3];
        for (int i = 0; i < 4; i++) {
            double[] row = elements[i];
            for (int j = 0; j < 4; j++) {
                scratchRow[j] = row[0] * otherRow0[j]
                        + row[1] * otherRow1[j]
                        + row[2] * otherRow2[j]
                        + row[3] * otherRow3[j];
            }
            row[0] = scratchRow[0];
            row[1] = scratchRow[1];
            row[2] = scratchRow[2];
            row[3] = scratchRow[3];
        }
        return this;
    }

    public Matrix4 rotatedY(double rad) {
        return new Matrix4(this).rotateY(rad);
    }

    public Matrix4 rotatedX(double rad) {
        return new Matrix4(this).rotateX(rad);
    }

    public Matrix4 scaledBy(LicenseStore scaleOrigin) {
        // Passes minComponent, getW and getZ as the x, y and z factors in that order, and scales
        // this matrix in place.
        return scaleBy(scaleOrigin.minComponent(), scaleOrigin.getW(),
                scaleOrigin.getZ());
    }

    public Matrix4 scaleUniform(double s) {
        // Uses the same factor on all three axes; column 3, which holds the translation, is left
        // unchanged.
        return scaleBy(s, s, s);
    }

    public Matrix4 plus(Matrix4 other) {
        return new Matrix4(this).add(other);
    }

    /**
     * Flattens row by row: elements[r][c] lands at out[4 * r + c], e.g. elements[1][3] at out[7].
     * A null out gets a new array; a supplied one needs at least 16 entries.
     */
    public double[] toDoubleArray(double[] out) {
        if (out == null) {
            out = new double[16];
        }
        int j = 0;
        for (int i = 0; i < 4; i++) {
            double[] row = elements[i];
            out[j++] = row[0];
            out[j++] = row[1];
            out[j++] = row[2];
            out[j++] = row[3];
        }
        return out;
    }

    public Matrix4 inverted() {
        return new Matrix4(this).invert();
    }

    public Matrix4 transposed() {
        return new Matrix4(this).transpose();
    }

    public Matrix4 scaleBy(double sx, double sy, double sz) {
        // Post-multiplying by diag(sx, sy, sz, 1) multiplies columns 0, 1 and 2 of this by sx, sy
        // and sz and leaves column 3 alone; from the identity, scaleBy(2, 3, 4) gives the diagonal
        // 2, 3, 4, 1.
        temp.setIdentity();
        temp.elements[0][0] = sx;
        temp.elements[1][1] = sy;
        temp.elements[2][2] = sz;
        return multiply(temp);
    }

    public Matrix4 translateBy(LicenseStore amount) {
        // Same component order as scaledBy: minComponent to x, getW to y, getZ to z.
        return translateBy(amount.minComponent(), amount.getW(), amount.getZ());
    }

    public Matrix4 subtract(Matrix4 other) {
        // Entry-wise and in place; other is only read.
        for (int i = 0; i < 4; i++) {
            double[] row = elements[i];
            double[] otherRow = other.elements[i];
            row[0] -= otherRow[0];
            row[1] -= otherRow[1];
            row[2] -= otherRow[2];
            row[3] -= otherRow[3];
        }
        return this;
    }

    @Override
    public String toString() {
        // Lists the sixteen entries row by row, interleaved with separator strings from
        // StringDecoder and StringCipher.
        return StringDecoder.decode("") + elements[0][0] + StringCipher.decode("") + elements[0][1]
                + StringDecoder.decode("") + elements[0][2] + StringCipher.decode("") + elements[0][3]
                + StringDecoder.decode("") + StringCipher.decode("")
                + elements[1][0] + StringDecoder.decode("") + elements[1][1] + StringCipher.decode("")
                + elements[1][2] + StringDecoder.decode("") + elements[1][3] + StringCipher.decode("")
                + StringDecoder.decode("")
                + elements[2][0] + StringCipher.decode("") + elements[2][1] + StringDecoder.decode("")
                + elements[2][2] + StringCipher.decode("") + elements[2][3] + StringDecoder.decode("")
                + StringCipher.decode("")
                + elements[3][0] + StringDecoder.decode("") + elements[3][1] + StringCipher.decode("")
                + elements[3][2] + StringDecoder.decode("") + elements[3][3] + StringCipher.decode("");
    }

    public Matrix4 rotateZ(double rad) {
        // Sets elements[1][0] = s and elements[0][1] = -s, so the point (1, 0, 0) becomes (c, s,
        // 0).
        temp.setIdentity();
        double c = Math.cos(rad);
        double s = Math.sin(rad);
        temp.elements[0][0] = c;
        temp.elements[1][1] = c;
        temp.elements[1][0] = s;
        temp.elements[0][1] = -s;
        return multiply(temp);
    }

    public Matrix4() {
        // allocate leaves every entry at 0, so only the diagonal needs setting to get the
        // identity. This constructor never reads temp, which lets the static block use it.
        scratchRow = new double[4];
        allocate();
        elements[0][0] = 1.0D;
        elements[1][1] = 1.0D;
        elements[2][2] = 1.0D;
        elements[3][3] = 1.0D;
    }

    public Matrix4 setValues(double m00, double m01, double m02, double m03,
            double m10, double m11, double m12, double m13,
            double m20, double m21, double m22, double m23,
            double m30, double m31, double m32, double m33) {
        // Arguments arrive in row order: mRC goes to elements[R][C].
        elements[0][0] = m00;
        elements[0][1] = m01;
        elements[0][2] = m02;
        elements[0][3] = m03;

        elements[1][0] = m10;
        elements[1][1] = m11;
        elements[1][2] = m12;
        elements[1][3] = m13;

        elements[2][0] = m20;
        elements[2][1] = m21;
        elements[2][2] = m22;
        elements[2][3] = m23;

        elements[3][0] = m30;
        elements[3][1] = m31;
        elements[3][2] = m32;
        elements[3][3] = m33;
        return this;
    }

    public Matrix4 scaledCopy(double s) {
        return new Matrix4(this).multiplyScalar(s);
    }

    public Matrix4(Matrix4 other) {
        // Gives the copy its own scratchRow and row arrays and then copies the values, so later
        // in-place changes to either matrix do not reach the other.
        scratchRow = new double[4];
        allocate();
        for (int i = 0; i < 4; i++) {
            double[] row = elements[i];
            double[] otherRow = other.elements[i];
            row[0] = otherRow[0];
            row[1] = otherRow[1];
            row[2] = otherRow[2];
            row[3] = otherRow[3];
        }
    }

    public Matrix4 multiplyScalar(double s) {
        // Scales all sixteen entries, the bottom row included.
        for (int i = 0; i < 4; i++) {
            double[] row = elements[i];
            row[0] *= s;
            row[1] *= s;
            row[2] *= s;
            row[3] *= s;
        }
        return this;
    }

    public Matrix4 multipliedBy(Matrix4 other) {
        return new Matrix4(this).multiply(other);
    }

    public Matrix4 translatedBy(LicenseStore amount) {
        // Copies this and calls scaleBy on the copy with minComponent, getW and getZ; this matrix
        // is unchanged.
        return new Matrix4(this).scaleBy(amount.minComponent(), amount.getW(),
                amount.getZ());
    }

    /**
     * Rotates by the given angle around the given axis.
     */
    public Matrix4 rotateAxis(LicenseStore rotationAxis, double rad) {
        // Takes x = minComponent, y = getW, z = getZ as the axis without normalizing it, so the
        // matrix is a pure rotation only for an axis of length 1. With axis (0, 0, 1) the top rows
        // become (c, s, 0, 0) and (-s, c, 0, 0), mapping (1, 0, 0) to (c, -s, 0).
        double x = rotationAxis.minComponent();
        double y = rotationAxis.getW();
        double z = rotationAxis.getZ();
        double s = Math.sin(rad);
        double c = Math.cos(rad);
        double t = 1 - c;

        temp.setValues(t * x * x + c, t * x * y + s * z, t * x * z - s * y, 0,
                t * x * y - s * z, t * y * y + c, t * y * z + s * x, 0, t * x
                * z + s * y, t * y * z - s * x, t * z * z + c, 0, 0, 0, 0, 1);

        return multiply(temp);
    }

    /**
     * Transforms the point in place, dividing by the resulting w.
     */
    public Record2 transformPoint(Record2 point) {

        // All four components go into scratchRow before point is written, because every row reads
        // point.x, point.y and point.z. The implicit fourth coordinate is 1, so column 3 adds the
        // translation. For a bottom row of (0, 0, 0, 1), w is 1 and the 1 / w factor changes
        // nothing; w = 0 gives an infinite factor.
        for (int i = 0; i < 4; i++) {
            double[] row = elements[i];
            scratchRow[i] = (point.x * row[0] + point.y * row[1]
                    + point.z * row[2] + row[3]);
        }
        point.set2((float)scratchRow[0], (float)scratchRow[1], (float)scratchRow[2]).
                scale2((float)(1 / scratchRow[3]));

        return point;
    }

    public Matrix4 rotatedAxis(LicenseStore rotationAxis, double rad) {
        return new Matrix4(this).rotateAxis(rotationAxis, rad);
    }

    private final void allocate() {
        // Four fresh rows of zeros; the constructors call this before writing any entry.
        elements = new double[][]{new double[4], new double[4], new double[4],
                    new double[4]};
    }

    public Record2 transform(LicenseStore vector) {
        // Wraps vector in a new Record2, transforms that and returns it.
        return transformPoint(new Record2(vector));
    }

    public float[] toFloatArrayColumnMajor(float[] out) {
        if (out == null) {
            out = new float[16];
        }
        // Walks column by column, so element [r][c] goes to out[4 * c + r]. The translation
        // entries elements[0..2][3] therefore end at out[12], out[13] and out[14]. A supplied out
        // needs at least 16 entries.
        int j = 0;
        for (int i = 0; i < 4; i++) {
            for (int k = 0; k < 4; k++) {
                out[j++] = (float)elements[k][i];
            }
        }
        return out;
    }

    public Matrix4(double m00, double m01, double m02, double m03,
            double m10, double m11, double m12, double m13,
            double m20, double m21, double m22, double m23,
            double m30, double m31, double m32, double m33) {
        scratchRow = new double[4];
        allocate();
        elements[0][0] = m00;
        elements[0][1] = m01;
        elements[0][2] = m02;
        elements[0][3] = m03;
        elements[1][0] = m10;
        elements[1][1] = m11;
        elements[1][2] = m12;
        elements[1][3] = m13;
        elements[2][0] = m20;
        elements[2][1] = m21;
        elements[2][2] = m22;
        elements[2][3] = m23;
        elements[3][0] = m30;
        elements[3][1] = m31;
        elements[3][2] = m32;
        elements[3][3] = m33;
    }

    public Matrix4 transpose() {
        // Java evaluates all sixteen arguments before setValues writes any, so the swap can read
        // from and write to the same arrays without a copy.
        return setValues(elements[0][0], elements[1][0], elements[2][0],
                elements[3][0], elements[0][1], elements[1][1], elements[2][1],
                elements[3][1], elements[0][2], elements[1][2], elements[2][2],
                elements[3][2], elements[0][3], elements[1][3], elements[2][3],
                elements[3][3]);
    }

    public Matrix4 copy() {
        return new Matrix4(this);
    }

    public Matrix4 subtracted(Matrix4 other) {
        return new Matrix4(this).subtract(other);
    }

    public Matrix4 uniformlyScaled(double s) {
        return new Matrix4(this).scaleUniform(s);
    }

    public Matrix4 translateBy(double dx, double dy, double dz) {
        // Post-multiplying by a matrix with (dx, dy, dz) in column 3 makes column 3 of each row dx
        // * row[0] + dy * row[1] + dz * row[2] + row[3]. From the identity, translateBy(1, 2, 3)
        // gives column 3 = (1, 2, 3, 1).
        temp.setIdentity();
        temp.elements[0][3] = dx;
        temp.elements[1][3] = dy;
        temp.elements[2][3] = dz;
        return multiply(temp);
    }

    public Matrix4 add(Matrix4 other) {
        // Entry-wise and in place; if other is this, each entry doubles.
        for (int i = 0; i < 4; i++) {
            double[] row = elements[i];
            double[] otherRow = other.elements[i];
            row[0] += otherRow[0];
            row[1] += otherRow[1];
            row[2] += otherRow[2];
            row[3] += otherRow[3];
        }
        return this;
    }

    public Matrix4 translatedCopy(LicenseStore amount) {
        // Copies, then translates with the same minComponent, getW, getZ order as
        // translateBy(LicenseStore).
        return new Matrix4(this).
                translateBy(amount.minComponent(), amount.getW(),
                        amount.getZ());
    }

    public Matrix4 scaled(double scaleX, double scaleY, double scaleZ) {
        return new Matrix4(this).scaleBy(scaleX, scaleY, scaleZ);
    }

    /**
     * Inverts this matrix in place using cofactors of the transposed values.
     */
    public Matrix4 invert() {
        // The local array temp hides the static scratch matrix, so inversion leaves the shared
        // matrix untouched and works only on its own arrays.
        double[] inv = new double[12];
        double[] temp = new double[16];
        double[] out = new double[16];
        double[] inArr = toDoubleArray(null);

        // Copies the values transposed, temp[j + 4k] = inArr[4j + k], so temp holds the columns of
        // this matrix one after another.
        for (int j = 0; j < 4; j++) {
            int idx = j << 2;
            temp[j] = inArr[idx];
            temp[j + 4] = inArr[++idx];
            temp[j + 8] = inArr[++idx];
            temp[j + 12] = inArr[++idx];
        }

        // Twelve pairwise products of temp[8..15], each shared by several of the cofactors out[0]
        // to out[7].
        inv[0] = temp[10] * temp[15];
        inv[1] = temp[11] * temp[14];
        inv[2] = temp[9] * temp[15];
        inv[3] = temp[11] * temp[13];
        inv[4] = temp[9] * temp[14];
        inv[5] = temp[10] * temp[13];
        inv[6] = temp[8] * temp[15];
        inv[7] = temp[11] * temp[12];
        inv[8] = temp[8] * temp[14];
        inv[9] = temp[10] * temp[12];
        inv[10] = temp[8] * temp[13];
        inv[11] = temp[9] * temp[12];
        out[0] = inv[0] * temp[5] + inv[3] * temp[6] + inv[4] * temp[7];
        out[0] -= inv[1] * temp[5] + inv[2] * temp[6] + inv[5] * temp[7];
        out[1] = inv[1] * temp[4] + inv[6] * temp[6] + inv[9] * temp[7];
        out[1] -= inv[0] * temp[4] + inv[7] * temp[6] + inv[8] * temp[7];
        out[2] = inv[2] * temp[4] + inv[7] * temp[5] + inv[10] * temp[7];
        out[2] -= inv[3] * temp[4] + inv[6] * temp[5] + inv[11] * temp[7];
        out[3] = inv[5] * temp[4] + inv[8] * temp[5] + inv[11] * temp[6];
        out[3] -= inv[4] * temp[4] + inv[9] * temp[5] + inv[10] * temp[6];
        out[4] = inv[1] * temp[1] + inv[2] * temp[2] + inv[5] * temp[3];
        out[4] -= inv[0] * temp[1] + inv[3] * temp[2] + inv[4] * temp[3];
        out[5] = inv[0] * temp[0] + inv[7] * temp[2] + inv[8] * temp[3];
        out[5] -= inv[1] * temp[0] + inv[6] * temp[2] + inv[9] * temp[3];
        out[6] = inv[3] * temp[0] + inv[6] * temp[1] + inv[11] * temp[3];
        out[6] -= inv[2] * temp[0] + inv[7] * temp[1] + inv[10] * temp[3];
        out[7] = inv[4] * temp[0] + inv[9] * temp[1] + inv[10] * temp[2];
        out[7] -= inv[5] * temp[0] + inv[8] * temp[1] + inv[11] * temp[2];
        // Same scheme with products of temp[0..7], feeding the cofactors out[8] to out[15].
        inv[0] = temp[2] * temp[7];
        inv[1] = temp[3] * temp[6];
        inv[2] = temp[1] * temp[7];
        inv[3] = temp[3] * temp[5];
        inv[4] = temp[1] * temp[6];
        inv[5] = temp[2] * temp[5];
        inv[6] = temp[0] * temp[7];
        inv[7] = temp[3] * temp[4];
        inv[8] = temp[0] * temp[6];
        inv[9] = temp[2] * temp[4];
        inv[10] = temp[0] * temp[5];
        inv[11] = temp[1] * temp[4];
        out[8] = inv[0] * temp[13] + inv[3] * temp[14] + inv[4] * temp[15];
        out[8] -= inv[1] * temp[13] + inv[2] * temp[14] + inv[5] * temp[15];
        out[9] = inv[1] * temp[12] + inv[6] * temp[14] + inv[9] * temp[15];
        out[9] -= inv[0] * temp[12] + inv[7] * temp[14] + inv[8] * temp[15];
        out[10] = inv[2] * temp[12] + inv[7] * temp[13] + inv[10] * temp[15];
        out[10] -= inv[3] * temp[12] + inv[6] * temp[13] + inv[11] * temp[15];
        out[11] = inv[5] * temp[12] + inv[8] * temp[13] + inv[11] * temp[14];
        out[11] -= inv[4] * temp[12] + inv[9] * temp[13] + inv[10] * temp[14];
        out[12] = inv[2] * temp[10] + inv[5] * temp[11] + inv[1] * temp[9];
        out[12] -= inv[4] * temp[11] + inv[0] * temp[9] + inv[3] * temp[10];
        out[13] = inv[8] * temp[11] + inv[0] * temp[8] + inv[7] * temp[10];
        out[13] -= inv[6] * temp[10] + inv[9] * temp[11] + inv[1] * temp[8];
        out[14] = inv[6] * temp[9] + inv[11] * temp[11] + inv[3] * temp[8];
        out[14] -= inv[10] * temp[11] + inv[2] * temp[8] + inv[7] * temp[9];
        out[15] = inv[10] * temp[10] + inv[4] * temp[8] + inv[9] * temp[9];
        out[15] -= inv[8] * temp[9] + inv[11] * temp[10] + inv[5] * temp[8];

        // Expands the determinant along the first row of temp using the cofactors just found. For
        // diag(2, 4, 1, 1), out[0] = 4 and the determinant is 2 * 4 = 8, and the loop below yields
        // diag(0.5, 0.25, 1, 1). A singular matrix gives a determinant of 0, whose reciprocal is
        // infinite, so the entries come out infinite or NaN with no exception.
        double determinant = temp[0] * out[0] + temp[1] * out[1]
                + temp[2] * out[2]
                + temp[3] * out[3];
        determinant = 1.0d / determinant;
        int j = 0;
        // Multiplies each cofactor by the reciprocal and writes them back row by row, four per
        // row.
        for (int i = 0; i < 4; i++) {
            double[] row = elements[i];
            row[0] = (out[j++] * determinant);
            row[1] = (out[j++] * determinant);
            row[2] = (out[j++] * determinant);
            row[3] = (out[j++] * determinant);
        }
        return this;
    }

    /**
     * @param m values in row order, 16 of them, or fewer to fill only the first three columns
     */
    public Matrix4(double[] m) {
        // scratchRow is set before the length check, which throws before any element array exists.
        // Twelve values fill columns 0 to 2 of all four rows, three per row: m[3] goes to
        // elements[1][0] and m[9] to elements[3][0]. Column 3 keeps the zeros from allocate,
        // except elements[3][3], which is set to 1.
        scratchRow = new double[4];
        if (m.length != 12 && m.length != 16) {
            throw new RuntimeException(StringCipher.decode(""));
        }
        allocate();
        if (m.length == 16) {
            elements[0][0] = m[0];
            elements[0][1] = m[1];
            elements[0][2] = m[2];
            elements[0][3] = m[3];
            elements[1][0] = m[4];
            elements[1][1] = m[5];
            elements[1][2] = m[6];
            elements[1][3] = m[7];
            elements[2][0] = m[8];
            elements[2][1] = m[9];
            elements[2][2] = m[10];
            elements[2][3] = m[11];
            elements[3][0] = m[12];
            elements[3][1] = m[13];
            elements[3][2] = m[14];
            elements[3][3] = m[15];
        } else {
            elements[0][0] = m[0];
            elements[0][1] = m[1];
            elements[0][2] = m[2];
            elements[1][0] = m[3];
            elements[1][1] = m[4];
            elements[1][2] = m[5];
            elements[2][0] = m[6];
            elements[2][1] = m[7];
            elements[2][2] = m[8];
            elements[3][0] = m[9];
            elements[3][1] = m[10];
            elements[3][2] = m[11];
            elements[3][3] = 1;
        }
    }

    public Matrix4 set(Matrix4 matrix) {
        // Copies values into this matrix's existing rows and keeps its own arrays; matrix is only
        // read.
        for (int i = 0; i < 4; i++) {
            double[] row = elements[i];
            double[] otherRow = matrix.elements[i];
            row[0] = otherRow[0];
            row[1] = otherRow[1];
            row[2] = otherRow[2];
            row[3] = otherRow[3];
        }
        return this;
    }

    public Matrix4 rotatedZ(double rad) {
        return new Matrix4(this).rotateZ(rad);
    }

    static {
        // Runs once when the class loads; it can use the no-argument constructor because that
        // constructor does not read temp.
        temp = new Matrix4();
    }

}
