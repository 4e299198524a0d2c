package unnamed;

import com.google.gson.InstanceCreator;

/**
 * Makes the empty instance that JSON is read into.
 */
public interface InstanceFactory<T> extends InstanceCreator<T> {
}
