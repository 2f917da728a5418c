import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Build step after aapt: swaps resource types 0x01 and 0x02 in the apk's resources.arsc, so that
 * anim (pinned at 0x02, since aapt keeps 0x01 for attr) stands at 0x7f01 as in R.java and attr at
 * 0x7f02. Usage: java build/SwapArscTypes.java APK
 */
public class SwapArscTypes {
	public static void main(String[] args) throws Exception {
		File apk = new File(args[0]);
		File out = new File(args[0] + ".tmp");
		try (ZipFile zip = new ZipFile(apk); ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(out))) {
			for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
				ZipEntry entry = e.nextElement();
				byte[] data;
				try (InputStream in = zip.getInputStream(entry)) {
					data = in.readAllBytes();
				}
				if (entry.getName().equals("resources.arsc")) {
					swap(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
				}
				ZipEntry copy = new ZipEntry(entry.getName());
				copy.setMethod(entry.getMethod());
				if (entry.getMethod() == ZipEntry.STORED) {
					CRC32 crc = new CRC32();
					crc.update(data);
					copy.setSize(data.length);
					copy.setCompressedSize(data.length);
					copy.setCrc(crc.getValue());
				}
				zos.putNextEntry(copy);
				zos.write(data);
				zos.closeEntry();
			}
		}
		Files.move(out.toPath(), apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	private static void swap(ByteBuffer arsc) {
		int chunk = arsc.getShort(2);
		while (chunk < arsc.limit()) {
			if (arsc.getShort(chunk) == 0x0200) {
				swapInPackage(arsc, chunk);
			}
			chunk += arsc.getInt(chunk + 4);
		}
	}

	private static void swapInPackage(ByteBuffer arsc, int pkg) {
		// The type string pool: index 0 names type 1, index 1 type 2.
		int pool = pkg + arsc.getInt(pkg + 268);
		int offsets = pool + arsc.getShort(pool + 2);
		int first = arsc.getInt(offsets);
		arsc.putInt(offsets, arsc.getInt(offsets + 4));
		arsc.putInt(offsets + 4, first);
		int chunk = pkg + arsc.getShort(pkg + 2);
		int end = pkg + arsc.getInt(pkg + 4);
		while (chunk < end) {
			int type = arsc.getShort(chunk);
			if (type == 0x0201 || type == 0x0202) {
				int id = arsc.get(chunk + 8);
				if (id == 1 || id == 2) {
					arsc.put(chunk + 8, (byte) (3 - id));
				}
			}
			chunk += arsc.getInt(chunk + 4);
		}
	}
}
