package unnamed;

public final class BooleanMatcher implements Filter {
    public boolean matches(final Item2 item2) {
        return item2.accept();
    }
}
