package unnamed;

/**
 * A chain of property names (a.b.c), read one after another from a source object.
 */
public final class PropertyPath {

    private final String[] names;

    public PropertyPath(String path) {
        // The limit of -1 keeps trailing empty parts, so "a." and "a..b" fail below instead of
        // being trimmed.
        names = path.split("\\.", -1);
        for (String name : names) {
            if (name.isEmpty()) {
                throw new IllegalArgumentException(path);
            }
        }
    }

    public int size() {
        return names.length;
    }

    public String nameAt(int index) {
        return names[index];
    }

    public String finalName() {
        return names[names.length - 1];
    }
}
