package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.nio.file.Files;

/**
File utilities.
*/
public class FileUtil implements FileHelperMarker
{
	/**
	Copies one file to another.

	@param srcFile Source file.
	@param destFile Destination file.
	@return Always true; failures are thrown.
	@throws IOException if the copy fails
	*/
	public static final boolean copyFile(File srcFile, File destFile) throws IOException
	{
		FileChannel inChannel = null;
		FileChannel outChannel = null;

		try {
			inChannel = (new FileInputStream(srcFile)).getChannel();
			outChannel = (new FileOutputStream(destFile)).getChannel();

			// chunk size, 16Mb
			final int maxCount = 16 * 1024 * 1024;

			long size = inChannel.size();
			long position = 0;

			// do the transfer in chunks
			while (position < size) {
				position += inChannel.transferTo(position, maxCount, outChannel);
			}

			inChannel.close();
			inChannel = null;

			outChannel.close();
			outChannel = null;

			return true;
		} finally {
			// close whatever is still open
			try {
				if (inChannel != null) {
					inChannel.close();
				}
			} catch (IOException e) {
				Logger.log(e);
			}
			try {
				if (outChannel != null) {
					outChannel.close();
				}
			} catch (IOException e) {
				Logger.log(e);
			}
		}
	}

	/**
	Reads all input stream bytes. You should close the input stream after the function call.

	@return File contents
	*/
	public static byte[] readAllBytes(InputStream source) throws IOException
	{
		ByteArrayOutputStream out = null;

		try {
			final int defaultBufferSize = 4096;
			out = new ByteArrayOutputStream(defaultBufferSize);

			// wraps the source in a BufferedInputStream
			source = new BufferedInputStream(source);

			final byte[] buffer = new byte[defaultBufferSize];
			int bytes;

			while ((bytes = source.read(buffer, 0, buffer.length)) > 0) {
				out.write(buffer, 0, bytes);
			}

			out.flush();

			return out.toByteArray();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				Logger.log(e);
			}
		}
	}

		/**
		Reads all file bytes.

		@return File contents
		*/
		public static byte[] readFileBytes(File file) throws IOException
		{
			InputStream in = null;

			try {
				in = new FileInputStream(file);

				return readAllBytes(in);
			} finally {
				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
					Logger.log(e);
				}
			}
		}

		/**
		Writes a byte array to a file.
		*/
		public static void writeBytes(byte[] bytes, File file) throws IOException
		{
			ByteArrayInputStream in = null;

			try {
				in = new ByteArrayInputStream(bytes);

				writeStreamToFile(in, file);
			} finally {
				try {
					if (in != null) {
						in.close();
					}
				} catch (Exception e) {
					Logger.log(e);
				}
			}
		}

		/**
		Copies bytes from an input stream to an output stream.

		@param close If true, the streams will be closed before the method returns.
		*/

		public static void copyStream(InputStream in, OutputStream out, boolean close) throws IOException
		{
			BufferedInputStream bin = null;
			BufferedOutputStream bout = null;

			try {
				bin = new BufferedInputStream(in);
				bout = new BufferedOutputStream(out);

				final byte[] buffer = new byte[4096];
				int bytes;

				while ((bytes = bin.read(buffer, 0, buffer.length)) > 0) {
					out.write(buffer, 0, bytes);
				}

				bout.flush();
			} finally {
				if (close) {
					try {
						if (bin != null) {
							bin.close();
						}
					} catch (IOException e) {
						Logger.log(e);
					}

					try {
						if (bout != null) {
							bout.close();
						}
					} catch (IOException e) {
						Logger.log(e);
					}
				}
			}
		}

		private FileUtil()
		{

		}

		/**
		Writes the contents of an input stream to a file on the disk.
		Note: the input stream will be closed after this method is called.
		*/

		public static void writeStreamToFile(InputStream in, File file) throws IOException
		{
			FileOutputStream out = null;

			try {
				if (file.getParentFile() != null) {
					file.getParentFile().mkdirs();
				}

				out = new FileOutputStream(file);

				copyStream(in, out);
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} catch (Exception e) {
					Logger.log(e);
				}
			}
		}

		/**
		Copies bytes from an input stream to an output stream, then closes both streams.
		*/

		public static void copyStream(InputStream in, OutputStream out) throws IOException
		{
			copyStream(in, out, true);
		}

	/**
	Copies one file to another.
	*/
	public static boolean copy(File srcFile, File destFile) throws IOException
	{
		return copyFile(srcFile, destFile);
	}

	/**
	Deletes a directory with all it holds; a link in it is removed, not followed.
	*/
	public static boolean deleteDirectory(File dir)
	{
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				if (child.isDirectory() && !Files.isSymbolicLink(child.toPath())) {
					deleteDirectory(child);
				} else {
					child.delete();
				}
			}
		}
		return dir.delete();
	}

	/**
	The name or path without its extension (the part from the last dot of the file name on).
	*/
	public static String stripExtension(String name)
	{
		int dot = name.lastIndexOf('.');
		return dot <= name.lastIndexOf(File.separatorChar) ? name : name.substring(0, dot);
	}

	public static String removeExtension(String name)
	{
		return stripExtension(name);
	}

	public static String getBaseName(File file)
	{
		return stripExtension(file.getName());
	}

	/**
	The extension of the name, without the dot; empty if it has none.
	*/
	public static String getExtension(String name)
	{
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1);
	}

	public static String getExtension(File file)
	{
		return getExtension(file.getName());
	}

	public static String getFileExtension(File file)
	{
		return getExtension(file);
	}
}
