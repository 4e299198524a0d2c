/*
 * Combines three float values into one float result.
 */
package unnamed;

public interface TernaryFloatFunction
{
    float combine(float x, float y, float z);
}
