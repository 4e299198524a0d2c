package unnamed;

/**
 * An anchor on the sheet: the cells of the two corners (col, row) and the offsets inside them, with
 * the anchor type (how the shape moves and sizes with the cells).
 */
public class ClientShapeAnchor extends IntQuad {
    private int col1;
    private int row1;
    private int col2;
    private int row2;
    private int anchorType;

    /**
     * dx1..dy2 go to IntQuad as the offsets inside the corner cells; the column and row of each
     * corner are kept here.
     */
    public ClientShapeAnchor(int dx1, int dy1, int dx2, int dy2, int col1, int row1, int col2, int row2,
            int anchorType) {
        super(dx1, dy1, dx2, dy2);
        this.col1 = col1;
        this.row1 = row1;
        this.col2 = col2;
        this.row2 = row2;
        this.anchorType = anchorType;
    }

    public int getCol1() {
        return col1;
    }

    public int getRow1() {
        return row1;
    }

    public int getCol2() {
        return col2;
    }

    public int getRow2() {
        return row2;
    }

    public int getAnchorType() {
        return anchorType;
    }

    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }

    @Override
    public boolean isEmptyArea() {
        // True when the second corner lies left of the first: by column, or by dx offset when both
        // corners share a column.
        return col1 == col2 ? getDx1() > getDx2() : col1 > col2;
    }

    @Override
    public boolean isValid() {
        return row1 == row2 ? getDy1() > getDy2() : row1 > row2;
    }
}
