package unnamed;

public final class AcceptAllFilter implements CharPredicate {
    public boolean accept(CharSequence cs) { return true; }
}
