/*
 * Holds the hemisphere references and the degree, minute and second fractions of latitude and
 * longitude in final fields, exactly as the constructor receives them, with no checks or
 * conversion.
 */
package unnamed;

/**
 * The position in an image's GPS directory: the hemisphere letters and the degrees, minutes and seconds of latitude
 * and longitude.
 */
public class GpsPosition {
    public final String latitudeRef;
    public final String longitudeRef;
    public final Fraction latitudeDegrees;
    public final Fraction latitudeMinutes;
    public final Fraction latitudeSeconds;
    public final Fraction longitudeDegrees;
    public final Fraction longitudeMinutes;
    public final Fraction longitudeSeconds;

    /**
     * The order of the arguments matters because the six fractions share a type: both references
     * first, then latitude degrees, minutes and seconds, then longitude's.
     */
    public GpsPosition(String latitudeRef, String longitudeRef, Fraction latitudeDegrees, Fraction latitudeMinutes,
            Fraction latitudeSeconds, Fraction longitudeDegrees, Fraction longitudeMinutes, Fraction longitudeSeconds) {
        this.latitudeRef = latitudeRef;
        this.longitudeRef = longitudeRef;
        this.latitudeDegrees = latitudeDegrees;
        this.latitudeMinutes = latitudeMinutes;
        this.latitudeSeconds = latitudeSeconds;
        this.longitudeDegrees = longitudeDegrees;
        this.longitudeMinutes = longitudeMinutes;
        this.longitudeSeconds = longitudeSeconds;
    }
}
