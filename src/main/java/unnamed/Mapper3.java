/*
 * Declares one mapping from an object to another that may throw DataException2.
 */
package unnamed;

public interface Mapper3 {
    public Object map(Object value) throws DataException2;
}
