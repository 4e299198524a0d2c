/*
 * JSlider that stores int ticks, where a scaled value equals the tick times scale; the setters
 * divide by scale and truncate toward zero, so with scale 0.01, setting 0.557 stores tick 55,
 * which reads back as 0.55.
 */
package unnamed;

import javax.swing.JSlider;

/**
 *继承自swing 的JSlider ，添加的功能为：更高精度。
 */
public class DoubleSlider
    extends JSlider {
    /**
     * Changing scale does not rescale the stored ticks, so the existing bounds and value read back
     * multiplied by the new scale.
     */
    private double scale;

    public double getScaledMinimum() {
        return getMinimum() * scale;
    }

    public double getScale() {
        return scale;
    }

    /**
     * 传进参数即为结果的参数
     */
    public DoubleSlider(double min, double max, double value, double scale) {
        // The bounds are set before the value, so JSlider clamps the value to the new range rather
        // than to its default one.
        this.scale = scale;
        setScaledMinimum(min);
        setScaledMaximum(max);
        setScaledValue(value);
    }

    public double getScaledMaximum() {
        return getMaximum() * scale;
    }

    public DoubleSlider() {
        scale = 1;
        setScaledMinimum(0);
        setScaledMaximum(100);
        setScaledValue(50);
    }

    public double getScaledValue() {
        return getValue() * scale;
    }

    public void setScaledValue(double scaledValue) {
        setValue( (int) (scaledValue / scale));
    }

    /**
     * 请最先设置精度，之后再设置最大最小值
     * @param scale
     */
    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setScaledMinimum(double minimum) {
        setMinimum( (int) (minimum / scale));
    }

    public void setScaledMaximum(double maximum) {
        setMaximum( (int) (maximum / scale));
    }
}
