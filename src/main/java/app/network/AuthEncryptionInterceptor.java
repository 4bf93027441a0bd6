package app.network;

import com.crypt.CryptUtils;

import app.cache.Base64Alphabet;

import e.j.b.f.i0.h;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import v.w.c.j;

import w.a0_2;
import w.b0_2;
import w.e0;
import w.f0;
import w.i0;
import w.j0;
import w.k0;
import w.l0;
import w.x_2;
import w.y_2;

import x.e_2;

/**
 * For requests to the auth host, sends the request body encrypted and Base64-encoded and
 * decodes the response body; if that fails, the call fails with an IOException.
 */
public final class AuthEncryptionInterceptor implements a0_2 {
    @Override
    public j0 a(a0_2.a chain) {
        try {
            j.e(chain, "chain");
            f0 request = chain.i();
            j0 result = null;
            // Only requests to the fixed auth host are rewritten. All others go through unchanged
            // in the else branch.
            if (j.a(request.b.e_4, new URL("http://auth.sample-utility.example/").getHost())) {
                f0.a builder = new f0.a(request);
                e_2 sink = new e_2();
                i0 originalBody = request.e_4;
                // A missing body leaves the sink empty, so an empty payload is still encrypted and
                // sent.
                if (originalBody != null) {
                    originalBody.c(sink);
                }
                byte[] encryptAESData = CryptUtils.encryptAESData(sink.E());
                // Base64-encode the encrypted bytes, with '=' padding
                StringBuffer stringBuffer = new StringBuffer();
                int length = encryptAESData.length;
                int index = 0;
                // Each pass takes up to three bytes and emits four characters. Example: 5 bytes
                // give one full group plus a two-byte tail, which is 8 characters ending in a
                // single '='.
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    int secondIndex = index + 1;
                    // Masking with 255 keeps the byte unsigned so shifts bring in no sign bits.
                    // Example: byte -1 becomes 255, and 255 >>> 2 gives index 63.
                    int first = encryptAESData[index] & 255;
                    // One trailing byte: its 8 bits fill two characters, the second with four zero
                    // low bits, followed by "==".
                    if (secondIndex == length) {
                        stringBuffer.append(Base64Alphabet.TABLE[first >>> 2]);
                        stringBuffer.append(Base64Alphabet.TABLE[(first & 3) << 4]);
                        stringBuffer.append("==");
                        break;
                    }
                    int thirdIndex = secondIndex + 1;
                    int second = encryptAESData[secondIndex] & 255;
                    // Two trailing bytes: 16 bits fill three characters, the last with two zero
                    // low bits, followed by one '='.
                    if (thirdIndex == length) {
                        stringBuffer.append(Base64Alphabet.TABLE[first >>> 2]);
                        stringBuffer.append(Base64Alphabet.TABLE[((first & 3) << 4) | ((second & 240) >>> 4)]);
                        stringBuffer.append(Base64Alphabet.TABLE[(second & 15) << 2]);
                        stringBuffer.append("=");
                        break;
                    }
                    int nextIndex = thirdIndex + 1;
                    int third = encryptAESData[thirdIndex] & 255;
                    // Full group: 24 bits are split into four 6-bit indexes, each from 0 to 63.
                    stringBuffer.append(Base64Alphabet.TABLE[first >>> 2]);
                    stringBuffer.append(Base64Alphabet.TABLE[((first & 3) << 4) | ((second & 240) >>> 4)]);
                    stringBuffer.append(Base64Alphabet.TABLE[((second & 15) << 2) | ((third & 192) >>> 6)]);
                    stringBuffer.append(Base64Alphabet.TABLE[third & 63]);
                    index = nextIndex;
                }
                String encoded = stringBuffer.toString();
                i0.a bodyFactory = i0.a_5;
                i0 body = request.e_4;
                b0_2 contentType = body != null ? body.b() : null;
                j.d(encoded, "data");
                j.e(encoded, "content");
                i0 newBody = bodyFactory.a(encoded, contentType);
                j.e(newBody, "body");
                // Always sent as POST, keeping the original content type, which is null when there
                // was no body.
                builder.c("POST", newBody);
                f0 encryptedRequest = builder.a();
                try {
                    j0 response = chain.a(encryptedRequest);
                    k0 responseBody = response.k;
                    // The response is undone in this order: read as UTF-8, Base64 decode, decrypt,
                    // read as UTF-8 again, Base64 decode a second time, then pass through h.z1.
                    // Changing the order on either side breaks the exchange.
                    String responseText;
                    if (responseBody != null) {
                        byte[] responseBytes = responseBody.a();
                        Charset responseCharset = StandardCharsets.UTF_8;
                        j.d(responseCharset, "StandardCharsets.UTF_8");
                        responseText = new String(responseBytes, responseCharset);
                    } else {
                        responseText = null;
                    }
                    byte[] decryptAESData = CryptUtils.decryptAESData(Base64Alphabet.decode(responseText));
                    j.d(decryptAESData, "data1");
                    Charset charset = StandardCharsets.UTF_8;
                    j.d(charset, "StandardCharsets.UTF_8");
                    String decryptedText = new String(decryptAESData, charset);
                    byte[] decode = Base64Alphabet.decode(decryptedText);
                    byte[] data = h.z1(decode);
                    k0 responseBody2 = response.k;
                    b0_2 mediaType = responseBody2 != null ? responseBody2.g() : null;
                    j.d(data, "data3");
                    j.e(data, "content");
                    j.e(data, "$this$toResponseBody");
                    e_2 decodedBuffer = new e_2();
                    decodedBuffer.X(data);
                    long length2 = (long) data.length;
                    j.e(decodedBuffer, "$this$asResponseBody");
                    l0 decodedBody = new l0(decodedBuffer, mediaType, length2);
                    j.e(response, "response");
                    // Every field except the body is copied from the response, so the status,
                    // headers and timings reach the caller unchanged.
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
                    w.o0.g.c exchange = response.q;
                    // These checks throw IllegalStateException, which the catch below turns into
                    // an IOException.
                    if (!(code < 0)) {
                        if (responseRequest == null) {
                            throw new IllegalStateException("request == null".toString());
                        } else if (protocol == null) {
                            throw new IllegalStateException("protocol == null".toString());
                        } else if (message != null) {
                            result = new j0(responseRequest, protocol, message, code, handshake, headersBuilder.c(), decodedBody, networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
                            return result;
                        } else {
                            throw new IllegalStateException("message == null".toString());
                        }
                    } else {
                        throw new IllegalStateException(("code < 0: " + code).toString());
                    }
                } catch (Exception failure) {
                    // Any failure, including a decode or decrypt error, surfaces as an
                    // IOException. An existing IOException is rethrown as it is.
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
        // T is inferred at the call site, so this cast is never checked. The original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
