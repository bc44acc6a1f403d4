/*
 * Checks that MyRandomAccessFile.copy truncates the target: copying the five-character "nuovo"
 * over the 17-character "vecchio contenuto" must leave exactly "nuovo".
 */
package libreria.io;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MyRandomAccessFileTest {

	@Test
	void copiaSuUnFilePiuLungoNonLasciaIVecchiByte(@TempDir Path cartella) throws Exception {
		Path origine = Files.writeString(cartella.resolve("origine.txt"), "nuovo");
		Path copia = Files.writeString(cartella.resolve("copia.txt"), "vecchio contenuto");
		try (MyRandomAccessFile file = new MyRandomAccessFile(origine.toFile(), "r")) {
			file.copy(copia.toFile());
		}
		assertEquals("nuovo", Files.readString(copia));
	}
}
