package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

import org.apache.poi.poifs.filesystem.DirectoryEntry;
import org.apache.poi.poifs.filesystem.DocumentEntry;
import org.apache.poi.poifs.filesystem.DocumentInputStream;
import org.apache.poi.poifs.filesystem.Entry;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class ArchiveExtractor {

  public static String decodeXor(Object str) {
	  String cipher = (String) str;
	  
	  int n = cipher.length();
	  char[] result = new char[n];
	  
	  // key for the last character and every second one before it
	  int k1 = 5 << 4 ^ (3 << 2 ^ 3);
	  
	  // key for the remaining characters
	  int k2 = (2 ^ 5) << 3;
    
	  for (int i = n - 1; i >= 0;) {
		  // decrypt using k1
		  result[i] = (char) ( cipher.charAt(i--) ^ k1 );
		  if (i < 0) {
			  break;
		  }
		  // decrypt using k2
		  result[i] = (char) ( cipher.charAt(i--) ^ k2 );
	  }
	  
	  return new String(result);
  }

  /**
   * Writes the entries of a directory node into the given folder.
   *
   * @param directory a {@link org.apache.poi.poifs.filesystem.DirectoryEntry} object.
   * @param fpath a {@link java.io.File} object.
   * @throws java.io.IOException if any.
   */
  public static void extractDirectory(DirectoryEntry directory,File fpath) throws IOException {
    for(Iterator it=directory.getEntries();it.hasNext();) {
      Entry e=(Entry)it.next();
      if(e instanceof DocumentEntry) {
        DocumentEntry file=(DocumentEntry)e;
        DocumentInputStream ff=new DocumentInputStream(file);
        byte[] data=new byte[file.getSize()];
        ff.read(data);
        ff.close();
        FileOutputStream ffout=new FileOutputStream(resolveInside(fpath,file.getName().trim()));
        ffout.write(data);
        ffout.close();
      } else if(e instanceof DirectoryEntry) {
        DirectoryEntry subDir=(DirectoryEntry)e;
        File subPath=resolveInside(fpath,e.getName());
        subPath.mkdir();
        extractDirectory(subDir,subPath);
      } else {
        System.err.println(RationalApproximator.decodeString("")+e);
      }
    }
  }

  private static File resolveInside(File base, String name) throws IOException {
    File target=new File(base,name);
    String basePath=base.getCanonicalPath();
    String targetPath=target.getCanonicalPath();
    String prefix=basePath.endsWith(File.separator) ? basePath : basePath+File.separator;
    if(!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
      throw new IOException("Entry is outside the target directory: "+name);
    }
    return target;
  }
  
  /**
   * <p>main.</p>
   *
   * @param args a {@link java.lang.String} object.
   * @throws java.lang.Exception if any.
   */
  public static void main(String args[]) throws Exception {
    for(int i=0;i<args.length;i++) {
      System.out.println(UiTextStrings.decode("")+args[i]);
      FileInputStream fin=new FileInputStream(args[i]);
      POIFSFileSystem rr=new POIFSFileSystem(fin);
      fin.close();
      DirectoryEntry topDir=rr.getRoot();
      File rout=new File(topDir.getName());
      rout.mkdir();
      extractDirectory(topDir,rout);
    }
  
  }
}
