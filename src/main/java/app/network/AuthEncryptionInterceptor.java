/*
 * Rewrites OkHttp traffic for the auth host only. Every matched request, with or without a body,
 * is sent as POST. Its body is the CryptUtils-encrypted original bytes, Base64-encoded by the loop
 * below, under the original content type if there is one. The reply body is decoded in stages back
 * to raw bytes and placed into a copy of the response. Other hosts pass unchanged.
 */
package app.network;

import com.crypt.CryptUtils;

import app.cache.Base64Alphabet;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import unnamed.RetrofitDefinition;

/**
 * For requests to the auth host, sends the request body encrypted and Base64-encoded and
 * decodes the response body; if that fails, the call fails with an IOException.
 */
public final class AuthEncryptionInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            Intrinsics.checkNotNullParameter(chain, "chain");
            Request request = chain.request();
            // Only requests to the auth client's host are rewritten. All others go through unchanged
            // in the else branch.
            if (Intrinsics.areEqual(request.url().host(), new URL(RetrofitDefinition.AUTH_URL).getHost())) {
                Request.Builder builder = request.newBuilder();
                // The buffer is used even when there is no body, so an empty payload is still
                // encrypted and sent.
                Buffer sink = new Buffer();
                RequestBody originalBody = request.body();
                if (originalBody != null) {
                    originalBody.writeTo(sink);
                }
                byte[] encryptAESData = CryptUtils.encryptAESData(sink.readByteArray());
                // Base64-encode the encrypted bytes, with '=' padding
                StringBuffer stringBuffer = new StringBuffer();
                // Each pass takes up to three bytes and appends four entries, looked up by 6-bit
                // indices from 0 to 63; & 255 turns signed bytes into values from 0 to 255.
                int length = encryptAESData.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    int secondIndex = index + 1;
                    int first = encryptAESData[index] & 255;
                    // With one byte left, two indices are written and then '=='. For 255: 255 >>>
                    // 2 = 63 and (255 & 3) << 4 = 48.
                    if (secondIndex == length) {
                        stringBuffer.append(Base64Alphabet.TABLE[first >>> 2]);
                        stringBuffer.append(Base64Alphabet.TABLE[(first & 3) << 4]);
                        stringBuffer.append("==");
                        break;
                    }
                    int thirdIndex = secondIndex + 1;
                    int second = encryptAESData[secondIndex] & 255;
                    // With two bytes left, three indices are written and then '='. For 1, 2: 1 >>>
                    // 2 = 0, ((1 & 3) << 4) | ((2 & 240) >>> 4) = 16, and (2 & 15) << 2 = 8.
                    if (thirdIndex == length) {
                        stringBuffer.append(Base64Alphabet.TABLE[first >>> 2]);
                        stringBuffer.append(Base64Alphabet.TABLE[((first & 3) << 4) | ((second & 240) >>> 4)]);
                        stringBuffer.append(Base64Alphabet.TABLE[(second & 15) << 2]);
                        stringBuffer.append("=");
                        break;
                    }
                    // A full group, e.g. 77, 97, 110: 77 >>> 2 = 19, (1 << 4) | (96 >>> 4) = 22,
                    // (1 << 2) | (64 >>> 6) = 5, and 110 & 63 = 46.
                    int nextIndex = thirdIndex + 1;
                    int third = encryptAESData[thirdIndex] & 255;
                    stringBuffer.append(Base64Alphabet.TABLE[first >>> 2]);
                    stringBuffer.append(Base64Alphabet.TABLE[((first & 3) << 4) | ((second & 240) >>> 4)]);
                    stringBuffer.append(Base64Alphabet.TABLE[((second & 15) << 2) | ((third & 192) >>> 6)]);
                    stringBuffer.append(Base64Alphabet.TABLE[third & 63]);
                    index = nextIndex;
                }
                // The text has 4 × ceil(n / 3) entries; for example, 5 bytes give one full group
                // plus a two-byte tail, 8 entries.
                String encoded = stringBuffer.toString();
                MediaType contentType = originalBody != null ? originalBody.contentType() : null;
                Intrinsics.checkNotNullExpressionValue(encoded, "data");
                Intrinsics.checkNotNullParameter(encoded, "content");
                // With a null or charset-less content type, OkHttp encodes the text as UTF-8.
                RequestBody newBody = RequestBody.create(encoded, contentType);
                Intrinsics.checkNotNullParameter(newBody, "body");
                // The method becomes POST for every matched request, including those that had no
                // body.
                builder.method("POST", newBody);
                Request encryptedRequest = builder.build();
                // From here on, any exception, whether from proceed or from decoding, reaches the
                // caller as IOException through the catch below.
                try {
                    Response response = chain.proceed(encryptedRequest);
                    ResponseBody responseBody = response.body();
                    // The response is undone in this order: read as UTF-8, Base64 decode, decrypt,
                    // read as UTF-8 again, Base64 decode a second time, then un-gzip.
                    // Changing the order on either side breaks the exchange.
                    String responseText;
                    // A null response body gives null text, which is passed to
                    // Base64Alphabet.decode as is.
                    if (responseBody != null) {
                        byte[] responseBytes = responseBody.bytes();
                        Charset responseCharset = StandardCharsets.UTF_8;
                        Intrinsics.checkNotNullExpressionValue(responseCharset, "StandardCharsets.UTF_8");
                        responseText = new String(responseBytes, responseCharset);
                    } else {
                        responseText = null;
                    }
                    byte[] decryptAESData = CryptUtils.decryptAESData(Base64Alphabet.decode(responseText));
                    Intrinsics.checkNotNullExpressionValue(decryptAESData, "data1");
                    Charset charset = StandardCharsets.UTF_8;
                    Intrinsics.checkNotNullExpressionValue(charset, "StandardCharsets.UTF_8");
                    String decryptedText = new String(decryptAESData, charset);
                    byte[] data = GZipUtils.uncompress(Base64Alphabet.decode(decryptedText));
                    // The content type comes from the server's body, not from the decoded data.
                    MediaType mediaType = responseBody != null ? responseBody.contentType() : null;
                    Intrinsics.checkNotNullExpressionValue(data, "data3");
                    Intrinsics.checkNotNullParameter(data, "content");
                    Intrinsics.checkNotNullParameter(data, "$this$toResponseBody");
                    Buffer decodedBuffer = new Buffer();
                    decodedBuffer.write(data);
                    // The decoded size becomes the new body's content length.
                    long dataLength = data.length;
                    Intrinsics.checkNotNullParameter(decodedBuffer, "$this$asResponseBody");
                    ResponseBody decodedBody = ResponseBody.create(decodedBuffer, mediaType, dataLength);
                    Intrinsics.checkNotNullParameter(response, "response");
                    Request responseRequest = response.request();
                    Protocol protocol = response.protocol();
                    int code = response.code();
                    String message = response.message();
                    // A failed check throws IllegalStateException, which the catch below turns
                    // into IOException.
                    if (!(code < 0)) {
                        if (responseRequest == null) {
                            throw new IllegalStateException("request == null");
                        } else if (protocol == null) {
                            throw new IllegalStateException("protocol == null");
                        } else if (message != null) {
                            // Only the body is swapped; the original body was already read and
                            // closed by bytes().
                            return response.newBuilder().body(decodedBody).build();
                        } else {
                            throw new IllegalStateException("message == null");
                        }
                    } else {
                        throw new IllegalStateException("code < 0: " + code);
                    }
                } catch (Exception failure) {
                    // IOException passes through; any other exception, such as a decode failure,
                    // is wrapped.
                    if (failure instanceof IOException) {
                        throw (IOException) failure;
                    }
                    throw new IOException(failure);
                }
            } else {
                // Requests to other hosts go out and come back unchanged.
                return chain.proceed(request);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never fails, so the original throwable propagates; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
