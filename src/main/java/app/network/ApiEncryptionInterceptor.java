package app.network;

import com.crypt.CryptUtils;

import e.j.b.f.i0.h;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.zip.GZIPOutputStream;

import v.w.c.j;

import w.a0_2;
import w.b0_2;
import w.e0;
import w.f0;
import w.i0;
import w.j0;
import w.k0;
import w.l0;
import w.o0.g.c;
import w.x_2;
import w.y_2;

import x.e_2;

/**
 * For requests to the API host, encrypts and gzips the request body and decrypts the
 * response body; if that fails, the call fails with an IOException.
 */
public final class ApiEncryptionInterceptor implements a0_2 {
    @Override
    public j0 a(a0_2.a chain) {
        try {
            j.e(chain, "chain");
            f0 request = chain.i();
            // Only requests whose host equals the fixed API host are rewritten. Every other
            // request goes through unchanged in the else branch.
            if (j.a(request.b.e_4, new URI("http://api.sample-utility.example/").getHost())) {
                f0.a builder = new f0.a(request);
                i0 originalBody = request.e_4;
                // A request with no body is rebuilt as it was, but its response is still decrypted
                // below.
                if (originalBody != null) {
                    e_2 sink = new e_2();
                    i0 body = request.e_4;
                    j.c(body);
                    body.c(sink);
                    // The order matters here: the body is encrypted first, and the ciphertext is
                    // then gzipped. Swapping the steps changes what the server receives.
                    byte[] encryptAESData = CryptUtils.encryptAESData(sink.E());
                    i0.a bodyFactory = i0.a_5;
                    i0 body2 = request.e_4;
                    j.c(body2);
                    b0_2 contentType = body2.b();
                    // A null or empty ciphertext yields null here instead of an empty gzip stream.
                    if (encryptAESData != null && encryptAESData.length != 0) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                        gZIPOutputStream.write(encryptAESData);
                        gZIPOutputStream.close();
                        encryptAESData = byteArrayOutputStream.toByteArray();
                    } else {
                        encryptAESData = null;
                    }
                    j.d(encryptAESData, "GZipUtils.compress(data)");
                    i0 newBody = i0.a.c(bodyFactory, contentType, encryptAESData, 0, 0, 12);
                    j.e(newBody, "body");
                    // The rewritten body is always sent as POST, whatever the original method was.
                    builder.c("POST", newBody);
                }
                f0 encryptedRequest = builder.a();
                j0 result = null;
                try {
                    j0 response = chain.a(encryptedRequest);
                    k0 responseBody = response.k;
                    j.c(responseBody);
                    // The whole response body is read and decrypted. No gzip step is applied on
                    // this side.
                    byte[] decryptAESData = CryptUtils.decryptAESData(h.z1(responseBody.a()));
                    k0 responseBody2 = response.k;
                    j.c(responseBody2);
                    b0_2 mediaType = responseBody2.g();
                    j.d(decryptAESData, "data");
                    j.e(decryptAESData, "content");
                    j.e(decryptAESData, "$this$toResponseBody");
                    e_2 decryptedBuffer = new e_2();
                    decryptedBuffer.X(decryptAESData);
                    long length = (long) decryptAESData.length;
                    j.e(decryptedBuffer, "$this$asResponseBody");
                    l0 decryptedBody = new l0(decryptedBuffer, mediaType, length);
                    j.e(response, "response");
                    // Every response field except the body is copied over. This lets the caller
                    // see the same status, headers and timings with the decrypted body.
                    f0 responseRequest = response.e_4;
                    e0 protocol = response.f;
                    int code = response.h;
                    String message = response.g;
                    x_2 handshake = response.i;
                    y_2.a headersBuilder = response.j_2.g();
                    j0 networkResponse = response.l;
                    j0 cacheResponse = response.m;
                    j0 priorResponse = response.n;
                    long sentRequestAtMillis = response.o;
                    long receivedResponseAtMillis = response.p;
                    c exchange = response.q;
                    // These checks throw IllegalStateException, which the catch below turns into
                    // an IOException.
                    if (!(code < 0)) {
                        if (responseRequest == null) {
                            throw new IllegalStateException("request == null".toString());
                        } else if (protocol == null) {
                            throw new IllegalStateException("protocol == null".toString());
                        } else if (message != null) {
                            result = new j0(responseRequest, protocol, message, code, handshake, headersBuilder.c(), decryptedBody, networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
                            return result;
                        } else {
                            throw new IllegalStateException("message == null".toString());
                        }
                    } else {
                        throw new IllegalStateException(("code < 0: " + code).toString());
                    }
                } catch (Exception failure) {
                    // Any failure while sending or decrypting surfaces as an IOException. An
                    // existing IOException passes through without being wrapped.
                    if (failure instanceof IOException) {
                        throw (IOException) failure;
                    }
                    throw new IOException(failure);
                }
            } else {
                return chain.a(request);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site, so this cast is never checked at runtime. Any throwable,
        // checked or not, propagates exactly as it was.
        throw (T) thrown;
    }
}
