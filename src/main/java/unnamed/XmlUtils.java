/*
 * Helpers that work on configuration objects as DOM trees. mergeDocuments and stripElements each
 * turn a Config2 into XML text through ReaderFacade and parse it namespace-aware and without
 * validation. They then change the tree, serialize it with an identity Transformer and read the
 * bytes back into a Config2. mergeDocuments uses replaceSection, which finds a section in each
 * tree with findNode and has replaceNode swap the target's parent element for a deep copy of the
 * source's; stripElements uses stripByPrefix. printDocument and dumpElement only write to standard
 * output.
 */
package unnamed;

import com.twelvemonkeys.image.ImageFilterException;
import com.twelvemonkeys.xml.DOMSerializer;

import java.io.ByteArrayOutputStream;
import java.io.StringWriter;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlUtils {
  
  public final static void printDocument(final Document doc) throws Exception {

	  // Serializes the whole document through an identity transform, with three output properties
	  // set and one of them set to UTF-8, and prints the text.
	  TransformerFactory tf = TransformerFactory.newInstance();
	  Transformer transformer = tf.newTransformer();
	  transformer.setOutputProperty(ImageFilterException.H(""), DOMSerializer.H(""));
	  transformer.setOutputProperty(ImageFilterException.H(""), "UTF-8");
	  transformer.setOutputProperty(DOMSerializer.H(""), ImageFilterException.H(""));
	  StringWriter sw = new StringWriter();
	  transformer.transform(new DOMSource(doc), new StreamResult(sw));
	  System.out.println(sw.toString());
  }
  
  public static Config2 mergeDocuments(Config2 config1, Config2 config2) throws Exception {
	  WriterSettings options = new WriterSettings();
	  // The same writer settings serve both configs, so both XML texts are produced alike.
	  String xml1 = ReaderFacade.toXml(config1, options);
	  String xml2 = ReaderFacade.toXml(config2, options);
	  	  
	  FormatOptions fo = new FormatOptions();
	  fo.setNamespaceAware(true);
	  fo.setValidating(false);
	  
	  Document doc1 = Config.parse(xml1, fo);
	  Document doc2 = Config.parse(xml2, fo);
	  // Only doc2 is changed: the section from doc1 is copied into it, and the result keeps the
	  // rest of doc2.
	  replaceSection(doc1, doc2);

	  ByteArrayOutputStream baos = new ByteArrayOutputStream();
	  
	  TransformerFactory tf = TransformerFactory.newInstance();
	  Transformer transformer = tf.newTransformer();
	  DOMSource source = new DOMSource(doc2);
	  StreamResult result = new StreamResult(baos);
	  transformer.transform(source, result);
	  
	  byte[] data = baos.toByteArray();

	  // The parameter is reassigned, not changed in place, so the caller gets the merged config
	  // only through the return value.
	  config2 = ReaderFacade.fromXml(data, fo);
	  
	  return config2;
  }
  
  /**
   * <p>findNode.</p>
   *
   * @param el a {@link org.w3c.dom.Node} object.
   * @param name a {@link java.lang.String} object.
   * @param recursive a boolean.
   * @param attrsOnly a boolean.
   * @return a {@link org.w3c.dom.Node} object.
   */
  public static Node findNode(Node el, String name, boolean recursive, boolean attrsOnly) {
    // A node with no children yields null at once, so its attributes are not searched either.
    if(!el.hasChildNodes()) return null;
    
    Node match = null;
    String nodeName = null;
    Node node = null;

    NodeList nl = el.getChildNodes();
    int l = nl.getLength();

    // Check all children
    for (int i = 0; i < l && (match == null); i++) {
      node = nl.item(i);
      nodeName = node.getNodeName();
      if (nodeName != null & nodeName.equals(name)) {
        return node;
      } else {
        // Children are visited in order, and when recursive each child's subtree is searched
        // before the next sibling; e.g. a deep match under the first child wins over a direct
        // match in the third.
        if (recursive) {
          // A match found in a subtree ends the loop through its match == null condition.
          match = XmlUtils.findNode(node, name, recursive, attrsOnly);
        }
      }
    }

    // When attrsOnly is false and no child matched, the node's own attributes are checked next;
    // attrsOnly true skips them.
    if (!attrsOnly) {
      NamedNodeMap attrs = el.getAttributes();
      l = attrs.getLength();

      // Check all attributes
      for (int i = 0; i < l && match == null; i++) {
        node = attrs.item(i);
        nodeName = node.getNodeName();
        if (nodeName != null & nodeName.equals(name)) {
          return node;
        }
      }
    }

    return match;
  }
  
  /**
   * <p>dumpElement.</p>
   *
   * @param el a {@link org.w3c.dom.Element} object.
   */
  public static void dumpElement(Element el) {
    System.out.println("List attributes for node: " + el.getNodeName());
    // get a map containing the attributes of this node
    NamedNodeMap attrs = el.getAttributes();
    // get the number of nodes in this map
    int numAttrs = attrs.getLength();
    for (int i = 0; i < numAttrs; i++) {
        Attr attr = (Attr) attrs.item(i);
        String attrName = attr.getNodeName();
        String attrValue = attr.getNodeValue();
        System.out.println("Found attribute: " + attrName + " with value: " + attrValue);
    }

    System.out.println("List children for node: " + el.getNodeName());

    // Only direct children are walked, and only element children are printed; text, comments and
    // other node types are passed over.
    Node child = el.getFirstChild();
    while (child != null) {
        if (child.getNodeType() == Node.ELEMENT_NODE) {
            Element ec = (Element) child;
            System.out.println(ec.getNodeName());    
        }
        child = child.getNextSibling();
    }
  }
  
	private static void replaceSection(Document fromDoc, Document toDoc) throws Exception {
		Element from = null;
		Element to = null;
		
		// Each document's whole tree, attributes included, is searched for one section name, with
		// a second name tried when the first is absent.
		from = (Element)findNode(fromDoc.getDocumentElement(), DOMSerializer.H(""), true, false);
		if(from == null) from = (Element)findNode(fromDoc.getDocumentElement(), ImageFilterException.H(""), true, false);

		to = (Element)findNode(toDoc.getDocumentElement(), DOMSerializer.H(""), true, false);
		if(to == null) to = (Element)findNode(toDoc.getDocumentElement(), ImageFilterException.H(""), true, false);
		
	    if (from != null && to != null) {
	    	replaceNode((Element)from.getParentNode(), (Element)to.getParentNode(), toDoc);
	    } else {
	    	// If either document lacks the section, the merge stops with an exception.
	    	throw new Exception(DOMSerializer.H(""));
	    }
	}
	  
	private static void stripByPrefix(Element el, String prefix) {
		NodeList nodes = el.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node n = nodes.item(i);
			if (n instanceof Element) {
				Element curr = (Element) n;
				String ctag = curr.getNodeName();
				// The tag is lowercased before the test, so a prefix with uppercase letters never
				// matches; e.g. prefix "x" removes both "xa" and "XB".
				if (ctag.toLowerCase().startsWith(prefix)) {
					// Remove
					el.removeChild(n);
					// The child list is live, so a removal shifts the next child into index i;
					// stepping back keeps that child from being skipped.
					i--;
				} else {
					// See if we should remove children and attributes
					stripByPrefix(curr, prefix);
				}
			}
		}
		
		// Check attributes
		NamedNodeMap attrs = el.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++) {
			Node n = attrs.item(i);
			String prefix2k = n.getPrefix();
			// Attributes are matched on their whole namespace prefix, ignoring case, whereas an
			// element's tag only has to start with the prefix.
			if (prefix2k != null && prefix2k.equalsIgnoreCase(prefix)) {
				// Remove
				el.removeAttributeNode((Attr) n);
				// The attribute map also shrinks on removal, so the index steps back for the same
				// reason as with children.
				i--;
			}
		}
	}
	
  private static void replaceNode(Element newNode, Element oldNode, Document doc) throws Exception {
	  try {
		  Node parent = oldNode.getParentNode();
		  parent.removeChild(oldNode);
		  // importNode with deep true copies the subtree into doc, since a node owned by another
		  // document cannot be inserted directly.
		  Node renamedNode = doc.importNode(newNode,true);
		  // The copy is appended as the parent's last child, so it can end up after siblings that
		  // followed the removed element.
		  parent.appendChild(renamedNode);
	  } catch (Throwable t) {
		  // Any failure, errors included, is rethrown as a checked Exception that wraps the cause.
		  throw new Exception(t);
	  }
  }

  /**
   * Reverses an alternating XOR on each character. Walking back from the last index, characters
   * alternate between the first and second key, so for length 3 indices 2 and 0 use the first key
   * and index 1 the second. An empty string gives an empty string, and a non-String argument fails
   * the cast.
   */
  public static String decodeXor(Object str) {
	  String cipher = (String) str;
	  
	  int n = cipher.length();
	  char[] result = new char[n];
	  
	  // key for the last character and every second one before it
	  int k1 = 2 << 3;
	  
	  // key for the remaining characters
	  int k2 = 5 << 3 ^ 2;
    
	  for (int i = n - 1; i >= 0;) {
		  // decrypt using k1
		  result[i] = (char) ( cipher.charAt(i--) ^ k1 );
		  // An odd length stops here, after index 0 took the first key.
		  if (i < 0) {
			  break;
		  }
		  // decrypt using k2
		  result[i] = (char) ( cipher.charAt(i--) ^ k2 );
	  }
	  
	  return new String(result);
  }
  
  public static Config2 stripElements(Config2 config, String prefix) throws Exception {
	  WriterSettings options = new WriterSettings();
	  String xml = ReaderFacade.toXml(config, options);
	  
	  FormatOptions fo = new FormatOptions();
	  fo.setNamespaceAware(true);
	  fo.setValidating(false);
	  
	  Document doc = Config.parse(xml, fo);
	  
	  // Only the root's descendants can be removed; the root element itself stays even if its tag
	  // matches, though its attributes can go.
	  stripByPrefix(doc.getDocumentElement(), prefix);

	  ByteArrayOutputStream baos = new ByteArrayOutputStream();  
	  TransformerFactory tf = TransformerFactory.newInstance();
	  Transformer transformer = tf.newTransformer();
	  DOMSource source = new DOMSource(doc);
	  StreamResult result = new StreamResult(baos);
	  transformer.transform(source, result);
	  byte[] data = baos.toByteArray();
		  
	  config = ReaderFacade.fromXml(data, fo);
	  
	  return config;
	  
  }

	/**
	 * Returns its argument unchanged.
	 */
	public static String decode(String s) { return s; }

}
