/*
 * Supplies a raw ArrayList of tokens and a transform that maps one token string to another.
 */
package unnamed;

import java.util.ArrayList;

public interface TokenSource {
	public String transform(String token);
	public ArrayList tokens();
}
