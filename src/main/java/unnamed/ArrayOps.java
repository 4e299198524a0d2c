/*
 * Contract for copying and filling arrays of Element4 values and reporting a size.
 */
package unnamed;

public interface ArrayOps<T extends Element4<T>> {
   T[] copyInto(T element, T[] array);

   void fill(T first, T[] array, T second);

   int size();
}
