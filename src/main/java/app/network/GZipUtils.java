package app.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * Gzip of the api host's bodies. Requests are compressed in place (ApiEncryptionInterceptor);
 * answers arrive compressed and are uncompressed here.
 */
public final class GZipUtils {

    /**
     * Throws IOException when data is not a gzip stream.
     */
    public static byte[] uncompress(byte[] data) throws IOException {
        GZIPInputStream gZIPInputStream = new GZIPInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int count;
        while ((count = gZIPInputStream.read(buffer)) >= 0) {
            byteArrayOutputStream.write(buffer, 0, count);
        }
        gZIPInputStream.close();
        return byteArrayOutputStream.toByteArray();
    }
}
