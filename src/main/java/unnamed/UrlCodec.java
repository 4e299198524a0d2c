package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.BitSet;

public class UrlCodec
        extends EncodedWordCodec implements Codec2, TextEncoder, StringTextDecoder {

    private static final byte SPACE = 32;

    /**
     * Разрешенные печатные символы
     */
    private static final BitSet PERMITTED = new BitSet(256);

    private static final byte UNDERSCORE = 95;

    static {
        PERMITTED.set(SPACE);
        PERMITTED.set('!');
        PERMITTED.set('"');
        PERMITTED.set('#');
        PERMITTED.set('$');
        PERMITTED.set('%');
        PERMITTED.set('&');
        PERMITTED.set('\'');
        PERMITTED.set('(');
        PERMITTED.set(')');
        PERMITTED.set('*');
        PERMITTED.set('+');
        PERMITTED.set(',');
        PERMITTED.set('-');
        PERMITTED.set('.');
        PERMITTED.set('/');
        PERMITTED.set('0');
        PERMITTED.set('1');
        PERMITTED.set('2');
        PERMITTED.set('3');
        PERMITTED.set('4');
        PERMITTED.set('5');
        PERMITTED.set('6');
        PERMITTED.set('7');
        PERMITTED.set('8');
        PERMITTED.set('9');
        PERMITTED.set(':');
        PERMITTED.set(';');
        PERMITTED.set('<');
        PERMITTED.set('>');
        PERMITTED.set('@');
        for (int aChar = 'A'; aChar <= 'Z'; aChar++) {
            PERMITTED.set(aChar);
        }
        PERMITTED.set('[');
        PERMITTED.set('\\');
        PERMITTED.set(']');
        PERMITTED.set('^');
        PERMITTED.set('`');
        for (int aChar = 'a'; aChar <= 'z'; aChar++) {
            PERMITTED.set(aChar);
        }
        PERMITTED.set('{');
        PERMITTED.set('|');
        PERMITTED.set('}');
        PERMITTED.set('~');
    }

    /**
     * Заменять ли пробелы символом подчёркивания при кодировании
     * */
    private boolean spaceAsPlus = false;
    /** Кодировка */
    private final String charsetName;

    /**
     * Конструктор на основе имени кодировки
     * @param charsetName имя кодировки
     */
    public UrlCodec(String charsetName) {
        super();
        this.charsetName = charsetName;
    }

    public UrlCodec() {
        this("");
    }

    /**
     * Возвращает кодировку
     *
     * @return имя кодировки
     */
    public String getCharsetName() {
        return this.charsetName;
    }

    /**
     * Кодирует массив байтов в массив закодированных байтов.
     *
     * @param bytes - массив байтов для кодирования
     * @return массив закодированных байтов
     */
    @Override
    public byte[] encodeBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        byte[] urlsafe = QuotedPrintableCodec.encodeWith(PERMITTED,bytes);
        if (spaceAsPlus) {
            // пробелы заменяются подчёркиваниями
            for (int i = 0; i < urlsafe.length; i++) {
                if (urlsafe[i] == SPACE) {
                    urlsafe[i] = UNDERSCORE;
                }
            }
        }
        return urlsafe;
    }

    /**
     * Декодирует массив закодированных байтов в массив байтов.
     * @param bytes массив закодированных байтов
     * @return массив декодированных байтов
     */
    @Override
    public byte[] decodeBytes(byte[] bytes)
            throws DataException2 {
        if (bytes == null) {
            return null;
        }
        boolean hasUnderscores = false;
        for (byte b : bytes) {
            if (b == UNDERSCORE) {
                hasUnderscores = true;
                break;
            }
        }
        if (hasUnderscores) {
            byte[] tmp = new byte[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                byte b = bytes[i];
                if (b == UNDERSCORE) {
                    tmp[i] = SPACE;
                } else {
                    tmp[i] = b;
                }
            }
            return QuotedPrintableCodec.decodeQuoted(tmp);
        } else {
            return QuotedPrintableCodec.decodeQuoted(bytes);
        }
    }

    public String decodeString(String source) throws DataException2 {
        if (source == null) {
            return null;
        }
        try {
            return decodeText(source);
        } catch (UnsupportedEncodingException e) {
            throw new DataException2(e.getMessage(), e);
        }
    }

    public Object decodeObject(Object source) throws DataException2 {
        if (source == null) {
            return null;
        }
        if (source instanceof String) {
            return decodeString((String) source);
        } 
            throw new DataException2(com.drew.imaging.tiff.nul.H("") + 
                    source.getClass().getName() + Strings.decode(""));
    }



    public String encodeStringCharset(String pString, String pCharset) throws CodecException {
        if (pString == null) {
            return null;
        }
        try {
            return encodeText(pString, pCharset);
        } catch (UnsupportedEncodingException e) {
            throw new CodecException(e.getMessage(), e);
        }
    }

    /**
     * Преобразует строку с кодировкой {@link #getCharsetName()}.
     *
     * @param pString исходная строка
     * @return результат или <code>null</code>, если строка равна <code>null</code>
     * @throws CodecException
     */
    public String transformString(String pString) throws CodecException {
        if (pString == null) {
            return null;
        }
        return encodeStringCharset(pString, getCharsetName());
    }

    /**
     * Возвращает имя кодировщика.
     * @return имя кодировщика
     */
    @Override
    public String getName() {
        return Strings.decode("");
    }

    /**
     * Преобразует строку через {@link #transformString(String)}.
     *
     * @param sources строка для преобразования
     * @return результат преобразования
     * @throws CodecException если объект не является строкой
     */
    public Object encodeObject(Object sources) throws CodecException {
        if (sources == null) {
            return null;
        }
        if (sources instanceof String) {
            return transformString((String) sources);
        } 
            throw new CodecException(com.drew.imaging.tiff.nul.H("") + 
                    sources.getClass().getName() + Strings.decode(""));
    }







    /**
     * Возвращает true, если при кодировании пробелы заменяются на <code>_</code>.
     *
     * @return true - если пробелы заменяются на <code>_</code>
     */
    public boolean isSpaceAsPlus() {
        return this.spaceAsPlus;
    }

    /**
     * Устанавливает, будут ли пробелы заменяться на <code>_</code> при кодировании.
     *
     * @param spaceAsPlus <code>true</code> если пробелы заменяются на <code>_</code>
     */
    public void setSpaceAsPlus(boolean spaceAsPlus) {
        this.spaceAsPlus = spaceAsPlus;
    }

}
