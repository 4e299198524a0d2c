/*
 * Parses the command-line arguments once, in the constructor, into immutable flags and an optional
 * input file. It throws ValidationFailure on the first unknown option, missing value or unusable
 * file. Each flag option consumes the next argument and turns it into a boolean through
 * parseBoolean. The help option stops parsing at once, so later arguments are neither checked nor
 * applied. Options may come in any order; a repeated flag option keeps its last value, while a
 * second file option is rejected.
 */
package unnamed;

import java.io.File;

public final class CommandLineOptions2 {

    private final boolean skipExisting;

    private final boolean verbose;

    private final boolean overwrite;

    private final boolean dryRun;

    private final File inputFile;

    private final boolean quiet;

    private final boolean showHelp;

    public boolean isVerbose() {
        return verbose;
    }

    public File getInputFile() {
        return inputFile;
    }

    public boolean isDryRun() {
        return dryRun;
    }

    public boolean isShowHelp() {
        return showHelp;
    }

    public boolean isSkipExisting() {
        return skipExisting;
    }

    /**
     * The caller has already advanced i past the option name, so args[i] is the value and args[i -
     * 1] is the option name used in the error messages. The value is upper-cased before the
     * comparisons, so for example "yes" and "Yes" both match "YES".
     */
    private static boolean parseBoolean(String[] args, int i) throws ValidationFailure {
        // When the option is the last argument there is no value, so this reports the option name
        // instead of reading past the end of the array.
        if (i >= args.length) {
            throw new ValidationFailure(OptionStrings.decode("") + args[i - 1] + "");
        }

        String arg2 = args[i].toUpperCase();

        if (FileNameSequence.decode("").equals(arg2) || "YES".equals(arg2)
            || OptionStrings.decode("").equals(
                arg2) || FileNameSequence.decode("").equals(arg2)) {
            return true;
        }
        else if ("".equals(arg2) || "".equals(arg2)
            || OptionStrings.decode("").equals(
                arg2) || FileNameSequence.decode("").equals(arg2)) {
            return false;
        }
        else {
            // Any word that is neither accepted as true nor as false is rejected, rather than
            // being treated as false.
            throw new ValidationFailure(OptionStrings.decode("") + args[i]
                + FileNameSequence.decode("") + args[i - 1] + OptionStrings.decode(""));
        }
    }

    public boolean isQuiet() {
        return quiet;
    }

    public boolean isOverwrite() {
        return overwrite;
    }

    public CommandLineOptions2(String[] args) throws ValidationFailure {
        // These are the defaults for absent options: verbose, overwrite and skipExisting start
        // true; quiet, dryRun and help start false; there is no input file.
        boolean showHelp = false;
        File inputFile = null;
        boolean verbose = true;
        boolean overwrite = true;
        boolean quiet = false;
        boolean dryRun = false;
        boolean skipExisting = true;

        int i = 0;

        int argCount = args.length;

        for (i = 0; i < argCount; i++) {
            String arg = args[i];

            if (OptionStrings.decode("").equalsIgnoreCase(
                arg)) {
                showHelp = true;
                break;
            }
            else if (FileNameSequence.decode("").equals(arg)) {
                // The pre-increment both checks that a file name follows and moves i onto it, so
                // the loop's own i++ then steps past the name.
                if (++i >= argCount) {
                    throw new ValidationFailure(OptionStrings.decode(""));
                }
                arg = args[i];

                if (inputFile != null) {
                    throw new ValidationFailure(FileNameSequence.decode(""));
                }
                inputFile = new File(arg);

                // The path must already exist and must not be a directory; each case has its own
                // message.
                if (!inputFile.exists()) {
                    throw new ValidationFailure(OptionStrings.decode("") + arg
                        + FileNameSequence.decode(""));
                }
                else if (inputFile.isDirectory()) {
                    throw new ValidationFailure(OptionStrings.decode("") + arg
                        + FileNameSequence.decode(""));
                }

                continue;
            }
            else if (OptionStrings.decode("").equals(arg)) {
                // Example: for args {option, "yes"}, i goes from 0 to 1, parseBoolean reads "YES"
                // and returns true, and the loop's i++ makes i 2, which ends the loop.
                verbose = parseBoolean(args, ++i);
                continue;
            }
            else if (FileNameSequence.decode("").equals(arg)) {
                overwrite = parseBoolean(args, ++i);
                continue;
            }
            else if (OptionStrings.decode("").equals(arg)) {
                quiet = parseBoolean(args, ++i);
                continue;
            }
            else if (FileNameSequence.decode("").equals(arg)) {
                dryRun = parseBoolean(args, ++i);
                continue;
            }
            
            else if (OptionStrings.decode("").equals(arg)) {
            	skipExisting = parseBoolean(args, ++i);
            	continue;
            }
            else {
                throw new ValidationFailure(FileNameSequence.decode("") + arg + "");
            }
        }

        // The fields are assigned only after the whole loop has finished, so a thrown
        // ValidationFailure leaves no partly built object.
        this.showHelp = showHelp;
        this.inputFile = inputFile;
        this.verbose = verbose;
        this.overwrite = overwrite;
        this.quiet = quiet;
        this.dryRun = dryRun;
        this.skipExisting = skipExisting;
    }

}
