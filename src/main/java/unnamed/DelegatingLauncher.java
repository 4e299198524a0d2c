/*
 * Starts processes by forwarding each command line and environment map unchanged to the Launcher
 * supplied at construction, returning its Process.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public abstract class DelegatingLauncher extends ProcessLauncher {
   private final Launcher launcher;
   
   public DelegatingLauncher(Launcher launcher) {
      this.launcher = launcher;
   }
   
   @Override
   public Process start(CommandLine command, Map<String, String> environment) throws IOException {
      return this.launcher.start(command, environment);
   }
}
