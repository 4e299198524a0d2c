package unnamed;

public final class LiteralTypePredicate extends Predicate {
  @Override
  public boolean test(Value value) {
    return value instanceof Literal;
  }
}
