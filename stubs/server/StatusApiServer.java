// Replacement for the app's API server, which can't be had: serves /api/v2/setting.php and
// /api/v2/status.php?category=N over HTTPS on 127.0.0.1:443 from a JSON data file
// {"setting": {...}, "statuses": [{"category": N, "content": "...", "credit": "..."}, ...]}.
// Its key is in the key store that javax.net.ssl.keyStore names (made by aapt.sh).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatusApiServer {

    public static HttpsServer start(final String dataFile) throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
                    String json;
                    if (exchange.getRequestURI().getPath().endsWith("/setting.php")) {
                        json = data.getJSONObject("setting").toString();
                    } else {
                        String query = exchange.getRequestURI().getQuery();
                        int category = Integer.parseInt(query.substring(query.indexOf("category=") + 9));
                        JSONArray statuses = data.getJSONArray("statuses");
                        JSONArray items = new JSONArray();
                        for (int i = 0; i < statuses.length(); i++) {
                            JSONObject status = statuses.getJSONObject(i);
                            if (status.getInt("category") == category) {
                                items.put(status);
                            }
                        }
                        json = new JSONObject().put("items", items).toString();
                    }
                    byte[] body = json.getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
        };
        server.createContext("/api/v2/setting.php", handler);
        server.createContext("/api/v2/status.php", handler);
        server.start();
        return server;
    }
}
