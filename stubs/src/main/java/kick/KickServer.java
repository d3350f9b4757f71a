// Local replacement for Kick, which cannot be reached here: the channel lookup over HTTP
// (GET /api/v2/channels/<slug>/chatroom) and a Pusher-style chat socket at /app/<key> that sends each chat
// line typed on standard input ("SLUG USER: TEXT") to the sockets subscribed to that channel's chatroom.
package kick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class KickServer {
	private final Map<String, String> channels;
	private final HttpServer http;
	private final ChatSocket socket;

	/** Port 0 takes a free port for each of the two servers. */
	public KickServer(int httpPort, int socketPort, Map<String, String> channels) throws IOException, InterruptedException {
		this.channels = channels;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
		http.createContext("/api/v2/channels/", this::lookup);
		http.start();
		socket = new ChatSocket(new InetSocketAddress("127.0.0.1", socketPort));
		socket.setReuseAddr(true);
		socket.start();
		socket.started.await();
	}

	/** What kickchaosmod.apiUrl is set to: the address before the user name. */
	public String apiUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/v2/channels/";
	}

	/** What kickchaosmod.socketUrl is set to. */
	public String socketUrl() {
		return "ws://127.0.0.1:" + socket.getPort() + "/app/local?protocol=7&client=js&version=7.6.0&flash=false";
	}

	/** The open sockets subscribed to a channel, e.g. "chatrooms.1001.v2": those that chat() reaches. */
	public int subscribers(String channel) {
		return subscribed(channel).size();
	}

	private List<WebSocket> subscribed(String channel) {
		return socket.subscriptions.entrySet().stream().filter(entry -> entry.getKey().isOpen() && entry.getValue().contains(channel)).map(Map.Entry::getKey).toList();
	}

	/** A line "SLUG USER: TEXT" sent as a chat message to that slug's chatroom; returns the sockets reached. */
	public int chat(String line) {
		String[] parts = line.trim().split("\\s+", 2);
		int colon = parts.length < 2 ? -1 : parts[1].indexOf(": ");
		String id = channels.get(parts[0]);
		if (colon < 0 || id == null) return -1;
		JsonObject sender = new JsonObject();
		sender.addProperty("username", parts[1].substring(0, colon));
		JsonObject data = new JsonObject();
		data.addProperty("id", UUID.randomUUID().toString());
		data.addProperty("chatroom_id", id);
		data.addProperty("content", parts[1].substring(colon + 2));
		data.addProperty("type", "message");
		data.add("sender", sender);
		String channel = "chatrooms." + id + ".v2";
		List<WebSocket> reached = subscribed(channel);
		reached.forEach(conn -> conn.send(event("App\\Events\\ChatMessageEvent", channel, data.toString())));
		return reached.size();
	}

	public void stop() throws InterruptedException {
		http.stop(0);
		socket.stop();
	}

	private void lookup(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getRawPath().substring("/api/v2/channels/".length());
		String slug = path.endsWith("/chatroom") ? URLDecoder.decode(path.substring(0, path.length() - "/chatroom".length()), StandardCharsets.UTF_8) : null;
		String id = slug == null ? null : channels.get(slug);
		byte[] body = (id != null ? "{\"id\": " + id + ", \"slug\": \"" + slug + "\"}" : "{\"message\": \"Not found\"}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "application/json");
		exchange.sendResponseHeaders(id != null ? 200 : 404, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String event(String event, String channel, String data) {
		JsonObject message = new JsonObject();
		message.addProperty("event", event);
		if (channel != null) message.addProperty("channel", channel);
		message.addProperty("data", data);
		return message.toString();
	}

	private static final class ChatSocket extends WebSocketServer {
		final Map<WebSocket, Set<String>> subscriptions = new ConcurrentHashMap<>();
		final CountDownLatch started = new CountDownLatch(1);

		ChatSocket(InetSocketAddress address) {
			super(address);
		}

		@Override
		public void onOpen(WebSocket conn, ClientHandshake handshake) {
			// Any app key after /app/ is accepted, whereas Pusher closes a connection that uses an
			// unknown key with code 4001.
			if (!handshake.getResourceDescriptor().startsWith("/app/")) {
				conn.close(4001, "Unknown app");
				return;
			}
			subscriptions.put(conn, ConcurrentHashMap.newKeySet());
			conn.send(event("pusher:connection_established", null, "{\"socket_id\":\"" + conn.hashCode() + ".1\",\"activity_timeout\":120}"));
		}

		@Override
		public void onMessage(WebSocket conn, String message) {
			JsonObject json = JsonParser.parseString(message).getAsJsonObject();
			String event = json.get("event").getAsString();
			// Only subscribe and ping get an answer. Unlike Pusher, unsubscribe is ignored, so a
			// socket counts as subscribed to a channel until it closes, and a channel switch shows
			// up in subscribers() only after the old socket has closed.
			if (event.equals("pusher:subscribe")) {
				String channel = json.getAsJsonObject("data").get("channel").getAsString();
				// Any channel name is subscribed and confirmed without the auth that Pusher
				// requires for private- and presence- channels.
				subscriptions.get(conn).add(channel);
				conn.send(event("pusher_internal:subscription_succeeded", channel, "{}"));
			} else if (event.equals("pusher:ping")) {
				conn.send(event("pusher:pong", null, "{}"));
			}
		}

		@Override
		public void onClose(WebSocket conn, int code, String reason, boolean remote) {
			subscriptions.remove(conn);
		}

		@Override
		public void onError(WebSocket conn, Exception ex) {
			System.err.println("Kick socket error: " + ex);
		}

		@Override
		public void onStart() {
			started.countDown();
		}
	}

	/** --port P (HTTP; the socket takes P+1) --channel SLUG=ID ... */
	public static void main(String[] args) throws Exception {
		int port = 8080;
		Map<String, String> channels = new LinkedHashMap<>();
		for (int i = 0; i + 1 < args.length; i += 2) {
			if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
			else if (args[i].equals("--channel")) channels.put(args[i + 1].split("=", 2)[0], args[i + 1].split("=", 2)[1]);
		}
		KickServer kick = new KickServer(port, port + 1, channels);
		System.out.println("Kick replacement: channels " + channels);
		System.out.println("  -Dkickchaosmod.apiUrl=" + kick.apiUrl());
		System.out.println("  -Dkickchaosmod.socketUrl=" + kick.socketUrl());
		System.out.println("Type chat lines as: SLUG USER: TEXT");
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			if (line.isBlank()) continue;
			int reached = kick.chat(line);
			System.out.println(reached < 0 ? "expected SLUG USER: TEXT with a known slug " + channels.keySet() : "sent to " + reached + " socket(s)");
		}
		kick.stop();
	}
}
