package unnamed;

import jj2000.j2k.wavelet.FilterTypes;

/** The wavelet filter types of the JPEG 2000 writer: jj2000's {@link FilterTypes}. */
public interface CodingConstants extends FilterTypes {
}
