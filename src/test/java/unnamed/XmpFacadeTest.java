package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class XmpFacadeTest {

	private static final String NS = "http://ns.adobe.com/camera-raw-settings/1.0/";

	/** A document written as a packet reads back with its values. */
	@Test
	void writtenDocumentReadsBack() throws Exception {
		XmlDocumentImpl doc = new XmlDocumentImpl();
		doc.setProperty(NS, "Exposure2012", "+0.50");
		// A null option set is accepted here.
		String xml = XmlWriter.writeToString(doc, null);
		assertEquals("+0.50", MetadataFactory.parseFromString(xml).getPropertyString(NS, "Exposure2012"));
	}

	/** Copying keeps the target's values unless told to replace them; a null document is refused. */
	@Test
	void copyReplacesOnlyWhenAsked() throws Exception {
		MetadataDocument source = new MetadataDocument();
		source.setProperty(NS, "Exposure2012", "+1.00");
		source.setProperty(NS, "Contrast2012", "+10");
		MetadataDocument dest = new MetadataDocument();
		dest.setProperty(NS, "Exposure2012", "-1.00");
		// With replace false, the destination keeps its exposure, −1.00, and only gains the
		// contrast it lacked.
		ValueConverter.copyWith(source, dest, true, false);
		assertEquals("-1.00", dest.getPropertyString(NS, "Exposure2012"));
		assertEquals("+10", dest.getPropertyString(NS, "Contrast2012"));
		// With replace true, the source's exposure overwrites it.
		ValueConverter.copyWith(source, dest, true, true);
		assertEquals("+1.00", dest.getPropertyString(NS, "Exposure2012"));
		// A null source is refused with error code 4.
		assertEquals(4, assertThrows(FlagException.class, () -> ValueConverter.copyTo(null, dest)).getErrorCode());
	}

	/** A date built from its parts is written as ISO 8601 and parses back. */
	@Test
	void dateRoundTrip() throws Exception {
		// The last part, 250, is written as the fraction .25 with no trailing zero, and no time
		// zone is written.
		DateTime date = DateFactory.ofDateTime(2024, 3, 9, 14, 5, 7, 250);
		String text = ValueConverter.toText(date);
		assertEquals("2024-03-09T14:05:07.25", text);
		assertEquals(0, date.compareTo(ValueConverter.parseSource(text)));
	}

	/** Stripping a prefix drops that namespace's values and keeps the others. */
	@Test
	void stripElementsDropsOnePrefix() throws Exception {
		MetadataDocument doc = new MetadataDocument();
		doc.setProperty(NS, "Exposure2012", "+0.50");
		doc.setProperty("http://purl.org/dc/elements/1.1/", "format", "image/jpeg");
		// crs is the prefix of the camera raw settings namespace NS, so only those values go; the
		// Dublin Core format stays.
		MetadataDocument stripped = (MetadataDocument) XmlUtils.stripElements(doc, "crs");
		assertEquals(null, stripped.getPropertyString(NS, "Exposure2012"));
		assertEquals("image/jpeg", stripped.getPropertyString("http://purl.org/dc/elements/1.1/", "format"));
	}
}
