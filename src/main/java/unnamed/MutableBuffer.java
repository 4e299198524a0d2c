package unnamed;

import jj2000.j2k.image.DataBlkFloat;

/** A block of float samples that the dequantizer fills: jj2000's {@link DataBlkFloat}. */
public class MutableBuffer extends DataBlkFloat {
}
