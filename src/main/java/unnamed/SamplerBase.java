package unnamed;

/** Base of the samplers of a sequence of values. */
public abstract class SamplerBase implements NodeSampler {
}
