package unnamed;

import java.util.Locale;

public class KolnerPhonetic implements Codec2 {

    private static final char[][] replacements = {};

    @Override
    public String transformString(String string) {
        return encodeText(string);
    }

    @Override
    public Object encodeObject(Object o) throws CodecException {
        if (o instanceof String) {
            return transformString((String) o);
        }

        throw new CodecException((CharWidthTable.unscramble((Object) "")) + String.class.getName() + (IndexedRecord.unscramble("")) + o.getClass().getName() + (""));
    }

    /**
     * Retrieves the Cologne Phonetic code corresponding to a String object.
     *
     * @param alphabet The String object to encode
     * @return The corresponding Cologne Phonetic code
     */
    public String encodeText(String alphabet) {

        if (alphabet == null) {
            return null;
        }

        alphabet = normalize(alphabet);
        CharSinkBuffer result = new CharSinkBuffer(this, alphabet.length() * 2);
        CharRingBuffer chars = new CharRingBuffer(this, alphabet.toCharArray());
        char last, next, siblings, parents, current;
        last = '-';

        // initial value differs from 0 - 8 and '-' so that the (c != code) check for c = 'C' below works
        siblings = '/';
        int avail = chars.length();

        while (avail > 0) {

            current = chars.pop();
            if ((avail = chars.length()) > 0) {
                next = chars.peek();
            } else {
                next = '-';
            }

            if (in(new char[]{}, current)) {
                parents = '0';
            } else if (current == 'H' || current < 'A' || current > 'Z') {
                if (siblings == '/') {
                    continue;
                }

                parents = '-';
            } else if (current != 'B' && (current != 'P' || next == 'H')) {
                if (current != 'D' && current != 'T' || in(new char[]{}, next)) {
                    if (in(new char[]{}, current)) {
                        parents = '3';
                    } else if (in(new char[]{}, current)) {
                        parents = '4';
                    } else {
                        if (current == 'X' && !in(new char[]{}, last)) {
                            parents = '4';
                            chars.push('S');
                            ++avail;
                        } else {
                            if (current == 'S' || current == 'Z') {
                                parents = '8';
                            } else {
                                if (current == 'C') {
                                    if (siblings == '/') {
                                        if (in(new char[]{}, next)) {
                                            parents = '4';
                                        } else {
                                            parents = '8';
                                        }
                                    } else if (!in(new char[]{}, last) && in(new char[]{}, next)) {
                                        parents = '4';
                                    } else {
                                        parents = '8';
                                    }
                                } else if (in(new char[]{}, current)) {
                                    parents = '8';
                                } else if (current == 'R') {
                                    parents = '7';
                                } else if (current == 'L') {
                                    parents = '5';
                                } else if (current != 'M' && current != 'N') {
                                    parents = current;
                                } else {
                                    parents = '6';
                                }
                            }
                        }
                    }
                } else {
                    parents = '2';
                }
            } else {
                parents = '1';
            }

            if (parents != '-' && (siblings != parents && (parents != '0' || siblings == '/') || parents < '0' || parents > '8')) {
                result.write(parents);
            }

            last = current;
            siblings = parents;
        }
        return result.toString();
    }

    /**
     * Check if a character is in a char[].
     *
     * @param values char[] to be searched for the character.
     * @param target Character to search for.
     * @return <code>true</code> if the character is in the values array,
     * otherwise <code>false</code>.
     */
    private static boolean in(char[] values, char target) {
        char[] chars = values;
        int length = values.length;

        for (int index = 0; index < length; ++index) {
            char value = chars[index];
            if (value == target) {
                return true;
            }
        }

        return false;
    }

    /**
     * Check if two Strings have the same Cologne Phonetic code.
     *
     * @param source A String object to encode and compare
     * @param result A String object to encode and compare
     * @return <code>true</code> if the encodings of both String objects are
     * equal to each other, otherwise <code>false</code> is returned
     */
    public boolean sameSound(String source, String result) {
        return encodeText(source).equals(encodeText(result));
    }

    private String normalize(String alphabet) {
        alphabet = alphabet.toUpperCase(Locale.GERMAN);
        char[] chars = alphabet.toCharArray();

        for (int i = 0; i < chars.length; ++i) {
            if (chars[i] > 'Z') {
                char[][] table = replacements;
                int count = table.length;

                for (int j = 0; j < count; ++j) {
                    char[] replacement = table[j];
                    if (chars[i] == replacement[0]) {
                        chars[i] = replacement[1];
                        break;
                    }
                }
            }
        }

        return new String(chars);
    }

}
