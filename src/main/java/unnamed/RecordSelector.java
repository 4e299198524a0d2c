/*
 * Header2 variant for image entries that prefers main images, accepts only sub-images as children,
 * and returns its primary parent cast to ImageInfo.
 */
package unnamed;

public class RecordSelector extends Header2 {
    private static final long serialVersionUID = 1795868418676854749L;

    public ImageInfo getResult() {
        return (ImageInfo) getPrimaryParent();
    }

    @Override
    public boolean isPreferred(ImageInfo info) {
        return !info.isSubImage();
    }

    @Override
    public boolean acceptsChild(ImageInfo info) {
        return info.isSubImage();
    }

    public RecordSelector(Directory directory, ImageStream stream, XorStringDecoder decoder) {
        super(directory, stream, decoder);
    }
}
