package unnamed;

/** The result of a conversion. */
public class ConversionResult {
}
