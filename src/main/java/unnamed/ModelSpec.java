/*
 * Deprecated contract that exposes a model's parameters, inputs and outputs as arrays.
 */
package unnamed;

@Deprecated
public interface ModelSpec {
  Parameter[] getParameters();

  Variable[] getInputs();

  Variable[] getOutputs();

}
