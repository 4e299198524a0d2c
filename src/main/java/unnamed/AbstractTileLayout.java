package unnamed;

import jj2000.j2k.image.ImgData;
import jj2000.j2k.image.ImgDataAdapter;

/**
 * The base of the JPEG 2000 encoder's stages that pass image data on from a source (the tiler, the wavelet
 * transform, the region-of-interest scaler): jj2000's {@link ImgDataAdapter}, which answers the image's and tiles'
 * sizes from the source.
 */
public abstract class AbstractTileLayout extends ImgDataAdapter {
	/** The index of the current tile. */
	protected int currentTile;

	/** The index of the current tile, as the quantizer reads it. */
	protected int tileIndex;

	protected AbstractTileLayout(ImgData source) {
		super(source);
	}

	public void setTile(int x, int y) {
		super.setTile(x, y);
		// Both fields are refreshed after super moves, so they match getTileIdx() whenever the
		// tile changes through these methods.
		currentTile = tileIndex = getTileIdx();
	}

	public void nextTile() {
		super.nextTile();
		currentTile = tileIndex = getTileIdx();
	}
}
