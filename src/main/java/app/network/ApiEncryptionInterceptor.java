/*
 * Rewrites OkHttp traffic for the API host only. A matched request that has a body is sent as
 * POST, carrying its CryptUtils-encrypted and then gzipped bytes under the original content type.
 * The reply body is read whole, passed through GZipUtils.uncompress and CryptUtils.decryptAESData,
 * and placed into a copy of the response. Requests to other hosts, and their responses, pass
 * unchanged. sneakyThrow lets checked exceptions leave intercept, which declares none.
 */
package app.network;

import com.crypt.CryptUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.zip.GZIPOutputStream;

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
 * For requests to the API host, encrypts and gzips the request body and decrypts the
 * response body; if that fails, the call fails with an IOException.
 */
public final class ApiEncryptionInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            Intrinsics.checkNotNullParameter(chain, "chain");
            Request request = chain.request();
            // Only requests whose host equals the api client's host are rewritten. Every other
            // request goes through unchanged in the else branch.
            if (Intrinsics.areEqual(request.url().host(), new URI(RetrofitDefinition.API_URL).getHost())) {
                Request.Builder builder = request.newBuilder();
                RequestBody originalBody = request.body();
                // A request without a body keeps its method and bytes, but its response is still
                // decrypted below.
                if (originalBody != null) {
                    // The body is written into an in-memory buffer and read back whole, so it is
                    // held fully in memory.
                    Buffer sink = new Buffer();
                    originalBody.writeTo(sink);
                    byte[] encryptAESData = CryptUtils.encryptAESData(sink.readByteArray());
                    // The original content type is reused, so the new body is labelled with the
                    // old media type.
                    MediaType contentType = originalBody.contentType();
                    // Only a non-empty encryption result is gzipped; a null or empty one becomes
                    // null. The not-null check below then throws outside the inner try, so that
                    // exception is rethrown as is rather than wrapped in IOException.
                    if (encryptAESData != null && encryptAESData.length != 0) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                        gZIPOutputStream.write(encryptAESData);
                        // close() finishes the gzip stream and writes its trailer; it has to come
                        // before toByteArray or the output would be cut short.
                        gZIPOutputStream.close();
                        encryptAESData = byteArrayOutputStream.toByteArray();
                    } else {
                        encryptAESData = null;
                    }
                    Intrinsics.checkNotNullExpressionValue(encryptAESData, "GZipUtils.compress(data)");
                    RequestBody newBody = RequestBody.create(encryptAESData, contentType);
                    Intrinsics.checkNotNullParameter(newBody, "body");
                    // The method becomes POST whatever it was before.
                    builder.method("POST", newBody);
                }
                Request encryptedRequest = builder.build();
                // From here on, any exception, whether from proceed or from decoding, reaches the
                // caller as IOException through the catch below.
                try {
                    Response response = chain.proceed(encryptedRequest);
                    ResponseBody responseBody = response.body();
                    Intrinsics.checkNotNull(responseBody);
                    // The whole response body is read, un-gzipped and decrypted on
                    // this side.
                    byte[] decryptAESData = CryptUtils.decryptAESData(GZipUtils.uncompress(responseBody.bytes()));
                    MediaType mediaType = responseBody.contentType();
                    Intrinsics.checkNotNullExpressionValue(decryptAESData, "data");
                    Intrinsics.checkNotNullParameter(decryptAESData, "content");
                    Intrinsics.checkNotNullParameter(decryptAESData, "$this$toResponseBody");
                    Buffer decryptedBuffer = new Buffer();
                    decryptedBuffer.write(decryptAESData);
                    // The length is the decrypted size, so the new body reports an exact content
                    // length.
                    long length = decryptAESData.length;
                    Intrinsics.checkNotNullParameter(decryptedBuffer, "$this$asResponseBody");
                    ResponseBody decryptedBody = ResponseBody.create(decryptedBuffer, mediaType, length);
                    Intrinsics.checkNotNullParameter(response, "response");
                    Request responseRequest = response.request();
                    Protocol protocol = response.protocol();
                    int code = response.code();
                    String message = response.message();
                    // Any failed check throws IllegalStateException, which the catch below turns
                    // into IOException.
                    if (!(code < 0)) {
                        if (responseRequest == null) {
                            throw new IllegalStateException("request == null");
                        } else if (protocol == null) {
                            throw new IllegalStateException("protocol == null");
                        } else if (message != null) {
                            // newBuilder keeps the code, message and headers and swaps only the
                            // body; the original body was already read and closed by bytes().
                            return response.newBuilder().body(decryptedBody).build();
                        } else {
                            throw new IllegalStateException("message == null");
                        }
                    } else {
                        throw new IllegalStateException("code < 0: " + code);
                    }
                } catch (Exception failure) {
                    // IOException passes through as is; anything else, such as
                    // IllegalStateException or a crypto failure, is wrapped.
                    if (failure instanceof IOException) {
                        throw (IOException) failure;
                    }
                    throw new IOException(failure);
                }
            } else {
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
