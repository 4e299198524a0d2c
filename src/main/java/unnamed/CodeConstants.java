/*
 * Declares thirteen integer mode codes as hexadecimal constants that implementing classes inherit;
 * each value differs from all the others.
 */
package unnamed;

/**
 * Shared constants.
 */
public interface CodeConstants {
    int MODE_C = 0x67;
    int MODE_J = 0x05;
    int MODE_L = 0x6B;
    int MODE_D = 0xCB;
    int MODE_K = 0xC9;
    int MODE_E = 0xCA;
    int MODE_F = 0x65;

    int MODE_B = 0x00;
    int MODE_A = 0x68;
    int MODE_H = 0x09;
    int MODE_I = 0x66;
    int MODE_LOW = 0xCC;
    int MODE_I_UPPER = 0x04;
}
