package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the game's score server, which is not rebuilt here: an HTTP server on a free
 * loopback port that keeps the submitted scores in memory while it runs.
 * GET submit?name=&pid=&score=&country= stores a score with the day it came in;
 * GET scores?period=day|month|year&pid=&rows= answers that game's best scores of the current day,
 * month or year, highest first, at most rows of them, as the XML that jaldeVan.XMLParser reads.
 */
public class ScoreServer {

	private static class Entry {
		String name, country;
		int pid, score;
		LocalDate day;
	}

	private final List<Entry> entries = new ArrayList<Entry>();
	private final HttpServer server;

	public ScoreServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/submit", this::submit);
		server.createContext("/scores", this::scores);
		server.start();
	}

	/** The address to give Defaultdata.serverUrl. */
	public String url() {
		InetSocketAddress address = server.getAddress();
		return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private void submit(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange);
		Entry entry = new Entry();
		entry.name = query.get("name");
		entry.country = query.getOrDefault("country", "");
		entry.pid = Integer.parseInt(query.get("pid"));
		entry.score = Integer.parseInt(query.get("score"));
		entry.day = LocalDate.now();
		synchronized (entries) {
			entries.add(entry);
		}
		answer(exchange, "OK");
	}

	private void scores(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange);
		String period = query.get("period");
		int pid = Integer.parseInt(query.get("pid"));
		LocalDate today = LocalDate.now();
		List<Entry> found = new ArrayList<Entry>();
		synchronized (entries) {
			for (Entry entry : entries) {
				boolean within = period.equals("day") ? entry.day.equals(today)
						: period.equals("month") ? entry.day.withDayOfMonth(1).equals(today.withDayOfMonth(1))
						: period.equals("year") && entry.day.getYear() == today.getYear();
				if (entry.pid == pid && within)
					found.add(entry);
			}
		}
		found.sort(Comparator.comparingInt((Entry entry) -> entry.score).reversed());
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<scores>\n");
		for (Entry entry : found.subList(0, Math.min(found.size(), Integer.parseInt(query.get("rows"))))) {
			xml.append("<score><name>").append(escape(entry.name)).append("</name><value>").append(entry.score)
					.append("</value><country>").append(escape(entry.country)).append("</country></score>\n");
		}
		answer(exchange, xml.append("</scores>\n").toString());
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> values = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0)
				values.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
		}
		return values;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void answer(HttpExchange exchange, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
