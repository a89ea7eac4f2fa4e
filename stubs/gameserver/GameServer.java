/*
 * Stand-in for the game server: answers /action/register?usr=&pwd=&mail= and /action/login?usr=&pwd=
 * with true or false, from accounts kept in memory, on 127.0.0.1:8888.
 * Run alone: java stubs/gameserver/GameServer.java
 */
package gameserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class GameServer {
	private final Map<String, String> passwords = new HashMap<>();
	private final Set<String> mails = new HashSet<>();

	synchronized boolean answer(String action, Map<String, String> query) {
		String usr = query.getOrDefault("usr", ""), pwd = query.getOrDefault("pwd", "");
		if (action.equals("login")) return pwd.equals(passwords.get(usr));
		String mail = query.getOrDefault("mail", "");
		if (!action.equals("register") || passwords.containsKey(usr) || !mails.add(mail)) return false;
		passwords.put(usr, pwd);
		return true;
	}

	public static HttpServer start() throws IOException {
		GameServer accounts = new GameServer();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8888), 0);
		server.createContext("/action/", exchange -> {
			Map<String, String> query = new HashMap<>();
			String raw = exchange.getRequestURI().getRawQuery();
			for (String pair : raw == null ? new String[0] : raw.split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
			String action = exchange.getRequestURI().getPath().substring("/action/".length());
			byte[] body = String.valueOf(accounts.answer(action, query)).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("game server stand-in on 127.0.0.1:8888");
	}
}
