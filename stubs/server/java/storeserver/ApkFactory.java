/*
 * Part of the stand-in store server: makes the APK files it serves at run time, so that a download passes the
 * app's file checks (DownloaderService): a zip with a binary AndroidManifest.xml (package, versionCode,
 * versionName), a filler entry that keeps it over 22,500 bytes, signed with APK Signature Scheme v2 by one RSA
 * key made from a fixed seed, so every version of a package has the same signer.
 */
package storeserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class ApkFactory {

    private static KeyPair keys;
    private static X509Certificate cert;

    private ApkFactory() {
    }

    /** A signed APK of the given package and version; its size grows with versionCode. */
    static synchronized byte[] make(String pkg, int versionCode, String versionName, String label) throws Exception {
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            // The zip holds no classes.dex and no resources.arsc, so unlike a typical app APK it
            // carries no code or compiled resource table. The manifest matches this by setting
            // hasCode to false and giving the label as a plain string.
            put(zip, "AndroidManifest.xml", manifest(pkg, versionCode, versionName, label), false);
            // The filler depends on the package only, so two versions differ in a few bytes (small diff patches).
            byte[] filler = new byte[24 * 1024];
            new Random(pkg.hashCode()).nextBytes(filler);
            put(zip, "assets/filler.bin", filler, true);
            put(zip, "assets/version.txt", (pkg + " " + versionCode + " " + versionName + "\n").getBytes(StandardCharsets.UTF_8), true);
            byte[] extra = new byte[versionCode * 256];
            new Random(versionCode).nextBytes(extra);
            put(zip, "assets/v" + versionCode + ".bin", extra, true);
        }
        return sign(zipBytes.toByteArray());
    }

    private static void put(ZipOutputStream zip, String name, byte[] data, boolean stored) throws IOException {
        ZipEntry e = new ZipEntry(name);
        e.setTime(1704067200000L);
        if (stored) {
            CRC32 crc = new CRC32();
            crc.update(data);
            e.setMethod(ZipEntry.STORED);
            e.setSize(data.length);
            e.setCompressedSize(data.length);
            e.setCrc(crc.getValue());
        }
        zip.putNextEntry(e);
        zip.write(data);
        zip.closeEntry();
    }

    private static byte[] sign(byte[] unsigned) throws Exception {
        if (keys == null) {
            SecureRandom seeded = SecureRandom.getInstance("SHA1PRNG");
            seeded.setSeed("store stand-in signer".getBytes(StandardCharsets.UTF_8));
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048, seeded);
            keys = gen.generateKeyPair();
            cert = selfSigned(keys);
        }
        // Only an APK Signature Scheme v2 block is added. There is no META-INF JAR (v1) signature,
        // which APKs from the Android build tools usually carry as well.
        return signV2(unsigned);
    }

    // ---- APK Signature Scheme v2: a signing block between the entries and the central directory ----

    private static byte[] signV2(byte[] apk) throws Exception {
        ByteBuffer zip = ByteBuffer.wrap(apk).order(ByteOrder.LITTLE_ENDIAN);
        int eocd = apk.length - 22; // no zip comment
        if (zip.getInt(eocd) != 0x06054b50) throw new IllegalStateException("no end of central directory");
        int cdOffset = zip.getInt(eocd + 16);
        byte[][] sections = {java.util.Arrays.copyOfRange(apk, 0, cdOffset), java.util.Arrays.copyOfRange(apk, cdOffset, eocd),
                java.util.Arrays.copyOfRange(apk, eocd, apk.length)};
        // chunked SHA-256 digest: 1 MB chunks of each section, then the digest of the chunk digests
        List<byte[]> chunks = new ArrayList<>();
        for (byte[] section : sections) {
            for (int at = 0; at < section.length; at += 1 << 20) {
                int len = Math.min(1 << 20, section.length - at);
                java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
                md.update(le(5).put((byte) 0xa5).putInt(len).array());
                md.update(section, at, len);
                chunks.add(md.digest());
            }
        }
        java.security.MessageDigest top = java.security.MessageDigest.getInstance("SHA-256");
        top.update(le(5).put((byte) 0x5a).putInt(chunks.size()).array());
        for (byte[] c : chunks) top.update(c);
        int rsaSha256 = 0x0103;
        // The signed data lists exactly one digest and one certificate, with an empty
        // additional-attributes sequence. That is the smallest form the v2 scheme allows, where a
        // real signer may list several digests and certificates.
        byte[] signedData = cat(seq(lp(cat(u32(rsaSha256), lp(top.digest())))), seq(lp(cert.getEncoded())), seq());
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(keys.getPrivate());
        s.update(signedData);
        byte[] signer = cat(lp(signedData), seq(lp(cat(u32(rsaSha256), lp(s.sign())))), lp(keys.getPublic().getEncoded()));
        byte[] value = seq(lp(signer));
        byte[] pair = cat(u64(4 + value.length), u32(0x7109871a), value);
        long blockSize = pair.length + 8 + 16; // the first size field excluded
        byte[] block = cat(u64(blockSize), pair, u64(blockSize), "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        byte[] end = sections[2].clone();
        ByteBuffer.wrap(end).order(ByteOrder.LITTLE_ENDIAN).putInt(16, cdOffset + block.length);
        return cat(sections[0], block, sections[1], end);
    }

    /** A length-prefixed sequence of the given (already length-prefixed) items. */
    private static byte[] seq(byte[]... items) {
        return lp(cat(items));
    }

    private static byte[] lp(byte[] data) {
        return cat(u32(data.length), data);
    }

    private static byte[] u32(int v) {
        return le(4).putInt(v).array();
    }

    private static byte[] u64(long v) {
        return le(8).putLong(v).array();
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    // ---- X.509 self-signed certificate, DER by hand (the JDK has no public builder) ----

    private static X509Certificate selfSigned(KeyPair kp) throws Exception {
        byte[] algId = der(0x30, der(0x06, hex("2a864886f70d01010b")), der(0x05));
        byte[] name = der(0x30, der(0x31, der(0x30, der(0x06, hex("550403")),
                der(0x0c, "Store Stand-in".getBytes(StandardCharsets.UTF_8)))));
        // The certificate body has a fixed serial number and validity, and it has no extensions
        // field. Certificates made by common key tools usually add extensions such as a subject
        // key identifier.
        byte[] tbs = der(0x30, der(0xa0, der(0x02, new byte[]{2})), der(0x02, BigInteger.valueOf(20240101).toByteArray()),
                algId, name, der(0x30, der(0x17, ascii("240101000000Z")), der(0x17, ascii("491231235959Z"))),
                name, kp.getPublic().getEncoded());
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(kp.getPrivate());
        s.update(tbs);
        byte[] sig = s.sign();
        byte[] bits = new byte[sig.length + 1];
        System.arraycopy(sig, 0, bits, 1, sig.length);
        byte[] certDer = der(0x30, tbs, algId, der(0x03, bits));
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new java.io.ByteArrayInputStream(certDer));
    }

    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] p : parts) body.write(p, 0, p.length);
        int len = body.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (len < 128) {
            out.write(len);
        } else if (len < 256) {
            out.write(0x81);
            out.write(len);
        } else {
            out.write(0x82);
            out.write(len >> 8);
            out.write(len & 0xff);
        }
        out.write(body.toByteArray(), 0, len);
        return out.toByteArray();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    // ---- binary AndroidManifest.xml (Android's compiled XML: string pool, resource map, element chunks) ----

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    static byte[] manifest(String pkg, int versionCode, String versionName, String label) {
        // Attribute names with resource ids come first; their order matches the resource map.
        String[] attrs = {"versionCode", "versionName", "minSdkVersion", "targetSdkVersion", "label", "hasCode"};
        int[] ids = {0x0101021b, 0x0101021c, 0x0101020c, 0x01010270, 0x01010001, 0x0101000c};
        List<String> pool = new ArrayList<>(java.util.Arrays.asList(attrs));
        Collections.addAll(pool, "android", ANDROID_NS, "package", "manifest", "uses-sdk", "application",
                pkg, versionName, label);
        int ns = pool.indexOf(ANDROID_NS);

        ByteBuffer body = le(4096);
        // namespace start
        chunk(body, 0x0100, 16, 24).putInt(1).putInt(-1).putInt(pool.indexOf("android")).putInt(ns);
        element(body, pool, "manifest", new int[][]{
                {ns, 0, -1, 0x10, versionCode},
                {ns, 1, pool.indexOf(versionName), 0x03, pool.indexOf(versionName)},
                {-1, pool.indexOf("package"), pool.indexOf(pkg), 0x03, pool.indexOf(pkg)}});
        element(body, pool, "uses-sdk", new int[][]{{ns, 2, -1, 0x10, 21}, {ns, 3, -1, 0x10, 30}});
        end(body, pool, "uses-sdk");
        element(body, pool, "application", new int[][]{
                {ns, 4, pool.indexOf(label), 0x03, pool.indexOf(label)}, {ns, 5, -1, 0x12, 0}});
        end(body, pool, "application");
        end(body, pool, "manifest");
        chunk(body, 0x0101, 16, 24).putInt(1).putInt(-1).putInt(pool.indexOf("android")).putInt(ns);

        byte[] strings = stringPool(pool);
        ByteBuffer map = le(8 + 4 * ids.length);
        chunk(map, 0x0180, 8, 8 + 4 * ids.length);
        for (int id : ids) map.putInt(id);

        int size = 8 + strings.length + map.position() + body.position();
        ByteBuffer out = le(size);
        chunk(out, 0x0003, 8, size);
        out.put(strings).put(map.array(), 0, map.position()).put(body.array(), 0, body.position());
        return out.array();
    }

    private static void element(ByteBuffer b, List<String> pool, String name, int[][] attrs) {
        chunk(b, 0x0102, 16, 36 + 20 * attrs.length).putInt(1).putInt(-1);
        b.putInt(-1).putInt(pool.indexOf(name)).putShort((short) 20).putShort((short) 20)
                .putShort((short) attrs.length).putShort((short) 0).putShort((short) 0).putShort((short) 0);
        for (int[] a : attrs) {
            // ns, name, raw value, typed value {size 8, res0, type, data}
            b.putInt(a[0]).putInt(a[1]).putInt(a[2]).putShort((short) 8).put((byte) 0).put((byte) a[3]).putInt(a[4]);
        }
    }

    private static void end(ByteBuffer b, List<String> pool, String name) {
        chunk(b, 0x0103, 16, 24).putInt(1).putInt(-1).putInt(-1).putInt(pool.indexOf(name));
    }

    private static ByteBuffer chunk(ByteBuffer b, int type, int headerSize, int size) {
        return b.putShort((short) type).putShort((short) headerSize).putInt(size);
    }

    private static byte[] stringPool(List<String> pool) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int[] offsets = new int[pool.size()];
        for (int i = 0; i < pool.size(); i++) {
            offsets[i] = data.size();
            String s = pool.get(i);
            ByteBuffer e = le(4 + 2 * s.length());
            e.putShort((short) s.length());
            for (char c : s.toCharArray()) e.putChar(c);
            e.putShort((short) 0);
            data.write(e.array(), 0, e.position());
        }
        while (data.size() % 4 != 0) data.write(0);
        int header = 28;
        int size = header + 4 * pool.size() + data.size();
        ByteBuffer b = le(size);
        chunk(b, 0x0001, header, size).putInt(pool.size()).putInt(0).putInt(0)
                .putInt(header + 4 * pool.size()).putInt(0);
        for (int o : offsets) b.putInt(o);
        b.put(data.toByteArray());
        return b.array();
    }

    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }
}
