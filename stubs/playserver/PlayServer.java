// Stand-in for the Google Play Developer API: answers edits.listings.get and edits.images.list from
// a folder ROOT/PACKAGE/LANGUAGE holding listing.json and a folder of images per image type, and
// serves the images under /files/. An image type without a folder has no images;
// a missing listing answers 404.
// Start: java stubs/playserver/PlayServer.java FOLDER PORT
package playserver;

import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;

public class PlayServer {
    public static void main(String[] args) throws IOException {
        start(new File(args[0]), Integer.parseInt(args[1]));
    }

    public static HttpServer start(File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Ignores the HTTP method, query, edit id and authorization, all of which the real API
        // checks.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // /androidpublisher/v3/applications/PACKAGE/edits/EDIT/listings/LANGUAGE[/IMAGE_TYPE]
            String[] parts = path.split("/");
            byte[] body;
            try {
                if (path.startsWith("/files/")) {
                    body = Files.readAllBytes(new File(root, path.substring(7)).toPath());
                } else if (parts.length == 9) {
                    body = Files.readAllBytes(new File(root, parts[4] + "/" + parts[8] + "/listing.json").toPath());
                } else {
                    String dir = parts[4] + "/" + parts[8] + "/" + parts[9];
                    String[] names = Objects.requireNonNullElse(new File(root, dir).list(), new String[0]);
                    Arrays.sort(names);
                    String images = "";
                    for (String name : names) {
                        images += (images.isEmpty() ? "" : ",") + "{\"id\":\"" + name + "\",\"url\":\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + dir + "/" + name + "\"}";
                    }
                    // Entries carry only id and url; the real Image resource also has sha1 and
                    // sha256.
                    body = ("{\"images\":[" + images + "]}").getBytes("UTF-8");
                }
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } catch (IOException | RuntimeException e) {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
