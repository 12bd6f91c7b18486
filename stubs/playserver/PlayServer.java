// Stand-in for the Google Play Developer API: answers edits.listings.get and edits.images.list
// from a folder ROOT/PACKAGE/LANGUAGE holding listing.json and one folder of images per image type,
// and serves the images' bytes under /files/. What the folder lacks answers 404.
// Start: java stubs/playserver/PlayServer.java FOLDER PORT
package playserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

public class PlayServer {
    public static void main(String[] args) throws IOException {
        start(new File(args[0]), Integer.parseInt(args[1]));
    }

    public static HttpServer start(File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = null;
            try {
                if (path.startsWith("/files/")) {
                    body = Files.readAllBytes(new File(root, path.substring(7)).toPath());
                } else {
                    // /androidpublisher/v3/applications/PACKAGE/edits/EDIT/listings/LANGUAGE[/IMAGE_TYPE]
                    String[] parts = path.split("/");
                    String dir = parts[4] + "/" + parts[8];
                    if (parts.length == 9) {
                        body = Files.readAllBytes(new File(root, dir + "/listing.json").toPath());
                    } else {
                        dir += "/" + parts[9];
                        String[] names = new File(root, dir).list();
                        Arrays.sort(names);
                        StringBuilder json = new StringBuilder();
                        for (String name : names) {
                            json.append(json.length() == 0 ? "" : ",").append("{\"id\":\"").append(name).append("\",\"url\":\"http://")
                                    .append(exchange.getRequestHeaders().getFirst("Host")).append("/files/").append(dir).append("/").append(name).append("\"}");
                        }
                        body = ("{\"images\":[" + json + "]}").getBytes("UTF-8");
                    }
                }
            } catch (IOException | RuntimeException e) {
                body = null;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
