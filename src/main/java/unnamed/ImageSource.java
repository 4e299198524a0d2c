package unnamed;

import jj2000.j2k.image.BlkImgDataSrc;

/** A source of image data blocks, tile by tile and component by component: jj2000's {@link BlkImgDataSrc}. */
public interface ImageSource extends BlkImgDataSrc {
}
