/*
 * Builds a mask over a band for each component from region descriptions, then hands each code
 * block its slice of that mask. apply marks with magnitudeBits every band sample covered by a
 * linked source's non-background pixels, a rectangle or a circle. For a node band with any mark,
 * filterRegion then spreads the marks down the subband tree by taking maxima over each filter's
 * support. accept runs apply once per component and copies out the block's rectangle.
 */
package unnamed;

public class MaskedImageFilter extends BlockSet {
   /**
    * Padded line for filterRegion: one row or column sits at offset maxNeg with zeros around it
    * for the filter supports; reallocated in apply for node bands.
    */
   private int[] buffer;
   /**
    * High-pass maxima of one line in filterRegion; at least (max(w, h) + 1) / 2 long.
    */
   private int[] workBuffer;
   private ImageArea imageArea;
   /**
    * Low-pass maxima of one line, sized like workBuffer.
    */
   private int[] maxBuffer;
   /**
    * Set by apply when a region reaches the band; while false, accept leaves the block untouched
    * and returns false.
    */
   private boolean hasMaskedPixels;
   /**
    * One mask per component, row-major with the band's width as stride; allocated in apply and
    * reused while it is big enough.
    */
   private int[][] bandBuffers;

   // Spreads the mask through the subband tree: each coefficient takes the largest mask value under its filter support.
   private void filterRegion(TileRequest band, int lineWidth, int lineCount, int component) {
      int x = band.ulx;
      int y = band.uly;
      int width = band.w;
      int height = band.h;
      int max = 0;
      int[] mask = this.bandBuffers[component];
      int[] lowMax = this.maxBuffer;
      int[] highMax = this.workBuffer;
      int[] line = this.buffer;
      if(!band.isNode) {
         return;
      }

      // horizontal pass
      CellSpan filter = band.getHorizontalFilter();
      int lowNeg = filter.getLowNegSupport();
      int highNeg = filter.getHighNegSupport();
      int lowPos = filter.getLowPosSupport();
      int highPos = filter.getHighPosSupport();
      int lowLength = lowNeg + lowPos + 1;
      int highLength = highNeg + highPos + 1;
      // Decides whether low outputs are centred on the even or the odd positions of the row.
      int parity = band.ulcx % 2;
      int lowCount;
      int highCount;
      // lowCount and highCount are the last output index of each half, so the two halves together
      // hold width entries. Width 6 gives 2 and 2; width 5 gives 2 and 1 with even parity, and 1
      // and 2 with odd parity.
      if(band.w % 2 == 0) {
         lowCount = width / 2 - 1;
         highCount = lowCount;
      } else if(parity == 0) {
         lowCount = (width + 1) / 2 - 1;
         highCount = width / 2 - 1;
      } else {
         highCount = (width + 1) / 2 - 1;
         lowCount = width / 2 - 1;
      }

      int maxNeg = lowNeg > highNeg?lowNeg:highNeg;
      int maxPos = lowPos > highPos?lowPos:highPos;

      // The zero padding is set once per pass, because rows are only ever copied between the two
      // padded ends.
      for(int k = maxNeg - 1; k >= 0; --k) {
         line[k] = 0;
      }

      for(int k = maxNeg + width - 1 + maxPos; k >= width; --k) {
         line[k] = 0;
      }

      int rowEnd = (y + height) * lineWidth + x + width - 1;

      for(int row = height - 1; row >= 0; --row) {
         rowEnd -= lineWidth;
         int src = rowEnd;
         int dst = width - 1 + maxNeg;

         // Copies the row in at offset maxNeg, so line[maxNeg + j] is sample j.
         for(int count = width; count > 0; --count) {
            line[dst] = mask[src];
            --src;
            --dst;
         }

         // Output k takes the maximum over samples parity + 2k − lowNeg through parity + 2k +
         // lowPos. With parity 0 and lowNeg = lowPos = 2, output 0 covers samples −2..2, including
         // the two padding zeros.
         int pos = maxNeg + parity + 2 * lowCount + lowPos;

         for(int k = lowCount; k >= 0; --k) {
            int p = pos;

            for(int n = lowLength; n > 0; --n) {
               if(line[p] > max) {
                  max = line[p];
               }

               --p;
            }

            lowMax[k] = max;
            max = 0;
            pos -= 2;
         }

         // High output k is centred on sample 2k + 1 − parity, with highNeg samples before it and
         // highPos after it.
         pos = maxNeg - parity + 2 * highCount + 1 + highPos;

         for(int k = highCount; k >= 0; --k) {
            int p = pos;

            for(int n = highLength; n > 0; --n) {
               if(line[p] > max) {
                  max = line[p];
               }

               --p;
            }

            highMax[k] = max;
            max = 0;
            pos -= 2;
         }

         // Writes back in place, with high maxima in the row's tail and low maxima before them, so
         // the row becomes the low half followed by the high half.
         dst = rowEnd;

         for(int k = highCount; k >= 0; --k) {
            mask[dst] = highMax[k];
            --dst;
         }

         for(int k = lowCount; k >= 0; --k) {
            mask[dst] = lowMax[k];
            --dst;
         }
      }

      // vertical pass
      filter = band.getVerticalFilter();
      lowNeg = filter.getLowNegSupport();
      highNeg = filter.getHighNegSupport();
      lowPos = filter.getLowPosSupport();
      highPos = filter.getHighPosSupport();
      lowLength = lowNeg + lowPos + 1;
      highLength = highNeg + highPos + 1;
      parity = band.ulcy % 2;
      if(band.h % 2 == 0) {
         lowCount = height / 2 - 1;
         highCount = lowCount;
      } else if(band.ulcy % 2 == 0) {
         lowCount = (height + 1) / 2 - 1;
         highCount = height / 2 - 1;
      } else {
         highCount = (height + 1) / 2 - 1;
         lowCount = height / 2 - 1;
      }

      maxNeg = lowNeg > highNeg?lowNeg:highNeg;
      maxPos = lowPos > highPos?lowPos:highPos;

      for(int k = maxNeg - 1; k >= 0; --k) {
         line[k] = 0;
      }

      for(int k = maxNeg + height - 1 + maxPos; k >= height; --k) {
         line[k] = 0;
      }

      int columnEnd = (y + height - 1) * lineWidth + x + width;

      // Repeats the same steps on each column of the result with lineWidth as the stride, so low
      // maxima end up at the top of the column and high maxima below them.
      for(int column = width - 1; column >= 0; --column) {
         --columnEnd;
         int src = columnEnd;
         int dst = height - 1 + maxNeg;

         for(int count = height; count > 0; --count) {
            line[dst] = mask[src];
            src -= lineWidth;
            --dst;
         }

         int pos = maxNeg + parity + 2 * lowCount + lowPos;

         for(int k = lowCount; k >= 0; --k) {
            int p = pos;

            for(int n = lowLength; n > 0; --n) {
               if(line[p] > max) {
                  max = line[p];
               }

               --p;
            }

            lowMax[k] = max;
            max = 0;
            pos -= 2;
         }

         pos = maxNeg - parity + 2 * highCount + 1 + highPos;

         for(int k = highCount; k >= 0; --k) {
            int p = pos;

            for(int n = highLength; n > 0; --n) {
               if(line[p] > max) {
                  max = line[p];
               }

               --p;
            }

            highMax[k] = max;
            max = 0;
            pos -= 2;
         }

         dst = columnEnd;

         for(int k = highCount; k >= 0; --k) {
            mask[dst] = highMax[k];
            dst -= lineWidth;
         }

         for(int k = lowCount; k >= 0; --k) {
            mask[dst] = lowMax[k];
            dst -= lineWidth;
         }
      }

      // Each child is filtered in the same mask array with the same line width, after this band's
      // two passes have rearranged it.
      if(band.isNode) {
         this.filterRegion(band.getLowLow(), lineWidth, lineCount, component);
         this.filterRegion(band.getHighLow(), lineWidth, lineCount, component);
         this.filterRegion(band.getLowHigh(), lineWidth, lineCount, component);
         this.filterRegion(band.getHighHigh(), lineWidth, lineCount, component);
      }

   }

   public boolean accept(CachedBlock block, TileRequest band, int magnitudeBits, int component) {
      int blockX = block.ulx;
      int blockY = block.uly;
      int blockWidth = block.w;
      int blockHeight = block.h;
      int bandWidth = band.w;
      // Block coordinates are taken within the band, and the data must be an int[] of at least w ×
      // h entries.
      int[] data = (int[])block.getData();
      // The mask for a component is built once, on the first block requested; later blocks of that
      // component reuse it.
      if(!this.marks[component]) {
         this.apply(band, magnitudeBits, component);
         this.marks[component] = true;
      }

      if(!this.hasMaskedPixels) {
         return false;
      } else {
         int[] mask = this.bandBuffers[component];
         // Copies backwards from the block's last sample, with skip jumping over band columns
         // outside the block. For band width 8 and a 3 × 2 block at (2, 1), src starts at 20, then
         // continues at 12 after one row and a skip of 5.
         int src = (blockY + blockHeight - 1) * bandWidth + blockX + blockWidth - 1;
         int dst = blockWidth * blockHeight - 1;
         int skip = bandWidth - blockWidth;

         for(int row = blockHeight; row > 0; --row) {
            for(int column = blockWidth; column > 0; --column) {
               data[dst] = mask[src];
               --src;
               --dst;
            }

            src -= skip;
         }

         return true;
      }
   }

   // Builds the mask of the component for the whole band, then filters it down the subband tree.
   public void apply(TileRequest band, int magnitudeBits, int component) {
      ChannelSpec[] regions = this.blocks;
      int originX = band.ulcx;
      int originY = band.ulcy;
      int width = band.w;
      int height = band.h;
      int maxSize = width > height?width:height;
      int[] mask;
      // A large-enough buffer is reused with its first width × height entries cleared; a new array
      // already starts at zero.
      if(this.bandBuffers[component] != null && this.bandBuffers[component].length >= width * height) {
         mask = this.bandBuffers[component];

         for(int k = width * height - 1; k >= 0; --k) {
            mask[k] = 0;
         }
      } else {
         this.bandBuffers[component] = new int[width * height];
         mask = this.bandBuffers[component];
      }

      // Half the longer side, rounded up, is the most entries one half of a filtered line can
      // hold; 5 samples split into 3 and 2.
      if(this.maxBuffer == null || this.maxBuffer.length < (maxSize + 1) / 2) {
         this.maxBuffer = new int[(maxSize + 1) / 2];
      }

      if(this.workBuffer == null || this.workBuffer.length < (maxSize + 1) / 2) {
         this.workBuffer = new int[(maxSize + 1) / 2];
      }

      this.hasMaskedPixels = false;

      // Every region writes the same magnitudeBits, so overlapping regions give their union and
      // the loop order does not change the mask.
      for(int r = regions.length - 1; r >= 0; --r) {
         if(regions[r].index == component) {
            int value = magnitudeBits;
            if(regions[r].isLinked) {
               ChannelSource source = regions[r].link;
               if(this.imageArea.getImgWidth() != source.getImgWidth() || this.imageArea.getImgHeight() != source.getImgHeight()) {
                  throw new IllegalArgumentException(ErrorTexts.decode(""));
               }

               int imgULX = this.imageArea.getImgULX();
               int imgULY = this.imageArea.getImgULY();
               int imgLRX = imgULX + this.imageArea.getImgWidth() - 1;
               int imgLRY = imgULY + this.imageArea.getImgHeight() - 1;
               if(imgULX <= originX + width && imgULY <= originY + height && imgLRX >= originX && imgLRY >= originY) {
                  int left = imgULX - originX;
                  int right = imgLRX - originX;
                  int top = imgULY - originY;
                  int bottom = imgLRY - originY;
                  int sourceX = 0;
                  int sourceY = 0;
                  // A negative left edge turns into a source offset. Image ULX −3 and width 6 over
                  // a band starting at 0 give sourceX 3, left 0, right 2 and 3 columns, so source
                  // columns 3..5 fill band columns 0..2.
                  if(left < 0) {
                     sourceX = -left;
                     left = 0;
                  }

                  if(top < 0) {
                     sourceY = -top;
                     top = 0;
                  }

                  int columns = right > width - 1?width - left:right + 1 - left;
                  int rows = bottom > height - 1?height - top:bottom + 1 - top;
                  CachedBlock request = new CachedBlock();
                  // Samples equal to −LEVEL_OFFSET count as background and leave the mask
                  // unmarked.
                  int background = -ChannelSource.LEVEL_OFFSET;
                  int hits = 0;
                  request.ulx = sourceX;
                  request.w = columns;
                  request.h = 1;
                  int dst = (top + rows - 1) * width + left + columns - 1;
                  int skip = width - columns;

                  // Reads one source row per call, from the bottom row up, reusing the returned
                  // block as the next request.
                  for(int row = rows; row > 0; --row) {
                     request.uly = sourceY + row - 1;
                     request = (CachedBlock)source.getInternCompData(request, 0);
                     int[] samples = request.getDataInt();

                     for(int column = columns; column > 0; --column) {
                        if(samples[column - 1] != background) {
                           mask[dst] = value;
                           ++hits;
                        }

                        --dst;
                     }

                     dst -= skip;
                  }

                  if(hits != 0) {
                     this.hasMaskedPixels = true;
                  }
               }
            } else if(regions[r].hasRange) {
               // start and end give the rectangle's left and top; step and count give its width
               // and height.
               int regionLeft = regions[r].start;
               int regionTop = regions[r].end;
               int regionRight = regions[r].step + regionLeft - 1;
               int regionBottom = regions[r].count + regionTop - 1;
               if(regionLeft <= originX + width && regionTop <= originY + height && regionRight >= originX && regionBottom >= originY) {
                  this.hasMaskedPixels = true;
                  int left = regionLeft - originX;
                  int right = regionRight - originX;
                  int top = regionTop - originY;
                  int bottom = regionBottom - originY;
                  int startX = left < 0?0:left;
                  int startY = top < 0?0:top;
                  int columns = right > width - 1?width - startX:right + 1 - startX;
                  int rows = bottom > height - 1?height - startY:bottom + 1 - startY;
                  int dst = (startY + rows - 1) * width + startX + columns - 1;
                  int skip = width - columns;

                  for(int row = rows; row > 0; --row) {
                     for(int column = columns; column > 0; --column) {
                        mask[dst] = value;
                        --dst;
                     }

                     dst -= skip;
                  }
               }
            } else {
               // start of the circle case: limit and length give the centre and span the radius.
               // Only samples strictly inside are marked, so radius 2 about (3, 3) marks (4, 4) at
               // distance² 2 but not (5, 3) at distance² 4.
               int centerX = regions[r].limit - originX;
               int centerY = regions[r].length - originY;
               int radius = regions[r].span;
               int dst = height * width - 1;

               for(int row = height - 1; row >= 0; --row) {
                  for(int column = width - 1; column >= 0; --column) {
                     if((column - centerX) * (column - centerX) + (row - centerY) * (row - centerY) < radius * radius) {
                        mask[dst] = value;
                        this.hasMaskedPixels = true;
                     }

                     --dst;
                  }
               }
            }
         }
      }

      if(band.isNode) {
         CellSpan vertical = band.getVerticalFilter();
         CellSpan horizontal = band.getHorizontalFilter();
         int verticalLow = vertical.getLowNegSupport() + vertical.getLowPosSupport();
         int verticalHigh = vertical.getHighNegSupport() + vertical.getHighPosSupport();
         int horizontalLow = horizontal.getLowNegSupport() + horizontal.getLowPosSupport();
         int horizontalHigh = horizontal.getHighNegSupport() + horizontal.getHighPosSupport();
         int verticalSupport = verticalLow > verticalHigh?verticalLow:verticalHigh;
         int horizontalSupport = horizontalLow > horizontalHigh?horizontalLow:horizontalHigh;
         // Room for the longest side plus the largest filter support, taken over both directions.
         this.buffer = new int[maxSize + (verticalSupport > horizontalSupport?verticalSupport:horizontalSupport)];
         if(this.hasMaskedPixels) {
            this.filterRegion(band, width, height, component);
         }
      }

   }

   public String toString() {
      return ObjectFormatter.decode((Object)"");
   }

   public MaskedImageFilter(ChannelSpec[] regions, int componentCount, ImageArea imageArea) {
      super(regions, componentCount);
      this.bandBuffers = new int[componentCount][];
      this.imageArea = imageArea;
   }
}
