/*
 * Stand-in for the QY sign-in and order server (a game's server, not rebuilt here): a small HTTP
 * server on this machine, at the base address that the app's QY_SERVER_URL setting names. It reads
 * the form-encoded POST bodies that QY_HttpUtils sends and answers JSON with the keys that
 * QY_ResponseResultVO names. It keeps the users, orders and roles it was given, so that a run can
 * read them back.
 */
package com.qy.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class QY_Server {
	private interface Path {
		JSONObject answer(Map<String, String> form) throws JSONException;
	}

	private final HttpServer server;
	private final String notice;
	/** ChannelUserId to UserId */
	private final Map<String, String> users = new HashMap<String, String>();
	/** UserId to the Token of its latest login */
	private final Map<String, String> tokens = new HashMap<String, String>();
	private final List<Map<String, String>> orders = new ArrayList<Map<String, String>>();
	/** UserId to the last role it reported */
	private final Map<String, Map<String, String>> roles = new HashMap<String, Map<String, String>>();

	/**
	 * Serves login, pay and role under baseUrl. A notice address, when not null, goes with each
	 * login reply.
	 */
	public QY_Server(String baseUrl, String notice) throws IOException {
		URI base = URI.create(baseUrl);
		this.notice = notice;
		server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
		serve(base.getPath() + "login", this::login);
		serve(base.getPath() + "pay", this::pay);
		serve(base.getPath() + "role", this::role);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized String getToken(String userId) {
		return tokens.get(userId);
	}

	public synchronized List<Map<String, String>> getOrders() {
		return new ArrayList<Map<String, String>>(orders);
	}

	public synchronized Map<String, String> getRole(String userId) {
		return roles.get(userId);
	}

	private void serve(String path, final Path handler) {
		server.createContext(path, exchange -> {
			byte[] reply;
			synchronized (QY_Server.this) {
				try {
					reply = handler.answer(readForm(exchange)).toString().getBytes(StandardCharsets.UTF_8);
				} catch (JSONException e) {
					throw new IOException(e);
				}
			}
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.getResponseHeaders().set("Connection", "close");
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
	}

	private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static String missing(Map<String, String> form, String... keys) {
		for (String key : keys) {
			String value = form.get(key);
			if (value == null || value.isEmpty()) {
				return key;
			}
		}
		return null;
	}

	private static JSONObject reply(String transType, int code, String msg) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("Code", code);
		json.put("Msg", msg);
		json.put("TransType", transType);
		return json;
	}

	private JSONObject login(Map<String, String> form) throws JSONException {
		String lack = missing(form, "ChannelUserId", "ChannelToken");
		if (lack != null) {
			return reply("CREATE_USER", 1, "缺少" + lack);
		}
		String userId = users.get(form.get("ChannelUserId"));
		if (userId == null) {
			userId = String.valueOf(100000 + users.size());
			users.put(form.get("ChannelUserId"), userId);
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(userId, token);
		JSONObject json = reply("CREATE_USER", 0, "登录成功");
		json.put("UserId", userId);
		json.put("Token", token);
		json.put("Notice", notice);
		return json;
	}

	private JSONObject pay(Map<String, String> form) throws JSONException {
		String lack = missing(form, "UserId", "Token", "Amount");
		if (lack != null) {
			return reply("CREATE_ORDER", 1, "缺少" + lack);
		}
		if (!form.get("Token").equals(tokens.get(form.get("UserId")))) {
			return reply("CREATE_ORDER", 2, "Token无效");
		}
		int amount;
		try {
			amount = Integer.parseInt(form.get("Amount"));
		} catch (NumberFormatException e) {
			amount = 0;
		}
		if (amount <= 0) {
			return reply("CREATE_ORDER", 3, "金额无效:" + form.get("Amount"));
		}
		Map<String, String> order = new HashMap<String, String>(form);
		order.put("OrderId", "QY" + System.currentTimeMillis() + orders.size());
		orders.add(order);
		JSONObject json = reply("CREATE_ORDER", 0, "下单成功");
		json.put("OrderId", order.get("OrderId"));
		return json;
	}

	private JSONObject role(Map<String, String> form) throws JSONException {
		String lack = missing(form, "UserId", "RoleId");
		if (lack != null) {
			return reply("ROLE_REPORT", 1, "缺少" + lack);
		}
		roles.put(form.get("UserId"), form);
		return reply("ROLE_REPORT", 0, "上报成功");
	}
}
