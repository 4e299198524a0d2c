/*
 * Starts an external process with Runtime.exec, passing the command line, the environment turned
 * into entry strings by KeyValueArrays, and a working directory.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class ProcessLauncher2 extends ProcessLauncher
{

    @Override
    public Process startInDirectory(CommandLine command, Map<String, String> environment, File directory)
        throws IOException
    {
        String envp[] = KeyValueArrays.toEntryStrings(environment);
        Runtime runtime = Runtime.getRuntime();
        return runtime.exec(command.getCommandline(), envp, directory);
    }

    public ProcessLauncher2()
    {
    }
}
