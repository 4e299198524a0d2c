package unnamed;

import java.util.Vector;

/** A sampler of a sequence of values, as {@link CurveSampler} implements it. */
public interface NodeSampler {

	/** Applies the sampler to the given nodes. */
	void apply(Vector nodes);

	/** @return count sampled values */
	Vector sample(int count);
}
