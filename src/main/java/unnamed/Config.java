package unnamed;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses an XML text into a DOM document, namespace-aware and validating as the options say.
 */
public class Config {

	public static Document parse(String xml, FormatOptions options) throws ParserConfigurationException, SAXException, IOException {
		// A new factory on each call, so one call's options never carry into another.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(options.isNamespaceAware());
		// Set before newDocumentBuilder, since the builder takes the factory's settings when it is
		// made.
		factory.setValidating(options.isValidating());
		// The text is read through a StringReader, so the parser gets characters, not bytes.
		return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}
}
