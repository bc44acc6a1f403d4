/*
 * Extends ZipFile to extract single entries into a byte array or a file, and all entries under a
 * folder. Every path ends in the private extract(ZipEntry), which reads a whole entry into memory;
 * the file form writes those bytes out. The streams opened last are kept in fields so close() can
 * release them as well.
 */
package libreria.io;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class MyZipFile extends ZipFile{
	
	private DataInputStream dataInputStream=null;
	private FileOutputStream fileOutputStream=null;


	public MyZipFile(File file) throws IOException, ZipException {
		super(file);
	}

	public MyZipFile(String name) throws IOException {
		super(name);
	}

	public void close() throws IOException{
		// Each extraction closes its own streams; these fields keep the most recent ones, still
		// open only if that extraction failed, and close them here.
		super.close();
		if (dataInputStream!=null)
			dataInputStream.close();
		if (fileOutputStream!=null)
			fileOutputStream.close();
	}
	
	private byte[] extract(ZipEntry ze) throws IOException{		
		InputStream inputStream=getInputStream(ze);
		dataInputStream=new DataInputStream(inputStream);		
		byte[] buffer=new byte[inputStream.available()];
		dataInputStream.readFully(buffer);
		dataInputStream.close();
		return buffer;
	}	
	
	private void extract(ZipEntry ze, File newFile) throws IOException{		
		fileOutputStream=new FileOutputStream(newFile);
		fileOutputStream.write(extract(ze));	
		fileOutputStream.close();
	}
	
	public void extractAll() throws IOException{
		// Extracts next to the archive, into the folder of the path it was opened with.
		extractAll(new File(getName()).getParent());
	}
	
	public void extractAll(File path) throws IOException{
		 File base=new File(path+File.separator);
		 Enumeration e = entries();
		 while (e.hasMoreElements()) {
			 ZipEntry ze=(ZipEntry) e.nextElement();
			 File newFile=new File(path+File.separator+ze.getName());
			 // Entry names are joined onto the path as they are, so a name with .. segments can
			 // resolve elsewhere; such an entry stops the extraction with a ZipException, and
			 // entries written before it stay on disk.
			 if (!isInside(base, newFile))
				 throw new ZipException("Entry outside of destination folder: "+ze.getName());
			 // A directory entry is only created; a file gets its parent folders first.
			 if (ze.isDirectory())
				 newFile.mkdirs();
			 else {
				 newFile.getParentFile().mkdirs();
				 extract(ze, newFile);
			 }
		 }
	}
	
	private static boolean isInside(File base, File file) throws IOException{
		String basePath=base.getCanonicalPath();
		if (!basePath.endsWith(File.separator))
			basePath+=File.separator;
		// Comparing canonical paths against a base ending in a separator keeps sibling folders
		// out: for base /out, /outside/x does not start with /out/ and fails.
		return file.getCanonicalPath().startsWith(basePath);
	}
	
	public void extractAll(String path) throws IOException{
		extractAll(new File(path));
	}
	
	public void extractTo(String nomeFile, byte[] buffer) throws IOException{
		// The extracted bytes are copied into the caller's array, which must be long enough.
		byte[] dati=extract(getEntry(nomeFile));
		System.arraycopy(dati, 0, buffer, 0, dati.length);
	 }
	
	 public void extractTo(String nomeFile, File newFile) throws IOException{
		 extract(getEntry(nomeFile), newFile);
	 }

}
