package unnamed;

/**
 * An optimizer of differentiable functions of several variables ({@link BoundedFactory}).
 */
public interface Container2 {
}
