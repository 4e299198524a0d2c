/*
 * Gathers file helpers, nearly all static: probing whether a file can be locked or opened,
 * counting and deleting directory trees, copying through NIO channels, moving files and whole
 * trees, reshaping file names around extensions and prefixes, and reading an image's EXIF original
 * date. moveDirectory ties several of them together. It sizes a progress bar on
 * SolvaZoMain.mainWindow with countFiles, then moveTree steps that bar once per regular file and
 * falls back from rename to copyFile plus rename, so mainWindow must be set before a tree is
 * moved. deleteDirectory and deleteContents call each other to handle nested folders.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;

import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.Metadata;
import com.drew.metadata.exif.ExifSubIFDDirectory;

import solvazo.SolvaZoMain;
import solvazo.Log;
import solvazo.Messages;

/**
 * File and directory helper methods.
 */
public class FileUtils {
    public FileUtils() {
    }

    /**
     * Returns true unless an exclusive lock is actually obtained. A missing file, a null from
     * tryLock because another process holds a lock, and any exception while trying all leave the
     * starting value true. A lock that is obtained is released straight away, so the call only
     * probes.
     */
    public boolean isLocked(File file) throws IOException {
        boolean locked = true;
        if (file.exists()) {
            RandomAccessFile raf = new RandomAccessFile(file, SortedTree.xorReverse((Object) ""));
            FileChannel channel = raf.getChannel();
            FileLock lock = null;
            try {
                // tryLock does not wait. An overlapping lock already held inside this JVM raises
                // an exception rather than returning null, and the catch below logs it.
                lock = channel.tryLock();
                if (lock != null) {
                    locked = false;
                }
            } catch (Exception ex) {
                System.out.println("Error when checkFileLock: " + ex);
            } finally {
                //Release the lock - if it is not null!
                if (lock != null) lock.release();
                // The lock is released before its channel and file are closed, because releasing
                // needs an open channel.
                if (channel != null) channel.close();
                if (raf != null) raf.close();
            }

        } else {
            System.out.println(ResourceStringsB.decode(""));
        }
        return locked;
    }

    /**
     * Returns the number of files (not directories) in a directory tree
     */
    private static int countFiles(File directory) {
        // Recurses into each subdirectory, and directories themselves add nothing, so a tree
        // holding only empty folders counts 0. This total becomes the progress maximum that
        // moveTree steps once per file.
        File[] files = directory.listFiles();
        int result = 0;
        for (final File file : files) {
            if (file.isDirectory()) {
                result += countFiles(file);
            } else {
                result++;
            }
        }
        return result;
    }

    public static boolean deleteRecursively(File file) {
        boolean result;
        // A symbolic link to a directory is deleted as a link, and the tree it points to is never
        // entered.
        if (file.isDirectory() && !Files.isSymbolicLink(file.toPath())) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                result = deleteRecursively(new File(file, children[i]));
                // Stops at the first child that cannot be deleted, leaving later siblings and this
                // directory in place.
                if (!result) return result;
            }
        }
        // For a directory this succeeds only once every child has gone.
        result = file.delete();
        return result;
    }

    public static boolean deleteDirectory(File dir) {
        return deleteContents(dir, false);
    }

    /**
     * Failures of single deletes are ignored, so the caller learns only whether the final
     * dir.delete succeeded, which fails if anything remained. With emptyFolderOnly the result is
     * true even when some children stayed. A missing dir skips the loop and, with emptyFolderOnly
     * false, returns the false that delete gives.
     */
    public static boolean deleteContents(File dir, boolean emptyFolderOnly) {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory() && !Files.isSymbolicLink(files[i].toPath())) {
                    // Subfolders go through deleteDirectory, which calls back here with
                    // emptyFolderOnly false, so each nested folder is removed after its contents.
                    deleteDirectory(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        if (emptyFolderOnly) return true;
        return dir.delete();
    }

    /**
     * Deletes the contents of a directory, leaving the directory itself.
     */
    public static boolean clearDirectory(File dir) {
        return deleteContents(dir, true);
    }

    /**
     * Copies by channel transfer, overwriting dtFile. An IOException is passed on unchanged.
     * Errors from closing either channel are dropped so they cannot hide it, and closing each
     * channel also closes the stream it came from.
     */
    public static void copyFile(File srFile, File dtFile) throws IOException {
        FileChannel in = null;
        FileChannel out = null;

        try {
            in = new FileInputStream(srFile).getChannel();
            out = new FileOutputStream(dtFile).getChannel();
            long size = in.size();
            long n = 0;
            while (n != size) {
                // transferTo may move fewer bytes than asked, so the loop resumes from the new
                // offset. For a 10 MB file, a first call moving 8 MB leaves n at 8 MB, and the
                // next call asks for the remaining 2 MB.
                n += in.transferTo(n, size - n, out);
            }
        } catch (IOException e) {
            throw e;
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e) {
            }
            try {
                if (out != null) out.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Move tree rooted at sourceDir to targetDir, creating any missing directories necessary
     * Number of failures is returned
     */
    private static int moveTree(File sourceDir, File targetDir, int failures) {
        // Walks sourceDir depth first and threads the failure count through each recursive call as
        // an accumulator, returning the updated total.
        File[] files = sourceDir.listFiles();
        for (File sourceFile : files) {
            // Each entry keeps its name under targetDir. targetDir must already exist, because
            // only one missing level is created per step below.
            File targetFile = new File(targetDir.getPath() + File.separator + sourceFile.getName());
            if (sourceFile.isDirectory()) {
                if (!targetFile.exists()) {
                    targetFile.mkdir();
                }
                failures = moveTree(sourceFile, targetFile, failures);
            } else {
                // Progress advances once per regular file, which matches the countFiles total that
                // moveDirectory set as the maximum.
                SolvaZoMain.mainWindow.stepProgress(SortedTree.xorReverse((Object) ""), Messages.translate(ResourceStringsB.decode("")));
                //
                // Moving a file can simply be a rename operation but when that fails
                // (e.g. when moving across file systems) the content is copied to a temporary file
                // and the original is deleted only after the copy has been renamed into place
                boolean renamed = sourceFile.renameTo(targetFile);
                // The fallback copies to a temporary path first, so the target name only appears
                // once the copy is complete.
                if (!renamed) {
                    // Copy the file
                    File tempFile = null;
                    try {
                        tempFile = new File(targetFile.getPath() + "");
                        copyFile(sourceFile, tempFile);
                        renamed = tempFile.renameTo(targetFile);
                        if (renamed) {
                            // The source is removed only after the copy sits under the target
                            // name, and the result of this delete is not counted.
                            sourceFile.delete();
                        } else {
                            failures++;
                        }
                    } catch (IOException ioex) {
                        // On a copy error any partial temporary file is removed and the file
                        // counts as one failure, while the source stays where it was.
                        if (tempFile != null && tempFile.exists()) {
                            tempFile.delete();
                        }
                        Log.logError("Error moving file " + sourceFile.getPath() + "" + targetFile.getPath(), ioex);
                        failures++;
                    }
                }
            }
        }
        // Succeeds only if every entry was moved out, so a directory holding a file that failed to
        // move keeps that file and survives.
        sourceDir.delete();
        return failures;
    }

    /**
     * Moves the tree rooted at sourceDir to targetDir while showing progress.
     * Returns the number of files that could not be moved.
     */
    public static int moveDirectory(File sourceDir, File targetDir) {
        // Progress runs from 0 to the number of regular files in the tree, and is reset to 0 of 0
        // once the move ends.
        SolvaZoMain.mainWindow.setProgress(ResourceStringsB.decode(""),
                Messages.translate(SortedTree.xorReverse((Object) "")) + "" + sourceDir.getName(), 0, countFiles(sourceDir));
        int failures = moveTree(sourceDir, targetDir, 0);
        SolvaZoMain.mainWindow.setProgress(ResourceStringsB.decode(""), "", 0, 0);
        return failures;
    }

    public static Comparator comparator() {
        Comparator result = new FileDirectoryFirstComparator();
        return result;
    }


    /**
     * Copies with a single transferTo call from position 0 and closes the input channel before the
     * output. Any IOException reaches the caller.
     */
    public static void copyFileChannel(File source, File dest) throws IOException {
        FileChannel inputChannel = new FileInputStream(source).getChannel();
        FileChannel outputChannel = new FileOutputStream(dest).getChannel();
        try {
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
        } catch (IOException e) {
            throw e;
        } finally {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    /**
     * createNewFile leaves an existing file untouched, so the modification time is set to now in
     * both cases.
     */
    public static void touch(File file) throws IOException {
        file.createNewFile();
        file.setLastModified(System.currentTimeMillis());
    }

    /**
     * Returns true if the file cannot be opened for reading.
     */
    public static boolean isUnreadable(File photoFile) {
        // Any failure to open, a missing file included, counts as unreadable. The stream is closed
        // at once without reading anything.
        try {
            InputStream in = new BufferedInputStream(new FileInputStream(photoFile));
            in.close();
            return false;
        } catch (Exception ex) {
            return true;
        }
    }

    /**
     * Removes the extension and its dot. For photo.jpg the extension jpg has length 3, so 9 - 3 -
     * 1 = 5 characters remain, giving photo, and archive.tar.gz becomes archive.tar. Names that
     * getExtension finds no extension in, such as .profile or name., come back unchanged.
     */
    public static String removeExtension(String fileName) {
        String extension = getExtension(fileName);
        if (extension.isEmpty()) return fileName;
        String result = fileName.substring(0, fileName.length() - extension.length() - 1);
        return result;

    }

    /**
     * Tries a rename first, then falls back to copying into a temporary path and renaming that
     * into place. The source is deleted only when that rename worked and the target exists. An
     * IOException removes any partial temporary file and returns false, leaving the source
     * untouched.
     */
    public static boolean moveFile(File sourceFile, File targetFile) {
        boolean success = sourceFile.renameTo(targetFile);
        if (!success) {
            File tempFile = null;
            try {
                tempFile = new File(targetFile.getPath() + "");
                copyFile(sourceFile, tempFile);
                success = tempFile.renameTo(targetFile);
                if (success && targetFile.exists()) {
                    // If the temporary path equals the target path, deleting the temp would delete
                    // the moved file, so that delete is skipped.
                    if (!tempFile.equals(targetFile)) tempFile.delete();
                    sourceFile.delete();
                }
            } catch (IOException ioex) {
                if (tempFile != null && tempFile.exists()) {
                    tempFile.delete();
                }
                return false;
            }
        }
        return success;
    }

    public static String getFileExtension(File originalFile) {
        String originalFileName = originalFile.getName();
        String originalFileExtension = getExtension(originalFileName);
        return originalFileExtension;
    }

    /**
     * Returns the text after the last dot, or an empty string when there is none. A dot at index 0
     * (.profile) or at the end (name.) yields an empty result, and archive.tar.gz yields gz.
     */
    public static String getExtension(String fileName) {
        String result = null;
        int lastPeriodPos = fileName.lastIndexOf('.');
        if (lastPeriodPos > 0 && lastPeriodPos < fileName.length() - 1) {
            result = fileName.substring(lastPeriodPos + 1);
        }

        if (result == null) {
            result = "";
        }
        return result;
    }

    /**
     * Strips a prefix from a file name when it has underscores at positions 4 and 7,
     * or at positions 8 and 11.
     */
    public static String stripDatePrefix(String filename) {
        // For abcd_ef_rest the underscores sit at 4 and 7, so the first 8 characters go and rest
        // remains. For abcdefgh_ij_rest they sit at 8 and 11, so 12 characters go. The length
        // checks keep charAt in range, and any other name, the empty one included, comes back as
        // given.
        String strippedFilename = filename;
        if (!filename.isEmpty()) {
            if (filename.length() > 7 && filename.charAt(4) == '_' && filename.charAt(7) == '_') {
                strippedFilename = filename.substring(8);
            } else if (filename.length() > 11 && filename.charAt(8) == '_' && filename.charAt(11) == '_') {
                strippedFilename = filename.substring(12);
            }
        }
        return strippedFilename;
    }

    /**
     * Build a name starting with the date and hour of captureDate, followed by the
     * file name without a date prefix.
     * Can be used both for directories and files
     */
    public static String buildTimestampedName(String captureDate, String filename) {
        String timestampedName = filename;
        if (!captureDate.isEmpty()) {
            // Only a captureDate longer than 13 characters is used. The pieces at 0-3, 5-6, 8-9
            // and 11-12 are joined, so a value laid out as YYYY-MM-DD HH keeps its digit groups
            // and drops the separators. An existing prefix is stripped from filename first.
            // Shorter or empty dates return filename unchanged and unstripped.
            if (captureDate.length() > 13) {
                filename = stripDatePrefix(filename);
                timestampedName = captureDate.substring(0, 4) + captureDate.substring(5, 7) + captureDate.substring(8, 10) + "" + captureDate.substring(11, 13) + "" + filename;
            }
        }
        return timestampedName;
    }

    /**
     * Returns the file name without its extension.
     */
    public static String baseName(File file) {
        String basename = removeExtension(file.getName());
        return basename;
    }

    /**
     * Unlike isUnreadable, this is true only when opening throws FileNotFoundException yet the
     * file exists, such as a file without read permission. A missing file gives false, and any
     * other exception is printed and also gives false.
     */
    public static boolean isUnopenable(File photoFile) {
        try {
            FileInputStream in = new FileInputStream(photoFile);
            in.close();
            return false;
        } catch (FileNotFoundException fnfex) {
            if (photoFile.exists()) {
                return true;
            }
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the EXIF original date from the first ExifSubIFD directory, read in the default time
     * zone. It returns null when there is no such directory or date. Every Throwable, not only I/O
     * and parsing errors, is logged and yields null.
     */
    public static Date readCaptureDate(File imageFile) {
        Date captureDate = null;
        try {
            Metadata metadata = ImageMetadataReader.readMetadata(imageFile);
            ExifSubIFDDirectory exifDirectory = metadata.getFirstDirectoryOfType(ExifSubIFDDirectory.class);
            if (exifDirectory != null) {
                captureDate = exifDirectory.getDateOriginal(TimeZone.getDefault());
            }
        } catch (ImageProcessingException ex) {
            Log.logError("Cannot extract DateTimeOriginal from file " + imageFile.getPath(), ex);
        } catch (IOException ex) {
            Log.logError("Cannot extract DateTimeOriginal from file " + imageFile.getPath(), ex);
        } catch (Throwable ex) {
            Log.logError("Cannot extract DateTimeOriginal from file " + imageFile.getPath(), ex);
        }
        return captureDate;

    }

    /**
     * Inserts System.nanoTime between the base name and the extension, treating null as empty. The
     * extension is appended as given, so callers supply any dot. Uniqueness is not checked against
     * the file system.
     */
    public static String makeUniqueName(String baseName, String extension) {
        String uniqueName = (baseName != null ? baseName : "") + System.nanoTime() + (extension != null ? extension : "");
        return uniqueName;
    }
}
