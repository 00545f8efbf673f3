/*
 * Replacement for the template server, which can't be had here. It serves, on this machine only:
 * - GET /qrsys/qrcode/findByPage/{index}/{count}/{page}: the templates of industry {index} from
 *   templates.json, {count} a page, page {page} counted from 1, as {"data": [...]};
 * - GET /images/{name}: the placeholder images in images/, which the templates' img and styleimg
 *   name by path; the answer turns those paths into addresses on this server.
 * Start: java templateserver.TemplateServer [port] [folder of templates.json]
 */
package templateserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TemplateServer {
    private final HttpServer server;
    private final File folder;
    private final JsonArray templates;

    public TemplateServer(int port, File folder) throws IOException {
        this.folder = folder;
        try (InputStreamReader reader = new InputStreamReader(
                Files.newInputStream(new File(folder, "templates.json").toPath()), StandardCharsets.UTF_8)) {
            templates = new JsonParser().parse(reader).getAsJsonArray();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/qrsys/qrcode/findByPage/", this::page);
        server.createContext("/images/", this::image);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void page(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        String industry = parts[4];
        int count = Integer.parseInt(parts[5]);
        int page = Integer.parseInt(parts[6]);
        JsonArray data = new JsonArray();
        int matched = 0;
        for (JsonElement element : templates) {
            JsonObject template = element.getAsJsonObject().deepCopy();
            if (industry.equals(template.get("index").getAsString())
                    && matched++ >= (page - 1) * count && data.size() < count) {
                for (String image : new String[]{"img", "styleimg"}) {
                    if (template.has(image)) {
                        template.addProperty(image, getUrl() + template.get(image).getAsString());
                    }
                }
                data.add(template);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        File file = new File(folder, "images/" + new File(exchange.getRequestURI().getPath()).getName());
        if (file.isFile()) {
            send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        TemplateServer server = new TemplateServer(args.length > 0 ? Integer.parseInt(args[0]) : 9090,
                new File(args.length > 1 ? args[1] : "stubs/templateserver"));
        System.out.println("Template server at " + server.getUrl());
    }
}
