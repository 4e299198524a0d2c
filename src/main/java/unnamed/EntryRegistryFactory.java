package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the formula function table (functions.txt beside this class) into an {@link EntryRegistry}.
 * A line holds index, name, least and most count of arguments, the result's operand class and the
 * arguments' classes (R reference, V value, A array), separated by tabs.
 */
public final class EntryRegistryFactory {

    private EntryRegistryFactory() {
    }

    public static EntryRegistry create() {
        EntryIndex index = new EntryIndex(EntryRegistry.CAPACITY);
        try (InputStream in = EntryRegistryFactory.class.getResourceAsStream("functions.txt");
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.US_ASCII))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines and lines that start with # are skipped.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\t");
                // A line without a sixth field declares no argument classes.
                String args = f.length > 5 ? f[5] : "";
                byte[] classes = new byte[args.length()];
                for (int i = 0; i < classes.length; i++) {
                    classes[i] = operandClass(args.charAt(i));
                }
                // A line with fewer than five fields or a field that is not a number throws. For
                // example "4, name, 0, 30, V, R" gives 0 to 30 arguments, a value result and one
                // reference argument class.
                index.addEntry(Integer.parseInt(f[0]), f[1], Integer.parseInt(f[2]), Integer.parseInt(f[3]),
                        operandClass(f[4].charAt(0)), classes, false);
            }
        } catch (IOException e) {
            // Read failures are rethrown unchecked, so create never returns a partial registry.
            throw new RuntimeException(e);
        }
        return index.build();
    }

    private static byte operandClass(char c) {
        switch (c) {
            case 'R':
                return Effect.RETURN_FLAG;
            case 'V':
                return Effect.VALUE_FLAG;
            case 'A':
                return Effect.ARG_FLAG;
        }
        // Any other letter throws, lower-case letters included.
        throw new IllegalArgumentException(String.valueOf(c));
    }
}
