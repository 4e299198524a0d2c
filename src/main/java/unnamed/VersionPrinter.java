/*
 * Reads the version once at class load through PropertyLoader, and main prints it after a label.
 */
package unnamed;

public final class VersionPrinter {
    public static final String VERSION = PropertyLoader.loadProperty(VersionPrinter.class);

    public static void main(String... args) {
        System.out.println(TextBundle.decode("") + VERSION);
    }

    private VersionPrinter() {}
}
