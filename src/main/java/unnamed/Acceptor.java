/*
 * Callback contract that receives a Tree and may fail with StoreException.
 */
package unnamed;

public interface Acceptor {

    void accept(Tree input1) throws StoreException;

}
