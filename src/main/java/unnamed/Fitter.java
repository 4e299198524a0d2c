package unnamed;

import java.util.Collection;

/**
 * Estimates model parameters from a collection of points.
 */
public interface Fitter<S extends Space, P extends Point3<S>> {

    /**
     * Estimates the model parameters from the specified <code>collection</code> of points.
     * 
     * @param collection
     *            the collection of points to fit
     * @return the estimated model
     */
    Ball<S, P> fit(Collection<P> collection) throws NullArgumentException, FittingException;
}
