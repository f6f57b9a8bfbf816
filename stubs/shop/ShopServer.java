// Stand-in for the shop's servers mall.example and api.shop.example (tests only): a JDK HttpServer
// on 127.0.0.1 answering from shop.json and its pictures; start() makes it the JVM's HTTP proxy.
package shop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ShopServer {

    public static HttpServer start() throws IOException {
        JsonObject shop = JsonParser.parseString(Files.readString(Path.of("stubs/shop/shop.json"))).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> answer(exchange, shop));
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private static void answer(HttpExchange exchange, JsonObject shop) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = new JsonObject();
        answer.add("data", path.equals("//api/common/banner") ? shop.get("banner")
                : path.equals("//api/mall/goods") ? shop.get("goods") : null);
        for (JsonElement goods : shop.getAsJsonArray("goods")) {
            JsonObject entry = goods.getAsJsonObject();
            if (path.equals("/wap/goods/goods") && ("goodsId=" + entry.get("id").getAsString()).equals(exchange.getRequestURI().getQuery())) {
                JsonObject one = new JsonObject();
                one.add("goodsName", entry.get("name"));
                one.add("money", entry.get("price"));
                one.addProperty("original", "http://mall.example//" + entry.get("thumbnailimage").getAsString());
                one.add("intro", entry.get("intro"));
                answer.add("data", one);
            }
        }
        Path picture = Path.of("stubs/shop", path.substring(path.lastIndexOf('/') + 1));
        byte[] body = !answer.get("data").isJsonNull() ? answer.toString().getBytes("UTF-8")
                : path.endsWith(".png") && Files.isRegularFile(picture) ? Files.readAllBytes(picture) : new byte[0];
        exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
