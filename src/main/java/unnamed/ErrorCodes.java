/*
 * Builds a fixed table of numeric codes paired with labels once, when the class is initialized,
 * and answers lookups against it by linear search. Each label is produced at load time by one of
 * two resolver calls, which alternate entry by entry. If building the table throws, the error is
 * logged against a lazily loaded class and the table field is still assigned. A helper loads
 * classes by name and lets checked exceptions escape without being declared.
 */
package unnamed;

public class ErrorCodes {
    /**
     * Written only by the static initializer. Lookups read it in array order, so entry order
     * decides which label wins for a repeated code.
     */
    public final static CodedLabel ENTRIES[];
    /**
     * Loaded on first need in the initializer's failure path and reused after that.
     */
    public static Class fallbackClass;

    /**
     * Scans the table from the start and returns the label of the first entry whose code matches,
     * or an empty string when none does. For example, 1031 falls between the 1030 and 1032 entries
     * and gets the empty string, while 1000 gets the first entry's label. Cost grows with the
     * table's length.
     */
    public String findMessageByCode(int code) {
        for (int i = 0; i < ENTRIES.length; i++) {
            if (ENTRIES[i].code == code) {
                return ENTRIES[i].label;
            }
        }
        return "";
    }

    static {
        // Building into a local keeps the final field assigned in exactly one place, as the
        // compiler requires, whether construction succeeds or throws. If it throws, this stays
        // null and so does the field.
        CodedLabel[] ENTRIES_init = null;
        try {
            // Each entry passes the same number for both numeric arguments. The codes are not
            // contiguous and include a negative one, so lookups cannot index by code.
            ENTRIES_init = new CodedLabel[]{
                new CodedLabel(1000, 1000,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1001, 1001,
                KeyLookup.resolve("")),
                new CodedLabel(1003, 1003,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1005, 1005,
                KeyLookup.resolve("")),
                new CodedLabel(1006, 1006,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1007, 1007,
                KeyLookup.resolve("")),
                new CodedLabel(1008, 1008,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1009, 1009,
                KeyLookup.resolve("")),
                new CodedLabel(1010, 1010,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1011, 1011,
                KeyLookup.resolve("")),
                new CodedLabel(1012, 1012,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1013, 1013,
                KeyLookup.resolve("")),
                new CodedLabel(1014, 1014,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1015, 1015,
                KeyLookup.resolve("")),
                
                new CodedLabel(1016, 1016,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1017, 1017,
                KeyLookup.resolve("")),
                new CodedLabel(1018, 1018,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1019, 1019, KeyLookup.resolve("")),
                new CodedLabel(1020, 1020,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1021, 1021,
                KeyLookup.resolve("")),
                new CodedLabel(1022, 1022,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1023, 1023,
                KeyLookup.resolve("")),
                
                new CodedLabel(1024, 1024,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1025, 1025, KeyLookup.resolve("")),
                new CodedLabel(1026, 1026,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1027, 1027,
                KeyLookup.resolve("")),
                new CodedLabel(1028, 1028,
                ObjectTextResolver.resolve((Object) "")),

                new CodedLabel(1029, 1029,
                KeyLookup.resolve("")),
                new CodedLabel(1030, 1030, ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1032, 1032, KeyLookup.resolve("")),
                new CodedLabel(1033, 1033,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1034, 1034,
                KeyLookup.resolve("")),
                new CodedLabel(1035, 1035,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1036, 1036,
                KeyLookup.resolve("")),
                
                new CodedLabel(1037, 1037,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1038, 1038,
                KeyLookup.resolve("")),
                new CodedLabel(1039,
                1039, ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1040, 1040, KeyLookup.resolve("")),

                new CodedLabel(1041, 1041,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1042, 1042, KeyLookup.resolve("")),
                new CodedLabel(1043, 1043,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1044, 1044,
                KeyLookup.resolve("")),
                new CodedLabel(1045, 1045,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1046, 1046,
                KeyLookup.resolve("")),
                new CodedLabel(1047, 1047,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1049, 1049,
                KeyLookup.resolve("")),

                new CodedLabel(1050, 1050,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1051, 1051,
                KeyLookup.resolve("")),
                new CodedLabel(1052, 1052,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1053, 1053,
                KeyLookup.resolve("")),
                new CodedLabel(1054,
                1054, ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(1057, 1057, KeyLookup.resolve("")),
                
                new CodedLabel(-998, -998,
                ObjectTextResolver.resolve((Object) "")),
                new CodedLabel(2999, 2999,
                KeyLookup.resolve("")),
                
                new CodedLabel(10000, 10000,
                ObjectTextResolver.resolve((Object) ""))
            };
        } catch (Exception e) {
            // The class to log against is resolved only here, so an initializer that succeeds
            // never loads it.
            if (null == fallbackClass) {
                fallbackClass = loadClass("");
            }
            Logger.logError(fallbackClass, e);
        }
        // Runs on both the success and the failure path, after the catch.
        ENTRIES = ENTRIES_init;
    }
    public static Class loadClass(String className) {
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                // Only the missing-class case is turned into an error, with the original exception
                // kept as its cause.
                throw new NoClassDefFoundError().initCause(e);
            }
        } catch (Throwable thrown) {
            // Any other throwable, including that error, leaves through the helper unchanged and
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original object is thrown as it is. The
        // declared RuntimeException return type lets callers write throw before the call, so the
        // compiler sees that branch end.
        throw (T) thrown;
    }
}
