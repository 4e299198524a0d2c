/*
 * Byte constants, each named after its own decimal value, for code that implements or imports the
 * interface.
 */
package unnamed;

/**
 * Byte code constants.
 */
public interface ByteCodes {
    byte VALUE_49 = 49;
    byte VALUE_32 = 32;
    byte VALUE_52 = 52;
    byte VALUE_80 = 80;
    byte VALUE_54 = 54;
    byte VALUE_50 = 50;
    byte VALUE_53 = 53;
    byte VALUE_51 = 51;
}
