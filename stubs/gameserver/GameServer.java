/*
 * Stand-in for the game server: answers /action/register?usr=&pwd=&mail= and /action/login?usr=&pwd=
 * with true or false, from accounts kept in memory, over HTTPS on 127.0.0.1:8888, with the self-signed
 * certificate for www.game-server.example in gameserver.p12 (password gameserver; the tests trust it).
 * Run alone: java stubs/gameserver/GameServer.java
 */
package gameserver;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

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

	public static HttpServer start() throws IOException, GeneralSecurityException {
		GameServer accounts = new GameServer();
		char[] password = "gameserver".toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream("stubs/gameserver/gameserver.p12")) {
			keys.load(in, password);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 8888), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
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

	public static void main(String[] args) throws IOException, GeneralSecurityException {
		start();
		System.out.println("game server stand-in on https://127.0.0.1:8888");
	}
}
