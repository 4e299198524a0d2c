/*
 * Reads and writes double parameters by name, on top of NameRegistry.
 */
package unnamed;

public interface NamedParameterStore extends NameRegistry {
   double getParameter(String name) throws ParameterException;

   void putParameter(String name, double value) throws ParameterException;
}
