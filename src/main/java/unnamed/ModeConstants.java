/*
 * Declares four int mode constants, which are implicitly public static final, along with name,
 * title and count accessors.
 */
package unnamed;

public interface ModeConstants {
    int MODE_TWO = 2;
    int MODE_THREE = 3;
    int MODE_FOUR = 4;
    int MODE_ONE = 1;

    void setName(String st);

    String getName();

    void setTitle(String t);

    int getCount();

    String getTitle();
}
