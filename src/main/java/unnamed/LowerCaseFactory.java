/*
 * Wraps the input, lower-cased with the default locale, in a new NamedToken.
 */
package unnamed;

public final class LowerCaseFactory extends AbstractTransformer
{
    @Override
    public Value transform(String text) {
        return new NamedToken(text.toLowerCase());
    }
}
