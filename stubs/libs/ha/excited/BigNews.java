/*
 * Stand-in for the diff-patch library ha.excited.BigNews, written from its callers: DownloaderService merges the
 * installed APK and a downloaded patch into the new APK with make(old, new, patch); the stand-in store server
 * makes those patches with diff(old, new).
 *
 * Patch format (big-endian): "BNP1", the new file's length (long), then operations until END:
 * COPY = 1, offset (long), length (int): bytes from the old file; ADD = 2, length (int), bytes: literal bytes.
 */
package ha.excited;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

public final class BigNews {

    private static final int MAGIC = 0x424e5031; // "BNP1"
    private static final int END = 0, COPY = 1, ADD = 2;
    private static final int BLOCK = 16;

    private BigNews() {
    }

    /** Writes newPath from oldPath and the patch at patchPath; false (and no new file) when the patch does not apply. */
    public static boolean make(String oldPath, String newPath, String patchPath) {
        File out = new File(newPath);
        try (RandomAccessFile old = new RandomAccessFile(oldPath, "r");
             DataInputStream patch = new DataInputStream(new FileInputStream(patchPath));
             FileOutputStream target = new FileOutputStream(out)) {
            if (patch.readInt() != MAGIC) return fail(out);
            long expected = patch.readLong();
            long written = 0;
            byte[] buf = new byte[8192];
            for (int op = patch.readByte(); op != END; op = patch.readByte()) {
                if (op == COPY) {
                    long offset = patch.readLong();
                    int len = patch.readInt();
                    if (offset < 0 || offset + len > old.length()) return fail(out);
                    old.seek(offset);
                    for (int left = len; left > 0; ) {
                        int n = Math.min(left, buf.length);
                        old.readFully(buf, 0, n);
                        target.write(buf, 0, n);
                        left -= n;
                    }
                    written += len;
                } else if (op == ADD) {
                    byte[] bytes = new byte[patch.readInt()];
                    patch.readFully(bytes);
                    target.write(bytes);
                    written += bytes.length;
                } else {
                    return fail(out);
                }
            }
            return written == expected || fail(out);
        } catch (IOException | RuntimeException e) {
            return fail(out);
        }
    }

    /** A patch that turns oldBytes into newBytes: runs of new bytes found in old (by 16-byte blocks) are copied. */
    public static byte[] diff(byte[] oldBytes, byte[] newBytes) {
        Map<String, Integer> blocks = new HashMap<>();
        for (int i = 0; i + BLOCK <= oldBytes.length; i += BLOCK) {
            blocks.putIfAbsent(key(oldBytes, i), i);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(MAGIC);
            out.writeLong(newBytes.length);
            int literalStart = 0;
            int i = 0;
            while (i + BLOCK <= newBytes.length) {
                Integer at = blocks.get(key(newBytes, i));
                if (at == null) {
                    i++;
                    continue;
                }
                int len = BLOCK;
                while (i + len < newBytes.length && at + len < oldBytes.length && newBytes[i + len] == oldBytes[at + len]) {
                    len++;
                }
                add(out, newBytes, literalStart, i);
                out.writeByte(COPY);
                out.writeLong(at);
                out.writeInt(len);
                i += len;
                literalStart = i;
            }
            add(out, newBytes, literalStart, newBytes.length);
            out.writeByte(END);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static void add(DataOutputStream out, byte[] src, int from, int to) throws IOException {
        if (to > from) {
            out.writeByte(ADD);
            out.writeInt(to - from);
            out.write(src, from, to - from);
        }
    }

    private static String key(byte[] b, int at) {
        return new String(b, at, BLOCK, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private static boolean fail(File out) {
        out.delete();
        return false;
    }
}
