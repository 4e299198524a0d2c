/*
 * Adds millisecond setting and ISO 8601 parsing to XMPCore's date and time.
 */
package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.impl.ISO8601Converter;
import com.adobe.internal.xmp.impl.XMPDateTimeImpl;
import java.util.Calendar;

/** A {@link DateTime} on XMPCore's date. */
public class DateTimeImpl extends XMPDateTimeImpl implements DateTime {

	public DateTimeImpl() {
	}

	public DateTimeImpl(Calendar calendar) {
		super(calendar);
	}

	/** Parses an ISO 8601 date. */
	public DateTimeImpl(String text) throws FlagException {
		// Parse failures come back wrapped as FlagException.
		try {
			ISO8601Converter.parse(text, this);
		} catch (XMPException e) {
			throw MetadataDocument.wrap(e);
		}
	}

	/**
	 * Milliseconds become nanoseconds, so 250 becomes 250,000,000; the int product overflows above
	 * 2147.
	 */
	public void setMillisecond(int millisecond) {
		setNanoSecond(millisecond * 1000000);
	}
}
