// Stand-in for the ImageConversionException class of a library whose served jar lacks the members the obfuscated build put on it: only the called members.
package com.twelvemonkeys.image;

public class ImageConversionException extends RuntimeException {
}
