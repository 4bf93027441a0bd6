// Stands in for the app's servers, which can't be had here: the API and auth hosts that VpsService and
// BlacklistService call (server list, global config, blacklist), the certificate URL that the server list
// names, and the IP check at http://api.example/util/ipJson. Runs on okhttp's mockwebserver, in the test build.
// It answers from the data files in stubs/server/data (on the test class path under stubs/) and speaks the
// app's encryption (com.crypt.CryptUtils, the same class the app uses):
//   api host  (configInfo, /pkg/list; ApiEncryptionInterceptor): request gzip(AES(body)), answer gzip(AES(json));
//   auth host (sesslist.php; AuthEncryptionInterceptor): request Base64(AES(body)),
//             answer Base64(AES(Base64(gzip(json))));
//   certificate (cert_url of servers.json, a plain POST that decryptResponse decodes): answer Base64(AES(profile));
//   IP check: plain GET, plain JSON.
// A body that doesn't decode gets 400. start() sets the system property app.server to this server's base URL,
// which the app's OkHttp client reads to send every host there, keeping path and query.
package stubs.server;

import com.crypt.CryptUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class AppServer {
    public static final String PROPERTY = "app.server";

    /** A request as it arrived, with its body decoded the way its endpoint encodes it (null if it didn't decode). */
    public static final class Received {
        public final String method;
        public final String path;
        public final String body;
        public final int status;

        Received(String method, String path, String body, int status) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.status = status;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + body + " -> " + status;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final Map<String, String> files = new HashMap<>();
    private String certificatePath;

    public void start() throws IOException {
        for (String name : new String[]{"servers.json", "config.json", "blacklist.json", "ipinfo.json", "profile.ovpn"}) {
            files.put(name, data(name));
        }
        certificatePath = HttpUrl.get(JsonParser.parseString(files.get("servers.json")).getAsJsonObject()
                .get("cert_url").getAsString()).encodedPath();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(PROPERTY, url());
    }

    /** The base URL, "http://127.0.0.1:PORT". */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void shutdown() throws IOException {
        System.clearProperty(PROPERTY);
        server.shutdown();
    }

    /** Every request answered so far, oldest first. */
    public List<Received> requests() {
        return new ArrayList<>(received);
    }

    private MockResponse answer(RecordedRequest request) {
        String method = request.getMethod();
        String path = request.getRequestUrl().encodedPath();
        byte[] sent = request.getBody().readByteArray();
        String body = null;
        MockResponse response;
        try {
            if (!path.equals("/sesslist.php") && !path.equals("/configInfo") && !path.equals("/pkg/list")
                    && !path.equals(certificatePath) && !path.equals("/util/ipJson")) {
                body = new String(sent, StandardCharsets.UTF_8);
                response = new MockResponse().setResponseCode(404);
            } else if (!method.equals(path.equals("/util/ipJson") ? "GET" : "POST")) {
                response = new MockResponse().setResponseCode(405);
            } else if (path.equals("/sesslist.php")) {
                body = jsonObject(CryptUtils.decryptAESData(Base64.getDecoder().decode(sent)));
                response = authAnswer(files.get("servers.json"));
            } else if (path.equals("/configInfo")) {
                body = jsonObject(CryptUtils.decryptAESData(gunzip(sent)));
                response = apiAnswer(files.get("config.json"));
            } else if (path.equals("/pkg/list")) {
                body = new String(CryptUtils.decryptAESData(gunzip(sent)), StandardCharsets.UTF_8);
                response = apiAnswer(files.get("blacklist.json"));
            } else if (path.equals(certificatePath)) {
                body = jsonObject(sent);
                response = text(encodeCertificate(files.get("profile.ovpn")), "text/plain; charset=utf-8");
            } else {
                body = "";
                response = text(files.get("ipinfo.json"), "application/json; charset=utf-8");
            }
        } catch (RuntimeException | IOException undecodable) {
            response = new MockResponse().setResponseCode(400).setBody(String.valueOf(undecodable));
        }
        Received item = new Received(method, path, body, Integer.parseInt(response.getStatus().split(" ")[1]));
        received.add(item);
        System.out.println("AppServer: " + item);
        return response;
    }

    /** The profile as the certificate URL serves it: Base64(AES(profile)), undone by the app's decryptResponse. */
    public static String encodeCertificate(String profile) {
        return Base64.getEncoder().encodeToString(CryptUtils.encryptAESData(profile.getBytes(StandardCharsets.UTF_8)));
    }

    private static MockResponse apiAnswer(String json) throws IOException {
        byte[] encoded = gzip(CryptUtils.encryptAESData(json.getBytes(StandardCharsets.UTF_8)));
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(new Buffer().write(encoded));
    }

    private static MockResponse authAnswer(String json) throws IOException {
        byte[] inner = Base64.getEncoder().encode(gzip(json.getBytes(StandardCharsets.UTF_8)));
        return text(Base64.getEncoder().encodeToString(CryptUtils.encryptAESData(inner)),
                "application/json; charset=utf-8");
    }

    private static MockResponse text(String body, String contentType) {
        return new MockResponse().setHeader("Content-Type", contentType).setBody(body);
    }

    /** The decoded body as text, when it is a JSON object (what DeviceInfo and ConfigFetcher send). */
    private static String jsonObject(byte[] decoded) {
        String text = new String(decoded, StandardCharsets.UTF_8);
        JsonElement json = JsonParser.parseString(text);
        if (!json.isJsonObject()) {
            throw new IllegalArgumentException("not a JSON object: " + text);
        }
        return text;
    }

    /** A data file's text, without its leading "//" lines that say what it stands in for. */
    private static String data(String name) throws IOException {
        try (InputStream in = AppServer.class.getClassLoader().getResourceAsStream("stubs/" + name)) {
            if (in == null) {
                throw new IOException("no data file stubs/" + name);
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            while (text.startsWith("//")) {
                text = text.substring(text.indexOf('\n') + 1);
            }
            return text;
        }
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(data);
        }
        return out.toByteArray();
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return in.readAllBytes();
        }
    }
}
