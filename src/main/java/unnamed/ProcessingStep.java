/*
 * A step in a processing run over a Context: isApplicable decides whether a node gets the step,
 * and beforeStep, runStep and afterStep may each throw any exception.
 */
package unnamed;

import javax.annotation.Nonnull;

public interface ProcessingStep {

	public abstract boolean isApplicable(@Nonnull LayerConstants node);

	public void beforeStep(Context context) throws Exception;

	public void afterStep(Context context) throws Exception;

	public abstract void runStep(Context context) throws Exception;
}
