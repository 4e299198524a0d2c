package unnamed;

public final class LowerCaseFactory extends ValueFactory
{
    @Override
    public Value create(String text) {
        return new NamedToken(text.toLowerCase());
    }
}
