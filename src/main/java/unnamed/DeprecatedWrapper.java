/*
 * Deprecated Function4 exposing a sub-view at an offset and its VectorTransform delegate.
 */
package unnamed;

@Deprecated
public interface DeprecatedWrapper extends Function4 {
   public Function4 subView(int offset);
   VectorTransform getDelegate();
}
