package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the game's server (not rebuilt): award.php, complain/index.php and complain/link.php
 * on 127.0.0.1:9448, answering from what they receive. Each request is kept as "path?query body".
 */
public class GameServer {

    public static final List<String> received = new CopyOnWriteArrayList<String>();

    /** The CD-keys the server knows, with their awards as "type,count|type,count". */
    private static final Map<String, String> CODES = new HashMap<String, String>();
    static {
        CODES.put("DRAGON2016", "1,30000|2,300");
        CODES.put("STAR88", "21,5");
    }
    private static final List<String> RUNNING_ACTIVITIES = Arrays.asList("ZhuanPan", "DuiHuan");

    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 9448), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                String query = exchange.getRequestURI().getQuery();
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                received.add(path + "?" + query + " " + body);
                String answer;
                try {
                    answer = answer(path, query, new JSONObject(body.isEmpty() ? "{}" : body));
                } catch (JSONException e) {
                    answer = null;
                }
                byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static String answer(String path, String query, JSONObject request) throws JSONException {
        String act = query != null && query.startsWith("act=") ? query.substring(4) : "";
        if (path.equals("/complain/link.php")) {
            return new JSONObject().put("phone", "4008001234").put("email", "service@game-service.example")
                    .put("QQ", "800012345").toString();
        }
        if (path.equals("/complain/index.php") && act.equals("feedback")) {
            return request.optString("content").isEmpty() ? "empty" : "ok";
        }
        if (!path.equals("/act/award.php")) {
            return null;
        }
        if (act.equals("getCode")) {
            String code = CODES.get(request.optString("awardCode"));
            if (code == null) {
                return new JSONObject().put("status", "0").toString();
            }
            return new JSONObject().put("status", "1").put("code", code).put("note", "兑换成功").toString();
        }
        if (act.equals("status")) {
            return new JSONObject()
                    .put("ActivityEnabled", RUNNING_ACTIVITIES.contains(request.optString("ActivityType"))).toString();
        }
        if (act.equals("click") || act.equals("getAward") || act.equals("exchange")) {
            return new JSONObject().put("status", "1").toString();
        }
        return null;
    }
}
