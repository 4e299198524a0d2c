/*
 * Accepts only values that are Literal instances; null is rejected.
 */
package unnamed;

public final class LiteralTypePredicate extends Predicate {
  @Override
  public boolean accepts(Value value) {
    return value instanceof Literal;
  }
}
