/*
 * Builds a Header from a Reader2 source and reports which Header subclass it produces.
 */
package unnamed;

public interface Factory3 {
    Header create(Reader2 source);

    Class<? extends Header> getType();
}
