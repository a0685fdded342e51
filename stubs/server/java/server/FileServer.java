package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app's server: serves the files of one folder over HTTP on 127.0.0.1, on a free
 * port, ignoring any query string. A missing file answers 404.
 */
public final class FileServer {

    private final HttpServer server;

    public FileServer(final File pFolder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", pExchange -> {
            final File file = new File(pFolder, pExchange.getRequestURI().getPath());
            if (file.isFile()) {
                final byte[] body = Files.readAllBytes(file.toPath());
                pExchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = pExchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                pExchange.sendResponseHeaders(404, -1);
            }
            pExchange.close();
        });
        server.start();
    }

    /**
     * The address of a path on this server.
     */
    public String address(final String pPath) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + pPath;
    }

    public void stop() {
        server.stop(0);
    }
}
