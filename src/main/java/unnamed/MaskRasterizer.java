package unnamed;

/** Füllt Kacheln in den Bereichen der Blöcke eines Bandes */
public class MaskRasterizer extends BlockSet {
    private int[] startX;
    private int[] startY;
    private int[] endX;
    private int[] endY;
    
    private int[] countsPerBand;
    private SplitRegion[] regions;
    
    public boolean accept(CachedBlock p, TileRequest q, int value, int band) {
      int x = p.ulx;
      int y2 = p.uly;
      int tileWidth = p.w;
      int tileHeight = p.h;
      int[] pixels = p.getPixels();
      int col = 0;
      int rows = 0;
      int row = 0;
      int column = 0;
      // compute the regions of this band once
      if (!this.marks[band]) {
        apply(q, value, band);
        this.marks[band] = true;
      }
      // no block of this band overlaps the request
      if (!this.dirty) {
        return false;
      }
      SplitRegion cache = (SplitRegion)this.regions[band].lookup(x, y2);
      // start x of each region
      int[] tile_dxEnd = cache.originX2;
      // start y of each region
      int[] tile_dyEnd = cache.originY2;
      // end x of each region
      int[] tile_dxEnd2 = cache.sizeX2;
      // end y of each region
      int[] tile_dyEnd2 = cache.sizeY2;
      int n = tile_dxEnd.length - 1;
      int tilex0 = x - cache.tileX;
      int tiley0 = y2 - cache.tileY;
      // fill each region, clipped to the tile, with value
      for (int r = n; r >= 0; r--) {
        int ix0 = tile_dxEnd[r] - tilex0;
        if (ix0 < 0) {
          ix0 = 0;
        }else if (ix0 >= tileWidth) {
          ix0 = tileWidth;
        }
        int iy0 = tile_dyEnd[r] - tiley0;
        if (iy0 < 0) {
          iy0 = 0;
        }else if (iy0 >= tileHeight) {
          iy0 = tileHeight;
        }
        int ix1 = tile_dxEnd2[r] - tilex0;
        if (ix1 < 0) {
          ix1 = -1;
        }else if (ix1 >= tileWidth) {
          ix1 = tileWidth - 1;
        }
        int iy1 = tile_dyEnd2[r] - tiley0;
        if (iy1 < 0) {
          iy1 = -1;
        }else if (iy1 >= tileHeight) {
          iy1 = tileHeight - 1;
        }
        int tileOffset = tileWidth * iy1 + ix1;
        int j2 = ix1 - ix0;
        int k = tileWidth - j2 - 1;
        for (int k1 = iy1 - iy0; k1 >= 0; k1--) {
          for (int k2 = j2; k2 >= 0; k2--) {
            pixels[tileOffset] = value;
            tileOffset--;
          }
          tileOffset -= k;
        }
      }
      return true;
    }

    public String toString() {
        return EncodedStrings.decode("");
    }

    public void apply(TileRequest q,int value, int band)
    {
        int num_bands = this.countsPerBand[band];
        int p_x = q.ulx;
        int p_y = q.uly;
        int p_width = q.w;
        int p_height = q.h;
        ChannelSpec[] PBands = this.blocks;
        // one entry per block of this band
        this.startX = new int[num_bands];
        this.startY = new int[num_bands];
        this.endX = new int[num_bands];
        this.endY = new int[num_bands];
        int pixelBand = 0;
        // Calculate rectangular offsets from all pBands of the same band
        for (int idx = PBands.length - 1; idx >= 0; idx--) {
          if (PBands[idx].index == band)
          {
            // block's start x and y
            int pText_dxStart = PBands[idx].start;
            int pText_dyStart = PBands[idx].end;
            // block's end x
            int pText_dxEnd = PBands[idx].start + PBands[idx].step - 1;
            // block's end y
            int pText_dyEnd = PBands[idx].end + PBands[idx].count - 1;
            // pTexts are overlapping with q 
            if (pText_dxStart <= p_x + p_width - 1  && pText_dyStart <= p_y + p_height - 1 &&  pText_dxEnd >= p_x && pText_dyEnd >= p_y)
            {
              // compute offsets relative to (x0, y0) which is the upper left corner of q
              int tile_dxEnd = pText_dxStart - p_x;
              int tile_dxEnd2 = pText_dxEnd - p_x;
              int tile_dyEnd = pText_dyStart - p_y;
              int tile_dyEnd2 = pText_dyEnd - p_y;
              // pText starts outside of q at the left side
              if (tile_dxEnd < 0) {
                tile_dxEnd = 0;
              }
                // pText starts outside of q at the top side
              if (tile_dyEnd < 0) {
                tile_dyEnd = 0;
              }
                // pText ends outside of q at the right side
              if (tile_dxEnd2 > p_width-1) {
                tile_dxEnd2 = p_width - 1;
              }
                // pText ends outside of q at the bottom side
              if (tile_dyEnd2 > p_height-1) {
                tile_dyEnd2 = p_height - 1;
              }
              this.startX[pixelBand] = tile_dxEnd;
              this.startY[pixelBand] = tile_dyEnd;
              this.endX[pixelBand] = tile_dxEnd2;
              this.endY[pixelBand] = tile_dyEnd2;
              pixelBand++;
            }
          }
        }
        if (pixelBand == 0) {
          this.dirty = false;
        }else{
          this.dirty = true;
        }
        // store the clipped regions of this band
        this.regions[band] = new SplitRegion(q, this.startX, this.startY, this.endX, this.endY, pixelBand);
    }
    
    public MaskRasterizer(ChannelSpec[] channels, int num_bands)
    {
        super(channels, num_bands);
        int ca_len = channels.length;
        // count the number of blocks within each band
        this.countsPerBand = new int[num_bands];
        this.regions = new SplitRegion[num_bands];
        // iterate over the complete list of ChannelSpec Elements
        for (int i = ca_len - 1; i >= 0; i--)this.countsPerBand[channels[i].index] += 1;
    }
}
