// Stand-in for ha.excited.BigNews (a bspatch JNI library), written from its one caller
// (DownloaderService.mergeNewApk: make(oldApk, newApk, patch) -> success). It applies a patch in
// the bsdiff 4.0 layout ("BSDIFF40", control/diff/extra lengths, then the three blocks) whose
// blocks are GZIP streams instead of bzip2 ones, so the JDK alone can read them.
package ha.excited;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.zip.GZIPInputStream;

public final class BigNews {
    private BigNews() {
    }

    /** Writes newPath = oldPath patched by patchPath; false when the patch cannot be applied. */
    public static boolean make(String oldPath, String newPath, String patchPath) {
        try {
            byte[] old = Files.readAllBytes(new File(oldPath).toPath());
            byte[] patch = Files.readAllBytes(new File(patchPath).toPath());
            if (patch.length < 32 || !new String(patch, 0, 8, "US-ASCII").equals("BSDIFF40")) {
                return false;
            }
            long ctrlLen = offt(patch, 8);
            long diffLen = offt(patch, 16);
            int newSize = (int) offt(patch, 24);
            if (ctrlLen < 0 || diffLen < 0 || newSize < 0 || 32 + ctrlLen + diffLen > patch.length) {
                return false;
            }
            DataInputStream ctrl = block(patch, 32, (int) ctrlLen);
            InputStream diff = block(patch, (int) (32 + ctrlLen), (int) diffLen);
            InputStream extra = block(patch, (int) (32 + ctrlLen + diffLen), (int) (patch.length - 32 - ctrlLen - diffLen));
            byte[] out = new byte[newSize];
            int newPos = 0;
            int oldPos = 0;
            byte[] c = new byte[24];
            while (newPos < newSize) {
                ctrl.readFully(c);
                int add = (int) offt(c, 0);
                int copy = (int) offt(c, 8);
                int seek = (int) offt(c, 16);
                if (add < 0 || copy < 0 || newPos + add > newSize) {
                    return false;
                }
                readFully(diff, out, newPos, add);
                for (int i = 0; i < add; i++) {
                    if (oldPos + i >= 0 && oldPos + i < old.length) {
                        out[newPos + i] += old[oldPos + i];
                    }
                }
                newPos += add;
                oldPos += add;
                if (newPos + copy > newSize) {
                    return false;
                }
                readFully(extra, out, newPos, copy);
                newPos += copy;
                oldPos += seek;
            }
            try (FileOutputStream fos = new FileOutputStream(newPath)) {
                fos.write(out);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private static DataInputStream block(byte[] patch, int offset, int length) throws IOException {
        return new DataInputStream(new GZIPInputStream(new ByteArrayInputStream(patch, offset, length)));
    }

    private static void readFully(InputStream in, byte[] buf, int off, int len) throws IOException {
        new DataInputStream(in).readFully(buf, off, len);
    }

    /** bsdiff's signed 64-bit little-endian number: magnitude in 63 bits, sign in the top bit. */
    private static long offt(byte[] b, int off) {
        long y = b[off + 7] & 0x7F;
        for (int i = 6; i >= 0; i--) {
            y = y * 256 + (b[off + i] & 0xFF);
        }
        return (b[off + 7] & 0x80) != 0 ? -y : y;
    }
}
