package unnamed;

import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

/** A value drawn at random in a range [min, max), as {@link ClampedGaussian} samples it. */
public abstract class BoundedSampler {

    @XmlAttribute
    public float min;

    @XmlAttribute
    public float max;

    @XmlAttribute(name = "default")
    public float value;

    /**
     * Each sampler gets its own unseeded Random; the field is public, so it can be replaced.
     */
    public Random random = new Random();

    public BoundedSampler(float min, float max) {
        this.min = min;
        this.max = max;
        // The default value is min until sample draws a new one.
        this.value = min;
    }

    /** Draws a new value, keeps it and returns it. */
    public abstract float sample();

    public abstract BoundedSampler copy();
}
