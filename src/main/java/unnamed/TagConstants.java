/*
 * Groups int constants, each named after its decimal value, with one long constant.
 */
package unnamed;

/**
 * Numeric constants.
 */
public interface TagConstants {
    int VALUE_48 = 48;
    int VALUE_60 = 60;
    int VALUE_44 = 44;
    long LONG_VALUE = -2226271756974174256L;
    int VALUE_109 = 109;
    int VALUE_76 = 76;
    int VALUE_0 = 0;
    int VALUE_72 = 72;
    int VALUE_68 = 68;
    int VALUE_64 = 64;
}
