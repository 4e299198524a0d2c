/*
 * Shared string constants for Java-style line and block comment markers and the UTF-8 encoding
 * name.
 */
package unnamed;

public class CommentConstants {

  public static final String LINE_COMMENT = "//";

  public static final String ENCODING = "UTF-8";
  
  public static final String BLOCK_COMMENT_START = "/*";

  public static final String BLOCK_COMMENT_END = "*/";
	
}
