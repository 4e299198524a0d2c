/*
 * Writes tagged markup to a Writer with line breaks and indentation. Open element names are kept
 * on tagStack, and inElement marks a start tag that is still open so attributes can be added to
 * it. closeStartTag finishes that tag before any child content, comment or text is written. depth
 * rises when a start tag is closed and falls in endElement, and writeIndent turns indentLevel plus
 * depth into copies of indentString. Callers open an element, add attributes, write content, then
 * call endCurrent, or closeAll to end everything still open.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.HashSet;
import java.util.Stack;

public class IndentingWriter {
	/**
	 * Base indent count taken from settings and added to depth on every indented line.
	 */
	private int indentLevel;
	private boolean compact;
	private boolean escaping;
	private Writer writer;
	private Stack tagStack;
	private char[] indentString;
	private char[] newlineString;
	private static final String EMPTY = "";
	/**
	 * Set by startElement. When that start tag is closed, closeStartTag pops the name and cancels
	 * the depth increase, so the element ends at once and takes no children.
	 */
	private boolean inlineElement;
	private boolean inElement = false;
	private int depth;

	/**
	 * True only until the first writeIndent, so output does not begin with a newline.
	 */
	private boolean atLineStart;

	/**
	 * Set when text follows a start tag in non-compact mode. It stops writeIndent from adding a
	 * newline or indent until endElement clears it, so the text and its end tag stay on one line.
	 */
	private boolean textPending;
	
	private boolean indentEnabled;
	
	/**
	 * Names already written by writeAttribute or writeValue. Entries are only ever added, never
	 * removed, so each name is written at most once over the whole life of this writer, not once
	 * per element.
	 */
	private final HashSet uniqueNames;

	private void writeRaw(String text) throws IOException {
	      this.writer.write(text);
	   }
	
	public void writeValue(String value) throws IOException {
	      if(!this.inElement) {
	         throw new IOException(MarkupDecoder.decode(EMPTY));
	      } else {
	         // writeValue always checks the same EMPTY key, so only its first call on this writer
	         // that gets this far writes anything.
	         if(this.markUnique(EMPTY)) {
	            this.writeRaw(MessageBundle.decode(EMPTY));
	            this.writeRaw(MarkupDecoder.decode(EMPTY));
	            this.writeRaw(value);
	            this.writeRaw(EMPTY);
	         }

	      }
	   }
	
	public void closeAll() throws IOException {
	      // Every endCurrent call pops at least one name, so the loop stops once the stack is
	      // empty.
	      while(!this.tagStack.isEmpty()) {
	         this.endCurrent();
	      }

	   }
	
	/**
	 * Does nothing when no start tag is open, so callers may call it freely. The depth increase
	 * makes later children indent one level deeper.
	 */
	private void closeStartTag() throws IOException {
	      if(this.inElement) {
	         if(!this.inlineElement) {
	            this.writeRaw(EMPTY);
	         } else {
	            this.tagStack.pop();
	            this.writeRaw(MarkupDecoder.decode(EMPTY));
	            this.inlineElement = false;
	            --this.depth;
	         }

	         this.inElement = false;
	         ++this.depth;
	      }
	   }
	
	public void writeComment(String text) throws IOException {
	      // Any open start tag is finished first so the comment does not land inside it. A null
	      // text still writes both delimiters.
	      this.closeStartTag();
	      this.writeRaw(MessageBundle.decode(EMPTY));
	      if(text != null) {
	         this.writeRaw(text);
	      }

	      this.writeRaw(MarkupDecoder.decode(EMPTY));
	   }
	
	public IndentingWriter(Writer target, WriterSettings settings) {
	      // Starts from the one-argument defaults, then replaces the newline, the indent text and
	      // the base level with values from settings.
	      this(target);
	      this.newlineString = settings.getNewline().toCharArray();
	      this.indentString = settings.getIndent().toCharArray();
	      this.indentLevel = settings.getIndentLevel();
	   }
	
	public void startElement(String name) throws IOException {
		this.writeOpenElement(name);
	    this.inlineElement = true;
	   }
	
	private void writeChar(char c) throws IOException {
	      this.writer.write(c);
	   }
	
	public void writeIndentedSuffix() throws IOException {
	      this.writeIndent();
	      this.writeRaw(MarkupDecoder.decode(EMPTY));
	   }
	
	public void writeOpenElement(String name) throws IOException {
	      // A null name is rejected before anything is written, so the writer's state stays
	      // unchanged.
	      if(name == null) {
	         throw new IllegalArgumentException(MessageBundle.decode(EMPTY));
	      }
	      this.closeStartTag();
	      this.writeIndent();
	      this.writeRaw(EMPTY);
	      this.writeRaw(name);
	      // The start tag is left open so writeAttribute can add to it until the next content call
	      // closes it.
	      this.inElement = true;
	      this.tagStack.push(name);
	   }
	
	private void endElement() throws IOException {
	      --this.depth;
	      // Pops the most recently opened name, so end tags come out in the reverse of the order
	      // the elements were opened.
	      String name = (String)this.tagStack.pop();
	      this.writeIndent();
	      this.writeRaw(MessageBundle.decode(EMPTY));
	      this.writeRaw(name);
	      this.writeRaw(EMPTY);
	      this.textPending = false;
	   }
	
	public void close() throws IOException {
	      this.flush();
	      this.writer.close();
	   }
	
	public void writeText(String text) throws IOException {
	      // A null text throws NullPointerException from toCharArray.
	      this.writeChars(text.toCharArray(), 0, text.length());
	   }
	
	public void endCurrent() throws IOException {
	      // If a start tag is still open, its name is popped and one closing marker ends the
	      // element right there. Otherwise endElement writes a separate end tag for the most
	      // recently opened name.
	      if(this.inElement) {
	         this.tagStack.pop();
	         this.writeRaw(MarkupDecoder.decode(EMPTY));
	         this.inElement = false;
	         if(this.inlineElement) {
	            this.endElement();
	            this.inlineElement = false;
	         }
	      } else {
	         this.endElement();
	      }

	   }
	
	public void startTag(String name) throws IOException {
	      this.closeStartTag();
	      this.writeStartElementPair(name, (String)null);
	   }
	
	public void writeAttribute(String name, String value) throws IOException {
	      if(!this.inElement) {
	         throw new IOException(MarkupDecoder.decode(EMPTY));
	      } else if(name != null && !EMPTY.equals(name) && !MessageBundle.decode(EMPTY).equals(name)) {
	         if(this.markUnique(name)) {
	            // With indentation on, each attribute goes on its own line, one level deeper than
	            // its element. Otherwise a single space separates it.
	            if(this.indentEnabled) {
	               ++this.depth;
	               this.writeIndent();
	               --this.depth;
	            } else {
	               this.writeChar(' ');
	            }

	            this.writeRaw(MarkupDecoder.decode(EMPTY));
	            this.writeRaw(name);
	            this.writeRaw(MessageBundle.decode(EMPTY));
	            this.writeRaw(value);
	            this.writeRaw(EMPTY);
	         }

	      } else {
	         this.writeValue(value);
	      }
	   }
	
	private void writeEscaped(char[] chars, int offset, int length, boolean quoted) throws IOException {
	      ++this.depth;
	      String escaped = TextEscaper.escape(new String(chars, offset, length), quoted, this.escaping);
	      this.writer.write(escaped);
	      --this.depth;
	   }
	
	public void writeProcessingInstruction(String data, String target) throws IOException {
	      this.writeIndent();
	      this.writeRaw(MessageBundle.decode(EMPTY));
	      this.writeRaw(target);
	      this.writeRaw(MarkupDecoder.decode(EMPTY));
	      this.writeRaw(data);
	      this.writeRaw(MessageBundle.decode(EMPTY));
	   }
	
	public void writeNamespaceDecl(String text) throws IOException {
	      this.closeStartTag();
	      this.writeRaw(EMPTY);
	      this.writeRaw(text);
	      this.writeRaw(MessageBundle.decode(EMPTY));
	   }
	
	public void writeStartElementPair(String name, String extra) throws IOException {
	      // Both name and extra are optional, and extra is preceded by one space.
	      this.closeStartTag();
	      this.writeIndent();
	      this.writeRaw(MessageBundle.decode(EMPTY));
	      if(name != null) {
	         this.writeRaw(name);
	      }

	      if(extra != null) {
	         this.writeChar(' ');
	         this.writeRaw(extra);
	      }

	      this.writeRaw(MarkupDecoder.decode(EMPTY));
	   }
	
	private boolean markUnique(String name) {
	      if(!this.uniqueNames.contains(name)) {
	         this.uniqueNames.add(name);
	         return true;
	      } else {
	         return false;
	      }
	   }
	
	public void flush() throws IOException {
	      this.writer.flush();
	   }
	
	public void writeRawText(String text) throws IOException {
	      this.writeIndent();
	      this.writeRaw(text);
	   }
	
	// Starts a new line unless text is pending, then indents to the current depth
	private void writeIndent() throws IOException {
	      if(!this.atLineStart && !this.textPending) {
	         this.writeRawChars(this.newlineString);
	      }

	      if(!this.textPending) {
	         // Example: indentLevel 1 and depth 2 with the default two-space indent writes three
	         // copies, six spaces.
	         for(int count = this.indentLevel + this.depth; count > 0; --count) {
	            this.writer.write(this.indentString);
	         }
	      }

	      this.atLineStart = false;
	   }
	
	public void writeDoctype(String text) throws IOException {
	      this.writeIndent();
	      this.writeRaw(MessageBundle.decode(EMPTY));
	      this.writeRaw(text);
	      this.writeRaw(MarkupDecoder.decode(EMPTY));
	   }
	
	/**
	 * Defaults: a carriage-return newline, a two-space indent, base level 0, indentation and
	 * escaping on, and compact mode off.
	 */
	public IndentingWriter(Writer target) {
		inlineElement = false;
		tagStack = new Stack();
		newlineString = new char[] { '\r' };
		indentLevel = 0;
		indentString = new char[] { ' ', ' '};
		depth = 0;
		compact = false;
		indentEnabled = true;
		textPending = false;
		atLineStart = true;
		uniqueNames = new HashSet();
		escaping = true;
	    writer = target;
	   }
	
	public void writeChars(char[] chars, int offset, int length) throws IOException {
	      // inElement is read first because closeStartTag clears it.
	      boolean wasInElement = this.inElement;
	      this.closeStartTag();
	      if(wasInElement) {
	         // Compact mode puts the text on its own indented line. Otherwise textPending keeps
	         // the text on the same line as its start tag.
	         if(this.compact) {
	            this.writeIndent();
	         } else {
	            this.textPending = true;
	         }
	      }

	      this.writeEscaped(chars, offset, length, false);
	   }
	
	public void writeEndTagWithName(String name) throws IOException {
	      this.closeStartTag();
	      this.writeRaw(MessageBundle.decode(EMPTY));
	      if(name != null) {
	         this.writeRaw(name);
	      }

	      this.writeRaw(MarkupDecoder.decode(EMPTY));
	   }
	
	private void writeRawChars(char[] chars) throws IOException {
	      this.writer.write(chars);
	   }
	
	public void writeAttributeWithText(String name, String value) throws IOException {
	      if(!this.inElement) {
	         throw new IOException(MessageBundle.decode(EMPTY));
	      } else {
	         this.writeRaw(MarkupDecoder.decode(EMPTY));
	         this.writeRaw(name);
	         this.writeRaw(MessageBundle.decode(EMPTY));
	         // The value is escaped with quoted set to true. Unlike writeAttribute, there is no
	         // uniqueness check and no indentation, and a null value throws NullPointerException.
	         this.writeEscaped(value.toCharArray(), 0, value.length(), true);
	         this.writeRaw(EMPTY);
	      }
	   }
	
	public void setEscaping(boolean enabled) {
	      this.escaping = enabled;
	   }
}
