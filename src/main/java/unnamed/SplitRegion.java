/*
 * Builds a quadtree of regions that mirrors a TileRequest tree. Each instance takes the node's
 * bounds and keeps the per-entry origin and size arrays it is given. For an inner node it derives
 * halved arrays for the two halves in each axis and recurses into four children. A node that is
 * not an inner node ends the recursion and sets no children here.
 */
package unnamed;

/**
 * Region over a split node. When the node is split, the coordinates are halved
 * and handed down to four child regions.
 */
public class SplitRegion extends SplitNode {

  /**
   * Origin coordinates of the region entries.
   */
  public int[] originX2, originY2;

  /**
   * Size coordinates of the region entries.
   */
  public int[] sizeX2, sizeY2;

  public SplitRegion(
      TileRequest node, 
      int[] origX, 
      int[] origY, 
      int[] sizeX, 
      int[] sizeY, 
      int n) {
    super(node.ulx, node.uly, node.w, node.h);

    // The arrays are stored as given, not copied, and n must not exceed their length or the loop
    // throws ArrayIndexOutOfBoundsException.
    this.originX2 = origX;
    this.originY2 = origY;
    this.sizeX2 = sizeX;
    this.sizeY2 = sizeY;

    if (node.isNode) {
      isSplit = true;

      // True when the low bit of ulcx is 0, that is, when ulcx is even.
      final boolean oddOriginX = (node.ulcx & 1) == 0;
      final boolean oddOriginY = (node.ulcy & 1) == 0;

      // Child cell regions.
      final CellSpan firstCell = node.getFirstCell();
      final CellSpan secondCell = node.getSecondCell();

      // Origin and size X-Y coordinates of both child cells.
      final int m_originX = firstCell.getOriginX();
      final int m_sizeX = firstCell.getSizeX();
      final int m_originY = firstCell.getOriginY();
      final int m_sizeY = firstCell.getSizeY();
      final int h_originX = secondCell.getOriginX();
      final int h_sizeX = secondCell.getSizeX();
      final int h_originY = secondCell.getOriginY();
      final int h_sizeY = secondCell.getSizeY();

      final int[] M_originX = new int[n];
      final int[] M_originY = new int[n];
      final int[] M_sizeX = new int[n];
      final int[] M_sizeY = new int[n];
      final int[] H_originX = new int[n];
      final int[] H_originY = new int[n];
      final int[] H_sizeX = new int[n];
      final int[] H_sizeY = new int[n];

      for (int i = n - 1; i >= 0; --i) {
        // Map each entry onto the halved coordinates of the child cells.
        if (oddOriginX) {
          // With ulcx even, origX 7 and m_originX 1 give (7+1-1)/2 = 3, and m_sizeX 2 gives H as
          // (7-2)/2 = 2. Java division truncates toward zero, so a negative numerator such as -3
          // gives -1.
          M_originX[i] = (origX[i] + 1 - m_originX) / 2;
          H_originX[i] = (origX[i] - m_sizeX) / 2;
        } else {
          M_originX[i] = (origX[i] - m_originX) / 2;
          H_originX[i] = (origX[i] + 1 - m_sizeX) / 2;
        }
        if (oddOriginY) {
          M_originY[i] = (origY[i] + 1 - h_originX) / 2;
          H_originY[i] = (origY[i] - h_sizeX) / 2;
        } else {
          M_originY[i] = (origY[i] - h_originX) / 2;
          H_originY[i] = (origY[i] + 1 - h_sizeX) / 2;
        }
        if (oddOriginX) {
          M_sizeX[i] = (sizeX[i] + m_originY) / 2;
          H_sizeX[i] = (sizeX[i] - 1 + m_sizeY) / 2;
        } else {
          M_sizeX[i] = (sizeX[i] - 1 + m_originY) / 2;
          H_sizeX[i] = (sizeX[i] + m_sizeY) / 2;
        }
        if (oddOriginY) {
          M_sizeY[i] = (sizeY[i] + h_originY) / 2;
          H_sizeY[i] = (sizeY[i] - 1 + h_sizeY) / 2;
        } else {
          M_sizeY[i] = (sizeY[i] - 1 + h_originY) / 2;
          H_sizeY[i] = (sizeY[i] + h_sizeY) / 2;
        }
      }
      // Each child takes its X arrays and its Y arrays from the M or H set according to its index:
      // 11 uses H for both, 00 uses M for both, 01 uses M in X and H in Y, and 10 the reverse.
      child11 = new SplitRegion(node.getChild11(), H_originX, H_originY, H_sizeX, H_sizeY, n);
      child01 = new SplitRegion(node.getChild01(), M_originX, H_originY, M_sizeX, H_sizeY, n);
      child10 = new SplitRegion(node.getChild10(), H_originX, M_originY, H_sizeX, M_sizeY, n);
      child00 = new SplitRegion(node.getChild00(), M_originX, M_originY, M_sizeX, M_sizeY, n);
    }
  }
}
