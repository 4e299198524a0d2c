package unnamed;

/**
 * <code>Pair</code> whose strings have associated names and descriptions.
 */
public class LabeledPair extends Pair4<String, String> {

  /** The human friendly name for the first string of this pair. */
  public final String name;
  /** The human friendly description for the first string of this pair. */
  public final String description;

  /**
   * Creates a new pair with human readable names and descriptions.
   *
   * @param k the first string in the pair.
   * @param v the second string in the pair.
   * @param name the human friendly name of the first string.
   * @param desc the human friendly description of the first string.
   */
  public LabeledPair(String k, String v, String name, String desc) {
    super(k, v);
    this.name = name;
    this.description = desc;
  }
}
