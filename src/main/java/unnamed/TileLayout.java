package unnamed;

import com.twelvemonkeys.io.ole2.CorruptDocumentException;

import java.awt.Point;

import jj2000.j2k.image.DataBlk;

import jj2000.j2k.NoNextElementException;
import jj2000.j2k.util.FacilityManager;

public class TileLayout extends AbstractTileLayout implements ImageSource {
	/** The ImageSource from where to get the data */
	private ImageSource source = null;

	/** The horizontal index of the current tile */
	private int currentX;

	/** The vertical index of the current tile */
	private int currentY;

	/** The width of the current tile */
	private int tileWidth;

	/** The height of the current tile */
	private int tileHeight;

	/** The nominal tile width and height in the reference grid */
	private int nomTileWidth, nomTileHeight;

	private final int numTilesX, numTilesY;

	/** Upper-left coordinate of the image in the reference grid */
	private final int imgULX, imgULY;

	/** Upper-left coordinate of first (potential partial) tile in the
	    reference grid */
	private int tilePartULX, tilePartULY;

	/** The components width of current tile. Null until the first tile
	 * is set */
	private int[] compTileWidth = null; 

	/** The components height of current tile. Null until the first tile
	 * is set */
	private int[] compTileHeight = null; 

	/** The upper-left corner of each component of the current tile, in
     * the component's own grid */
	private int[] compULX = null; // only init at begin of tile
	private int[] compULY = null; // only init at begin of tile

	/**
	 * Instantiates a new tile layout.
	 *
	 * @param ims    the source of the image data
	 *
	 * @param x0     horizontal coordinate, on the reference grid, of the
	 *                upper-left corner of the image
	 *
	 * @param y0     vertical coordinate, on the reference grid, of the
	 *                upper-left corner of the image
	 *
	 * @param ax     horizontal coordinate of the tile partition origin on
	 *                the reference grid. It must be less or equal to the
	 *                'x0' argument.
	 *
	 * @param ay     vertical coordinate of the tile partition origin on
	 *                the reference grid. It must be less or equal to the
	 *                'y0' argument.
	 *
	 * @param t_wt    nominal width of the tiles on the reference grid, or 0
	 *                for a single column of tiles (last tiles can have
	 *                smaller dimensions)
	 *
	 * @param t_ht   nominal height of the tiles, or 0 for a single row of
	 *                tiles
	 */
	public TileLayout(ImageSource ims, int x0, int y0, int ax, int ay, int t_wt, int t_ht)
	{
		super(ims);
		source = ims;
		imgULX = x0;
		imgULY = y0;
		tilePartULX = ax;
		tilePartULY = ay;
		nomTileWidth = t_wt;
		nomTileHeight = t_ht;
		if(imgULX<0||imgULY<0||tilePartULX<0||tilePartULY<0||nomTileWidth<0||nomTileHeight<0||tilePartULX>imgULX||tilePartULY>imgULY) throw new IllegalArgumentException(StringDecoder.decodeString(""));
		if(nomTileWidth == 0) nomTileWidth = x0+ims.getImgWidth()-ax;
		if(nomTileHeight == 0) nomTileHeight = y0+ims.getImgHeight()-ay;
		// Move the tile partition origin so that the first tile overlaps the image
		if(x0-tilePartULX >= nomTileWidth) {
			tilePartULX += ((x0-tilePartULX)/nomTileWidth)*nomTileWidth;
		}
		if(y0-tilePartULY >= nomTileHeight) {
			tilePartULY += ((y0-tilePartULY)/nomTileHeight)*nomTileHeight;
		}
		if(x0-tilePartULX >= nomTileWidth || y0-tilePartULY >= nomTileHeight) FacilityManager.getMsgLogger().printmsg(1, CorruptDocumentException.H("")+tilePartULX+""+tilePartULY+StringDecoder.decodeString("")+CorruptDocumentException.H(""));
		numTilesX = (int)Math.ceil((double)(x0+ims.getImgWidth()-tilePartULX)/nomTileWidth);
		numTilesY = (int)Math.ceil((double)(y0+ims.getImgHeight()-tilePartULY)/nomTileHeight);
	}

	/**
	 * Get the vertical tile partition origin, in the reference grid.
	 *
	 * @return the vertical coordinate of the tile partition origin
	 */
	public int getTilePartULY()
	{
		return tilePartULY;
	}

	/**
	 * Get the vertical position of a component of the current tile. Uses
	 * compULY.
	 *
	 * @param c     Component number in range [0 to nc-1]
	 *
	 * @return The vertical component upper-left coordinate
	 */
	public final int getCompULY(int c)
	{
		return compULY[c];
	}

	/**
	 * To string.
	 *
	 * @return String with dimensions of this source and of tiling
	 */
	public String toString()
	{
		return CorruptDocumentException.H("")+source+"\n"+getNumTiles()+StringDecoder.decodeString("")+nomTileWidth+CorruptDocumentException.H("")+nomTileHeight;
	}

	/**
	 * Get the height of a component in the current tile. Only the current
	 * tile is supported.
	 *
	 * @param t     The tile index, which must be the current one
	 *
	 * @param c     Component number in range [0 to nc-1]
	 *
	 * @return The height of the component in the current tile
	 */
	public final int getTileCompHeight(int t, int c)
	{
		if(t==getTileIdx()) return compTileHeight[c];
		else throw new Error(CorruptDocumentException.H(""));
	}

	/**
	 * Get the total number of tiles.
	 *
	 * @return the number of tiles horizontally times the number of tiles
	 *          vertically
	 */
	public final int getNumTiles() { return numTilesX*numTilesY; }

	/**
	 * Get the width on the reference grid of the current tile.
	 *
	 * @return The width of the current tile in the reference grid
	 */
	public final int getTileWidth() { return tileWidth; }

	/**
	 * Get the horizontal position of a component of the current tile. Uses
	 * compULX.
	 *
	 * @param c     Component number in range [0 to nc-1]
	 *
	 * @return The horizontal component upper-left coordinate
	 */
	public final int getCompULX(int c)
	{
		return compULX[c];
	}

	/**
	 * Get the reference grid point coordinates of the tile partition
	 * origin. If 'po' is null then a new Point is created and returned.
	 *
	 * @param po   A Point to modify with the horizontal and vertical
	 *              partition coordinates. If null a new object is
	 *              created.
	 *
	 * @return The tile partition origin in the referential grid
	 */
	public final Point getTilePartUL(Point po){
		if (po != null){
			po.x = tilePartULX;
			po.y = tilePartULY;
			return po;
		}
		else{
			return new Point(tilePartULX, tilePartULY);
		}
	}

	/**
	 * Get the width of a component in the current tile. Only the current
	 * tile is supported.
	 *
	 * @param t     The tile index, which must be the current one
	 *
	 * @param c     Component number in range [0 to nc-1]
	 *
	 * @return The width of the component in the current tile
	 */
	public final int getTileCompWidth(int t, int c)
	{
		if(t==getTileIdx()) return compTileWidth[c];
		else throw new Error(StringDecoder.decodeString(""));
	}

	/**
	 * Retrieves the specified data for the current tile from the source.
	 * The block is shifted by the image origin in the component grid
	 * while the source fills it.
	 *
	 * @param db            The block to fill. It must lie inside the
	 *                       component of the current tile.
	 *
	 * @param c             The index of the component from which to get
	 *                       the data.
	 *
	 * @return The requested DataBlk
	 *
	 */
	public final DataBlk getCompData(DataBlk db, int c) {
        if(db.ulx < 0 || db.uly < 0 || db.w > compTileWidth[c] || db.h > compTileHeight[c]) throw new IllegalArgumentException(CorruptDocumentException.H(""));
        int ulxc = (int)Math.ceil((double)imgULX/source.getCompSubsX(c));
        int ulyc = (int)Math.ceil((double)imgULY/source.getCompSubsY(c));
        db.ulx -= ulxc;
        db.uly -= ulyc;
        db = source.getCompData(db, c);
        db.ulx += ulxc;
        db.uly += ulyc;
        return db;
    }

	/**
	 * Retrieves the specified data for the current tile from the internal
	 * data of the source. The block is shifted by the image origin in the
	 * component grid while the source fills it.
	 *
	 * @param db            The block to fill. It must lie inside the
	 *                       component of the current tile.
	 *
	 * @param c             The index of the component from which to get
	 *                       the data.
	 *
	 * @return The requested DataBlk
	 */
	public final DataBlk getInternCompData(DataBlk db, int c) {
        if(db.ulx < 0 || db.uly < 0 || db.w > compTileWidth[c] || db.h > compTileHeight[c]) throw new IllegalArgumentException(StringDecoder.decodeString(""));
        int ulxc = (int)Math.ceil((double)imgULX/source.getCompSubsX(c));
        int ulyc = (int)Math.ceil((double)imgULY/source.getCompSubsY(c));
        db.ulx -= ulxc;
        db.uly -= ulyc;
        db = source.getInternCompData(db, c);
        db.ulx += ulxc;
        db.uly += ulyc;
        return db;
    }

	/**
	 * Change current tile to the next one, doing horizontal scans first.
	 *
	 * @throws NoNextElementException if the current tile is the last one
	 */
	public final void nextTile() {
        if(currentX == numTilesX-1 && currentY == numTilesY-1) throw new NoNextElementException();
        if(currentX < numTilesX-1) setTile(currentX+1, currentY);
        else setTile(0, currentY+1);
    }

	/**
	 * Gets the nom tile width.
	 *
	 * @return the nominal width of all the tiles in the reference grid
	 */
	public final int getNomTileWidth() { return nomTileWidth; }

	/**
	 * Gets the nom tile height.
	 *
	 * @return the nominal height of all the tiles in the reference grid
	 */
	public final int getNomTileHeight() { return nomTileHeight; }

	/**
	 * Gets the tile height.
	 *
	 * @return The height in pixels of the current tile in the reference
	 *          grid.
	 */
	public final int getTileHeight()
	{
		return tileHeight;
	}

	/**
	 * Get the horizontal image origin, in the reference grid
	 *
	 * @return the horizontal coordinate of the image's upper-left pixel in
	 *          the reference grid.
	 */
	public final int getImgULX() { return imgULX; }

	/**
	 * Get the vertical image origin, in the reference grid
	 *
	 * @return the vertical coordinate of the image's upper-left pixel in
	 *          the reference grid.
	 */
	public final int getImgULY() { return imgULY; }

	/**
	 * Get the tile index of the current tile.
	 *
	 * @return The tile index of the current tile. The index of a tile is:
	 *          n = x + y*ntX where 'x' and 'y' are the horizontal and
	 *          vertical indexes of the tile respectively, and 'ntX' is the
	 *          number of tiles in the horizontal direction.
	 */
	public final int getTileIdx() { return currentY*numTilesX+currentX; }

	/**
	 * Get the horizontal tile partition origin, in the reference grid The
	 * tile partition is the reference grid aligned on the tile size. The
	 * real tile doesn't have to lie in it, and may be smaller at image
	 * boundaries.
	 *
	 * @return the horizontal coordinate of the tile partition origin in
	 *          the reference grid
	 */
	public int getTilePartULX() { return tilePartULX; }

	/**
	 * Get the horizontal and vertical indexes of the current tile.
	 *
	 * @param po   A Point to modify with the current tile indexes. If null
	 *              a new object is created.
	 *
	 * @return The current tile indexes
	 */
	public final Point getTile(Point po)
	{
		if(po!=null) {
			po.x = currentX;
			po.y = currentY;
			return po;
		}
		else return new Point(currentX, currentY);
	}

	/**
	 * Get the number of tiles horizontally and vertically.
	 *
	 * @param po   A Point to modify with number of tiles. If null a
	 *              new object is created.
	 *
	 * @return the number of tiles horizontally and vertically
	 */
	public final Point getNumTiles(Point po)
	{
		if(po!=null) {
			po.x = numTilesX;
			po.y = numTilesY;
			return po;
		}
		else return new Point(numTilesX, numTilesY);
	}

	/**
	 * Change current tile given the tile indexes, where 0,0 indicates the
	 * first tile (the one with index 0). The first tile is the one in the
	 * upper-left corner of the reference grid.
	 *
	 * @param x   the horizontal indexes of the tile, starting from the
	 *              left
	 *
	 * @param y   the vertical indexes of the new tile, starting from the
	 *              top
	 *
	 * @throws IllegalArgumentException If either 'x' or 'y' is negative or
	 * not less than the number of tiles in that direction.
	 */
	public final void setTile(int x, int y)
	{
		int ulx,uly;

		// The source is not tiled: its one tile holds the whole image
		source.setTile(0,0);

		// Check tile indexes
		if (x<0 || y<0 || x>=numTilesX || y>=numTilesY) {
			throw new IllegalArgumentException(StringDecoder.decodeString(""));
		}

		// Change current tile indexes
		currentX = x;
		currentY = y;

		// Calculate the "nominal" limits of the tile in the reference grid
		ulx = (x!=0)? tilePartULX+x*nomTileWidth : imgULX;
		uly = (y!=0)? tilePartULY+y*nomTileHeight : imgULY;
		int tmp_ulx, tmp_uly;
		tmp_ulx = (x!=numTilesX-1)? tilePartULX+(x+1)*nomTileWidth :
			imgULX+source.getImgWidth();
		tmp_uly = (y!=numTilesY-1)? tilePartULY+(y+1)*nomTileHeight :
			imgULY+source.getImgHeight();
		// Initialize current tile dimensions
		tileWidth = tmp_ulx-ulx;
		tileHeight = tmp_uly-uly;

		// Initialize components dimension
		int nc = source.getNumComps();
		if (compTileWidth == null){
			compTileWidth = new int[nc];
		}
		if (compTileHeight == null){
			compTileHeight = new int[nc];
		}
		if (compULX == null){ 
			compULX = new int[nc];
		}
		if (compULY == null){ 
			compULY = new int[nc];
		}

		for (int c=0;c<nc;c++) {
			// Find the "nominal" limits of the tile, in the component
			// reference grid
			compULX[c] = (int)Math.ceil((double)ulx / source.getCompSubsX(c));
			compULY[c] = (int)Math.ceil((double)uly / source.getCompSubsY(c));
			compTileWidth[c] = (int)Math.ceil((double)tmp_ulx / source.getCompSubsX(c)) - compULX[c] ;
			compTileHeight[c] = (int)Math.ceil((double)tmp_uly / source.getCompSubsY(c)) - compULY[c] ;
		}
	}

	/**
	 * Get the fixed point position of the data of the given component, as
	 * reported by the source.
	 *
	 * @param c     Index of the component in range 0,...,Csiz-1
	 *
	 * @return The fixed point position or fractional bits of fixed-point
	 *          number.
	 */
	public int getFixedPoint(int c){
		return source.getFixedPoint(c);
	}

}
