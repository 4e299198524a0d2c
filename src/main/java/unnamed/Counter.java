/*
 * Declares getters and setters for an int count and two short values.
 */
package unnamed;

public interface Counter
{
    int getCount();

    void setCount(int count);

    void setFlag(short flag);

    void setSmall(short small);

    short getFlag();

    short getSmall();
}
