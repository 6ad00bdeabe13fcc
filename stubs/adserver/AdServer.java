// Stand-in for the house-ad server: answers GET /api/api_my_ads.php with the JSON array stored for
// the requested id_app in <folder>/<id_app>.json, and [] for an app with none.
// Run: java AdServer.java <port> <folder>, then start the app with -Dads.url=http://127.0.0.1:<port>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AdServer {
	public static void main(String[] args) throws IOException {
		Path folder = Paths.get(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/api/api_my_ads.php", exchange -> answer(exchange, folder));
		server.start();
	}

	private static void answer(HttpExchange exchange, Path folder) throws IOException {
		String appId = "";
		String query = exchange.getRequestURI().getQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith("id_app=")) {
				appId = pair.substring("id_app=".length());
			}
		}
		Path file = folder.resolve(appId + ".json");
		byte[] body = appId.matches("\\d+") && Files.isRegularFile(file) ? Files.readAllBytes(file)
				: "[]".getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
