package accountserver;

import com.sun.net.httpserver.*;

import org.json.JSONObject;

import java.io.IOException;
import java.net.*;
import java.util.*;

/** Stand-in for the account server, a sign-in service: registers nicknames in memory and serves the terms at the manifest's KT_SERVER_URL. */
public class AccountServer {

	private static final Set<String> nicknames = new HashSet<>();
	private static HttpServer server;

	public static synchronized void start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 18765), 0);
			server.createContext("/", new HttpHandler() {
				@Override
				public void handle(HttpExchange exchange) throws IOException {
					Map<String, String> form = new HashMap<>();
					for (String pair : new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next().split("&")) {
						form.put(pair.split("=")[0], URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
					}
					byte[] body = answer(exchange.getRequestURI().getPath(), form).getBytes("UTF-8");
					exchange.sendResponseHeaders(200, body.length);
					exchange.getResponseBody().write(body);
					exchange.close();
				}
			});
			server.start();
		}
	}

	private static String answer(String path, Map<String, String> form) {
		String nickname = form.get("nickname");
		if (path.equals("/terms") && "1".equals(form.get("id"))) {
			return "{\"code\":0,\"data\":{\"items\":[{\"text\":\"用户协议：请妥善保管账号与密码。\"}]}}";
		} else if (!path.equals("/register")) {
			return "{\"code\":404}";
		} else if (!form.get("password").matches("\\w+")) {
			return "{\"code\":150204}";
		} else if (!nicknames.add(nickname)) {
			return "{\"code\":150201,\"message\":\"昵称已被使用\"}";
		}
		return "{\"code\":0,\"data\":{\"nickname\":" + JSONObject.quote(nickname) + "}}";
	}
}
