/*
 * Runs an external DNG converter as a child process and reports a status of 0 or 1, or the exit
 * value it gets back. convertAndWait builds the argument list for a ProcessBuilder, drains the
 * merged output on a StreamLogger thread, then polls a file until its size stops changing or a
 * timeout from the settings runs out. convertViaPipeline builds a similar command with Apache
 * Commons Exec and blocks under a 30-second watchdog. convertInPlace and convertToFile are
 * fixed-argument wrappers around convertAndWait. The shared lock guards only the creation of the
 * parent directory.
 */
package solvazo.photo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import solvazo.SolvaZoMain;
import solvazo.Log;
import solvazo.settings.LRTSettings;

import unnamed.ConverterText;
import unnamed.FileUtil;
import unnamed.MessageBundle;
import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.exec.ExecuteWatchdog;
import unnamed.StreamLogger;

public class DngConverter {
    
    /**
     * Held only while convertAndWait checks for or creates the parent directory, so concurrent
     * conversions do not race on mkdir; the conversion itself runs outside it.
     */
    public static final Object lock = new Object();

    /**
     * Returns 0 only when tempFile exists with a nonzero length that stayed the same across two
     * polls in a row, and 1 on timeout, interruption, any Throwable, or a failed rename at the
     * end.
     */
    public static int convertAndWait(File input, File output, boolean embedOriginal, boolean resize, int resizeWith, boolean fullPreview) throws IOException {

        int errorlevel = 1;
        File tempFile = input;

        synchronized (lock) {
            File parent = tempFile.getParentFile();
            if (!parent.exists()) {
                Log.warn("" + parent.getPath());
                // mkdir creates only the last directory level, so a missing grandparent also makes
                // this return 1 before any process starts.
                if (!parent.mkdir()) {
                    Log.info(ConverterText.decode(""));
                    return 1;
                }
            }
        }

        // When output and input are the same path (ignoring case), the polling and conversion use
        // a sibling path built from the input's base name and extension, and this is moved back
        // over the input at the end.
        if (output.getPath().equalsIgnoreCase(tempFile.getPath())) {
            tempFile = new File(input.getParentFile().getPath() + File.separator + FileUtil.getBaseName(input) + "" + FileUtil.getFileExtension(input));
        }

        ProcessBuilder pb = null;

        try {

            ArrayList<String> args = new ArrayList<String>();

            // The leading arguments differ by platform, and on non-Windows systems one more
            // argument follows the converter path.
            if (SolvaZoMain.isWindows()) {

                args.add(MessageBundle.decode(""));
                args.add(ConverterText.decode(""));
                args.add(MessageBundle.decode(""));
                args.add(ConverterText.decode(""));
                args.add(MessageBundle.decode(""));
                args.add(SolvaZoMain.getDngConverterPath());

            } else {
                args.add(ConverterText.decode(""));
                args.add(MessageBundle.decode(""));
                args.add(ConverterText.decode(""));
                args.add(MessageBundle.decode(""));
                args.add(ConverterText.decode(""));
                args.add(SolvaZoMain.getDngConverterPath());
                args.add(MessageBundle.decode(""));
            }

            args.add(ConverterText.decode(""));
            args.add(MessageBundle.decode(""));

            // embed original RAW image based on user preferences
            if (embedOriginal) {
                args.add(ConverterText.decode(""));
            }

            // resize DNG
            if (resize && resizeWith >= 640) {
                args.add(MessageBundle.decode(""));
                args.add("" + resizeWith);
            }

            if (fullPreview) {
                // full resolution preview
                args.add(ConverterText.decode(""));
            } else {
                // medium resolution preview
                args.add(MessageBundle.decode(""));
            }

            args.add(ConverterText.decode(""));
            args.add(MessageBundle.decode(""));
            // The arguments end with tempFile's directory, then tempFile's name, then the output
            // path.
            args.add(tempFile.getParentFile().getPath());

            args.add(ConverterText.decode(""));
            args.add(tempFile.getName());
            args.add(output.getPath());

            pb = new ProcessBuilder(args);
            // Merging stderr into stdout lets one StreamLogger drain both, so the child cannot
            // stall on a full, unread error pipe.
            pb = pb.redirectErrorStream(true);

            Process p;

            p = pb.start();

            Thread pgo = new Thread(new StreamLogger(p.getInputStream(), "" + output.getPath()));

            pgo.start();

            final int sleep = 250;
            // For example, a 60 s setting gives 60000 ms and 240 polls of 250 ms; with full
            // preview and a multiplier of 3 it becomes 180000 ms polled every 1000 ms, which is
            // 180 polls.
            int timeout = LRTSettings.getInstance().dngConverterTimeout * 1000; // timeout in ms
            errorlevel = 1;

            if (fullPreview) {
                timeout *= LRTSettings.getInstance().fullPreviewTimeoutMultiplier;
            }

            int wait = sleep;

            if (fullPreview) {
                wait *= 4;
            }

            try {
                long size = -1;

                // Stops early if the thread is interrupted; an interrupt during sleep arrives as
                // the InterruptedException handled below.
                for (int i = 0; i < (timeout / wait) && !Thread.currentThread().isInterrupted(); i++) {

                    Thread.sleep(wait);

                    // wait for stable filesize
                    if ((tempFile.exists()) && (tempFile.length() > 0) && (tempFile.length() == size)) {

                        // Filesize is stable
                        errorlevel = 0;
                        break;
                    }

                    // A file that is missing resets size to -1, so the next poll cannot report it
                    // as stable.
                    if (tempFile.exists()) {
                        size = tempFile.length();
                    } else {
                        size = -1;
                    }

                }

                if (errorlevel == 1) {
                    Log.log("" + tempFile.getPath());
                }

            } catch (InterruptedException ex) {
                // Catching InterruptedException clears the thread's interrupt status, and the
                // result becomes 1.
                errorlevel = 1;
            }

        } catch (Throwable e) {
            Log.logError(MessageBundle.decode(""), e);
        }

        // copy dng from temporary file if required
        if (!input.getPath().equalsIgnoreCase(tempFile.getPath())) {
            if (input.exists() && tempFile.exists()) {
                if (input.delete()) {
                    if (!tempFile.renameTo(input)) {
                        errorlevel = 1;
                    }
                }
            }
        }

        return errorlevel;

    }

    /**
     * Returns the process exit value; DefaultExecutor throws ExecuteException for a nonzero exit
     * by default, and the watchdog kills the process after 30 seconds.
     */
    public static int convertViaPipeline(File input, File output, boolean embedOriginal, boolean resize, int resizeWith, boolean fullPreview) throws IOException {

        int errorlevel = 1;
        File tempFile = input;

        Map<String, Object> variables = new HashMap();
        variables.put(ConverterText.decode(""), output);

        variables.put(MessageBundle.decode(""), tempFile.getParentFile());

        CommandLine m = null;

        if (SolvaZoMain.isWindows()) {
            m = new CommandLine(SolvaZoMain.getDngConverterPath());
        } else {

            m = new CommandLine(ConverterText.decode(""));
            m.addArgument(MessageBundle.decode(""));
            m.addArgument(ConverterText.decode(""));
            m.addArgument(MessageBundle.decode(""));
            m.addArgument(ConverterText.decode(""));
            m.addArgument(SolvaZoMain.getDngConverterPath());
            m.addArgument(MessageBundle.decode(""));
        }
        // Substitution happens when the command strings are produced, so placeholders in arguments
        // added after this call are still replaced with the output file and the parent directory.
        m.setSubstitutionMap(variables);

        m.addArgument(ConverterText.decode(""));
        m.addArgument(MessageBundle.decode(""));

        // embed original RAW image based on user preferences
        if (embedOriginal) {
            m.addArgument(ConverterText.decode(""));
        }

        // resize DNG
        if (resize && resizeWith > 640) {
            m.addArgument(MessageBundle.decode(""));
            m.addArgument("" + resizeWith);
        }

        if (fullPreview) {
            // full resolution preview
            m.addArgument(ConverterText.decode(""));
        } else {
            // medium resolution preview
            m.addArgument(MessageBundle.decode(""));
        }

        m.addArgument(ConverterText.decode(""));
        m.addArgument(MessageBundle.decode(""));
        m.addArgument(ConverterText.decode(""));
        m.addArgument(MessageBundle.decode(""));

        m.addArgument(tempFile.getName());
        m.addArgument(ConverterText.decode(""));

        DefaultExecutor pipe = new DefaultExecutor();

        ExecuteWatchdog t = new ExecuteWatchdog(30 * 1000L); // 30 seconds.
        pipe.setWatchdog(t);

        errorlevel = pipe.execute(m);

        // Only logs; the returned value does not depend on whether tempFile exists.
        if (tempFile.exists()) {
            Log.log("" + tempFile.getPath());
        } else {
            Log.info(MessageBundle.decode(""));
        }

        return errorlevel;

    }

    /**
     * Converts a sibling path derived from in's base name into in itself, with a medium-resolution
     * preview.
     */
    public static int convertInPlace(File in, boolean embedOriginal, boolean resize, int resizeWith) throws IOException {
        File input = new File(in.getParentFile().getPath() + File.separator + FileUtil.getBaseName(in) + "");
        return DngConverter.convertAndWait(input, in, embedOriginal, resize, resizeWith, false);
    }

    /**
     * Fixed choices: no embedded original, a resize to width 1024, and a medium-resolution
     * preview.
     */
    public static int convertToFile(File in, File out) throws IOException {
        return DngConverter.convertAndWait(in, out, false, true, 1024, false);
    }

   

}
