package storeserver;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.ClassName;

/**
 * Host part for APK signature checks under Robolectric: the framework's v2/v3 verifier reads the APK through
 * MemoryMappedFileDataSource, which builds a java.nio.DirectByteBuffer by hand (an IllegalAccessError on a
 * JVM). This reads the same bytes with a positional file read instead. Registered in robolectric.properties.
 */
@Implements(className = "android.util.apk.MemoryMappedFileDataSource", isInAndroidSdk = false)
public class ShadowMemoryMappedFileDataSource {

    @RealObject
    private Object real;

    @Implementation
    protected void feedIntoDataDigester(@ClassName("android.util.apk.DataDigester") Object md, long offset, int size)
            throws Exception {
        FileDescriptor fd = (FileDescriptor) field("mFd");
        long position = (Long) field("mFilePosition") + offset;
        ByteBuffer buf = ByteBuffer.allocate(size);
        // Not closed: closing would close the verifier's own file descriptor.
        FileInputStream in = new FileInputStream(fd);
        while (buf.hasRemaining()) {
            if (in.getChannel().read(buf, position + buf.position()) < 0) throw new java.io.EOFException();
        }
        buf.flip();
        Method consume = md.getClass().getMethod("consume", ByteBuffer.class);
        consume.setAccessible(true);
        consume.invoke(md, buf);
    }

    private Object field(String name) throws Exception {
        Field f = real.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(real);
    }
}
