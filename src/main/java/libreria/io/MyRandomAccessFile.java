package libreria.io;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import libreria.util.MyArray;
import libreria.util.MyVector;

/**
 * 
 * Questa classe contiene alcuni metodi aggiuntivi a <code>RandomAccessFile</code>, e facilita notevolmente l'utilizzo
 * di questa classe per la lettura e scrittura di dati sul file.
 * 
 */
public class MyRandomAccessFile extends RandomAccessFile {

	/**<code>MyRandomAccessFile</code> Costruttore -> <code>MyRandomAccessFile(File file, String mode)</code> throws <code>IOException</code>.
	 *    
	 */
	
	public MyRandomAccessFile(File file, String mode) throws IOException {
		super(file, mode);
	}
	
	/**<code>MyRandomAccessFile</code> Costruttore -> <code>MyRandomAccessFile(String name, String mode)</code> throws <code>IOException</code>.
	 *    
	 */
	public MyRandomAccessFile(String name, String mode) throws IOException {
		super(name, mode);
	}

	/**
	 * Legge il contenuto del file e lo riporta su di un array di tipo <code>byte</code>.
	 * 
	 * @return <code>byte[]</code> l'insieme dei dati contenuti nel file letto.
	 * 
	 * @throws IOException
	 */
	public byte[] readBytes() throws IOException {
		// The whole file is read from the current position into one array, so the position should
		// be at zero and the length must fit in an int.
		byte[] buffer = new byte[(int) length()];
		readFully(buffer);
		return buffer;
	}

	/**
	 * Legge il contenuto del file e lo riporta su di un array di tipo <code>char</code>.
	 * 
	 * @return <code>char[]</code> l'insieme dei dati contenuti nel file letto.
	 * 
	 * @throws IOException
	 */
	public char[] readChars() throws IOException {
		return MyArray.byteToChar(readBytes());
	}

	/**
	 * Legge il contenuto del file riga per riga e lo riporta su di un array di tipo <code>String</code>.
	 * 
	 * @return <code>String[]</code> le righe contenute nel file letto.
	 * 
	 * @throws IOException
	 */
	public String[] readLines() throws IOException {
		
		MyVector v=new MyVector();
		
		String record=readLine();
		while (record!=null) {
			v.addElement(record);
			record=readLine();
		}
		return (String[])v.toArray(String.class);
	}

	/**
	 * Scrive l'insieme di dati contenuti nella stringa <b>records[]</b>
	 * nel file.
	 * 
	 * @param records <code>String[]</code> l'insieme di dati da scrivere nel file.
	 * 
	 * @throws IOException
	 */
	public void writeLines(String[] records) throws IOException {
		
		for (int i=0; i<records.length; i++) {
			// writeBytes keeps only the low byte of each char, so characters above 255 are not
			// stored as they are.
			writeBytes(records[i]+MyFile.lineSeparator);
		}
	}

	/**
	 * Copia l'insieme di dati contenuti nel file <b>this</b> in <b>copyFile</b>.
	 * 
	 * @param copyFile File destinazione della copia dei dati.
	 * 
	 * 
	 * @throws IOException
	 */
	public void copy(File copyFile) throws IOException {
		// The copy starts at the current file pointer, so the pointer should be at zero; the
		// destination is cut to the copied length, so a longer existing file keeps no trailing bytes.
		byte[] buffer = new byte[(int) length()];
		readFully(buffer);
		// Apre un file, lo crea, se non esiste.
		RandomAccessFile raf = new RandomAccessFile(copyFile, "rw");
		raf.write(buffer);
		raf.setLength(buffer.length);
		raf.close();
	}

	/**
	 * Copia l'insieme di dati contenuti nel file <b>this</b> in <b>copyFile</b>.
	 * 
	 * @param copyFile Nome del file destinazione della copia dei dati.
	 * 
	 * 
	 * @throws IOException
	 */
	public void copy(String copyFile) throws IOException {
		copy(new File(copyFile));
	}
	
	public String read(int start, int end) throws IOException{
		
		// Reads end minus start single bytes from start, for example start 10 and end 14 gives 4
		// chars; returns null if the file ends first.
		seek(start);
		
		StringBuffer s=new StringBuffer(end-start);
		
		int c;  
		
		for (int i =0; i < end-start; i++){
			
			c=read();
			if (c==-1)
				return null;
			s.append((char)c);
		}	
		return s.toString();
	}
	 
	public String readString(int offset, int lunghezza) throws IOException{
		
		seek(offset); 
		
		// The buffer length is lunghezza minus offset, so lunghezza acts as an end position, for
		// example offset 5 and lunghezza 9 reads 4 bytes.
		byte[] buff=new byte[lunghezza-offset];
		
		// A range past the end of the file throws EOFException instead of padding with zero bytes.
		readFully(buff);
		
		return new String(buff);
		
	}
	 
	public void writeString(String testo, int offset) throws IOException{
		seek(offset);
		writeBytes(testo);
	}
}
