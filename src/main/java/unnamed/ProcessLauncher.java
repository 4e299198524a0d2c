/*
 * Subclasses start a command in a given directory, while start runs it through Runtime.exec in the
 * current directory. The environment map is first turned into entry strings.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public abstract class ProcessLauncher implements Launcher {
    /**
     * Any non-zero value, negative included, gives true.
     */
    public boolean toBoolean(int value) {
        return value != 0;
    }

    public abstract Process startInDirectory(CommandLine command, Map<String, String> env, File dir)
            throws IOException;

    public Process start(CommandLine command, Map<String, String> env)
            throws IOException {
        String[] envArray = KeyValueArrays.toEntryStrings(env);
        return Runtime.getRuntime().exec(command.getCommandline(), envArray);
    }
}
