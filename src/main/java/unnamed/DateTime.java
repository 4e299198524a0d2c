package unnamed;

import com.adobe.internal.xmp.XMPDateTime;

/** An XMP date and time, of which any part may be unset. */
public interface DateTime extends XMPDateTime {

	/**
	 * Milliseconds of the second; DateTimeImpl stores them as nanoseconds.
	 */
	void setMillisecond(int millisecond);
}
