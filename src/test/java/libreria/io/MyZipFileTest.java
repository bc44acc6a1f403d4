/*
 * Checks MyZipFile extraction: every entry is written and the extracted files are closed
 * afterwards, a single entry can be read into a byte array, and directory entries and nested paths
 * are created.
 */
package libreria.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MyZipFileTest {

	@Test
	void estrazioneChiudeIFileEdEstraeNellArray(@TempDir Path cartella) throws Exception {
		Path archivio = cartella.resolve("prova.zip");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archivio.toFile()))) {
			for (String nome : new String[] { "uno", "due" }) {
				zip.putNextEntry(new ZipEntry(nome + ".txt"));
				zip.write(nome.getBytes());
			}
		}
		// toRealPath is applied because descriptor links show resolved paths, so the startsWith
		// check below must compare against the resolved destination.
		Path destinazione = Files.createDirectory(cartella.resolve("estratti")).toRealPath();
		try (MyZipFile zip = new MyZipFile(archivio.toFile())) {
			zip.extractAll(destinazione.toFile());
			assertEquals("uno", Files.readString(destinazione.resolve("uno.txt")));

			// Descriptor links are listed through /proc; assumeTrue skips the rest of the test on
			// systems without it.
			Path descrittori = Path.of("/proc/self/fd");
			assumeTrue(Files.isDirectory(descrittori));
			try (DirectoryStream<Path> aperti = Files.newDirectoryStream(descrittori)) {
				for (Path fd : aperti) {
					try {
						assertFalse(Files.readSymbolicLink(fd).startsWith(destinazione), "file estratto ancora aperto");
					} catch (IOException e) {
						// il descrittore della lettura stessa
					}
				}
			}

			// The buffer is exactly three bytes, the length of "due", so new String(buffer) has no
			// trailing zeros.
			byte[] buffer = new byte[3];
			zip.extractTo("due.txt", buffer);
			assertEquals("due", new String(buffer));
		}
	}

	@Test
	void estraeCartelleEFileNelleSottocartelle(@TempDir Path cartella) throws Exception {
		Path archivio = cartella.resolve("prova.zip");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archivio.toFile()))) {
			// "atti/" is an explicit directory entry with no data. "note/" has no entry of its
			// own, so extraction must create it as a parent of due.txt.
			for (String nome : new String[] { "atti/", "atti/uno.txt", "note/due.txt" }) {
				zip.putNextEntry(new ZipEntry(nome));
				zip.write(nome.endsWith("/") ? new byte[0] : nome.getBytes());
			}
		}
		try (MyZipFile zip = new MyZipFile(archivio.toFile())) {
			zip.extractAll(cartella.toFile());
		}
		assertEquals("atti/uno.txt", Files.readString(cartella.resolve("atti/uno.txt")));
		assertEquals("note/due.txt", Files.readString(cartella.resolve("note/due.txt")));
	}
}
