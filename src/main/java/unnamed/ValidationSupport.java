package unnamed;

import com.adobe.internal.xmp.XMPConst;

/** The XMP constants, for the argument checks. */
public interface ValidationSupport extends XMPConst {
}
