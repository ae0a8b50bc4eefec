/* Stand-in for the device server, which is not part of this project: it serves the devices of a
 * data file and the SVG symbols of a folder, and nothing else. */
package server;

import art.library.interop.serialization.Serialization;
import art.library.model.devices.Device;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /Device/GetDevices answers a JSON array of strings, each a device written by Serialization,
 * read from the data file at each request.
 * GET /Device/Invoke?function=getScalableVectorGraphics&amp;name=N answers the bytes of N.svg in
 * the symbols folder.
 */
public class DeviceServer {

    /** The devices data file shipped beside this class. */
    public static final Path DEVICES = Path.of("stubs/server/devices.json");

    private final HttpServer server;

    public DeviceServer(int port, Path devicesFile, Path symbolsFolder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Device/GetDevices", exchange -> answer(exchange, 200, devices(devicesFile)));
        server.createContext("/Device/Invoke", exchange -> {
            Map<String, String> query = query(exchange.getRequestURI());
            Path symbol = symbolsFolder.resolve(query.getOrDefault("name", "") + ".svg");
            if ("getScalableVectorGraphics".equals(query.get("function")) && Files.isRegularFile(symbol)) {
                answer(exchange, 200, Files.readAllBytes(symbol));
            } else {
                answer(exchange, 404, new byte[0]);
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The devices of the data file as it is now, each written by Serialization. */
    private static byte[] devices(Path devicesFile) throws IOException {
        List<String> devices = new ArrayList<>();
        for (JsonNode node : new ObjectMapper().readTree(devicesFile.toFile())) {
            devices.add(Serialization.serialize(Serialization.<Device>deserialize(Device.class, node.toString())));
        }
        return new ObjectMapper().writeValueAsBytes(devices);
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> output = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                String[] parts = pair.split("=", 2);
                output.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return output;
    }

    private static void answer(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(body);
        }
    }

    /**
     * Arguments: the folder of the symbols it serves, and optionally the port (by default the
     * port of the device.server setting, else 10305).
     */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: DeviceServer <symbols folder> [port]");
            System.exit(1);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1])
                : URI.create(System.getProperty("device.server", "http://203.0.113.10:10305")).getPort();
        DeviceServer server = new DeviceServer(port, DEVICES, Path.of(args[0]));
        System.out.println("device server on 127.0.0.1:" + server.getPort() + ", symbols from " + args[0]);
    }
}
