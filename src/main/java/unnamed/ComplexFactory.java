package unnamed;

/**
 * Utility methods for creating {@link Complex} numbers.
 */
public class ComplexFactory {

    /** Utility class; don't instantiate */
    private ComplexFactory() {
    }


    /**
     * Build a Complex from {@code modulus} and {@code argument}.
     *
     * @param modulus modulus of the complex
     * @param argument argument of the complex
     * @return complex with the given {@code modulus} and {@code argument}
     */
    public static Complex fromPolar(final double modulus,
                                      final double argument) {
        if (modulus < 0) {
            throw ExceptionFactory.create(ErrorKeys.NOT_POSITIVE, modulus);
        }
        return new Complex(modulus * TrigMath.cos(argument),
                modulus * TrigMath.sin(argument));
    }
}
