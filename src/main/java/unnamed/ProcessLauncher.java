package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public abstract class ProcessLauncher implements ProcessStarter {
    public boolean toBoolean(int value) {
        return value != 0;
    }

    public abstract Process startInDirectory(Command command, Map<String, String> env, File dir)
            throws IOException;

    public Process start(Command command, Map<String, String> env)
            throws IOException {
        String[] envArray = EnvUtil.toArray(env);
        return Runtime.getRuntime().exec(command.getCommandLine(), envArray);
    }
}
