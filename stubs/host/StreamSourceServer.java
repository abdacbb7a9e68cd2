// Stand-in for the stream-source API (https://uptostream.com/api/streaming/source/get) on 127.0.0.1:443.
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StreamSourceServer {
    // the JSON array of sources by file code
    private final Map<String, StringBuilder> sources = new ConcurrentHashMap<>();
    private final HttpsServer server;

    // keyStore: a PKCS12 file with the host's key and certificate
    public StreamSourceServer(String keyStore, String password) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/api/streaming/source/get", this::answer);
        server.start();
    }

    public void addSource(String fileCode, String src, String label) {
        StringBuilder array = sources.computeIfAbsent(fileCode, code -> new StringBuilder());
        array.append(array.length() == 0 ? "" : ",")
                .append("{\"src\":").append(JSONObject.quote(src))
                .append(",\"label\":").append(JSONObject.quote(label)).append('}');
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String fileCode = query.substring(query.indexOf("file_code=") + "file_code=".length());
        StringBuilder array = sources.get(fileCode);
        String json = array == null ? "{\"data\":null}" : "{\"data\":{\"sources\":[" + array + "]}}";
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
