/*
 * Replacement for the app's ad-config server, a Google Apps Script web app that can't be had here.
 * It answers GET .../exec with the JSON file that a person edits, read anew on each request.
 * Start it with one command: java stubs/adsconfig/AdsConfigServer.java PORT CONFIG.json
 * and point the app at it with the system property ads.config.url=http://127.0.0.1:PORT/
 */
package adsconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AdsConfigServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Serving " + args[1] + " at http://127.0.0.1:" + server.getAddress().getPort() + "/exec");
    }

    /**
     * Serves the file on the loopback address at the given port (0 picks a free one).
     */
    public static HttpServer start(int port, final Path configFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] body;
            int status;
            if ("GET".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().endsWith("/exec")) {
                body = Files.readAllBytes(configFile);
                status = 200;
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            } else {
                body = "Not found".getBytes(StandardCharsets.UTF_8);
                status = 404;
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
