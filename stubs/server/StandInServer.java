// Stands in for the platform's JSON server (which cannot be had): answers the app's
// POST <base>//bussiness/api/<method> calls from in-memory state seeded by /server/seed.json, and serves
// the pictures and the placeholder update package that its answers name.
package server;

import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.dalritor.firm.utils.Des3Util;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each API method is a public method {@code JSONObject <name>(JSONObject request)} of this class or of
 * one of the area classes in {@link #apis}; its answer gets status "0" unless it sets one (use
 * {@link #fail(int)}). Adding an API = adding one such method.
 */
public class StandInServer {
	private HttpServer http;
	JSONObject state;
	private final Object[] apis = {this, new ShopApi(this), new OrderApi(this), new GoodsApi(this),
			new StoreApi(this), new WalletApi(this)};
	private final Map<String, String> smsCodes = new HashMap<>();
	private final List<JSONObject> feedback = new ArrayList<>();
	private final Random random = new Random();

	public StandInServer() {
		reset();
	}

	// ---------------------------------------------------------------- lifecycle

	public synchronized StandInServer start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
		return this;
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	/** This server's own address, under which it names pictures and downloads. */
	String base() {
		return "http://127.0.0.1:" + getPort();
	}

	/** Drops all state and reloads the seed. */
	public synchronized void reset() {
		try (InputStream in = StandInServer.class.getResourceAsStream("/server/seed.json")) {
			state = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("cannot read /server/seed.json", e);
		}
		smsCodes.clear();
		feedback.clear();
	}

	/** The last SMS code made for this mobile and validate_type (as written to the log), or null. */
	public synchronized String smsCode(String mobile, String type) {
		return smsCodes.get(mobile + "/" + type);
	}

	/** The server's whole state (the seed's lists as changed since), for tests to read. */
	public synchronized JSONObject data() {
		return state;
	}

	/** Feedback received by getSaveResponseInfo: {userid, mobile, content, create_time}. */
	public synchronized List<JSONObject> feedback() {
		return new ArrayList<>(feedback);
	}

	// ---------------------------------------------------------------- transport

	private void handle(HttpExchange exchange) throws IOException {
		if (!"POST".equals(exchange.getRequestMethod())) {
			// GET /img/<dir>/<name>: a picture from the OSS stand-in's storage, else one shipped beside this
			// server (stubs/server/img, the seed's); GET /download/<name>: the placeholder update package.
			String path = exchange.getRequestURI().getPath();
			File file = new File(OSSServiceProvider.getStorageRoot(), "rhttech/" + path.substring(Math.min(5, path.length())));
			byte[] bytes = null;
			if (path.startsWith("/img/") && !path.contains("..") && file.isFile()) {
				bytes = Files.readAllBytes(file.toPath());
			} else if (path.matches("/(img/\\w+|download)/[\\w.]+")) {
				try (InputStream in = StandInServer.class.getResourceAsStream("/server" + path)) {
					bytes = in == null ? null : in.readAllBytes();
				}
			}
			if (bytes != null) {
				exchange.sendResponseHeaders(200, bytes.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(bytes);
				}
				return;
			}
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String biz = null;
		for (String pair : body.split("&")) {
			if (pair.startsWith("biz=")) {
				biz = URLDecoder.decode(pair.substring(4), "UTF-8");
			}
		}
		String answer;
		try {
			String json = biz == null || biz.isEmpty() ? "{}" : Des3Util.decodeDES(biz);
			answer = dispatch(name, new JSONObject(json == null ? biz : json)).toString();
		} catch (JSONException e) {
			answer = "{\"status\":\"170007\"}";
		}
		System.out.println("StandInServer " + name + " -> " + answer);
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private synchronized JSONObject dispatch(String name, JSONObject request) throws JSONException {
		Method method = null;
		Object api = null;
		for (Object candidate : apis) {
			try {
				method = candidate.getClass().getMethod(name, JSONObject.class);
				api = candidate;
				break;
			} catch (NoSuchMethodException e) {
				// not in this area
			}
		}
		if (method == null) {
			return fail(100000);
		}
		try {
			JSONObject answer = (JSONObject) method.invoke(api, request);
			if (!answer.has("status")) {
				answer.put("status", "0");
			}
			return answer;
		} catch (InvocationTargetException | IllegalAccessException e) {
			(e.getCause() != null ? e.getCause() : e).printStackTrace();
			return fail(200000);
		}
	}

	static JSONObject fail(int status) throws JSONException {
		return new JSONObject().put("status", String.valueOf(status));
	}

	static JSONObject ok() {
		return new JSONObject();
	}

	// ---------------------------------------------------------------- state helpers

	JSONObject find(String list, String key, String value) throws JSONException {
		JSONArray array = state.getJSONArray(list);
		for (int i = 0; i < array.length(); i++) {
			if (array.getJSONObject(i).optString(key).equals(value)) {
				return array.getJSONObject(i);
			}
		}
		return null;
	}

	JSONObject account(String mobile) throws JSONException {
		return find("accounts", "mobile", mobile);
	}

	JSONObject accountById(JSONObject request) throws JSONException {
		return find("accounts", "user_id", request.optString("userid"));
	}

	static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	/** Stored bare picture names ("a#b") as URLs under the image base ("<base>/<dir>/a#<base>/<dir>/b"). */
	String pictureUrls(String names, String dir) {
		StringBuilder urls = new StringBuilder();
		for (String name : names.split("#")) {
			if (!name.isEmpty()) {
				urls.append(urls.length() == 0 ? "" : "#").append(base()).append("/img/")
						.append(dir).append('/').append(name);
			}
		}
		return urls.toString();
	}

	/** The BusUserInfo object the app keeps after login. */
	JSONObject busUserInfo(JSONObject account) throws JSONException {
		JSONObject firm = find("firms", "firm_id", account.getString("firm_id"));
		return new JSONObject()
				.put("user_id", account.getInt("user_id"))
				.put("firm_id", firm.getString("firm_id"))
				.put("firm_name", firm.optString("firm_name"))
				.put("business_type", firm.optString("business_type"))
				.put("is_operation", account.optString("is_operation", firm.optString("is_operation")))
				.put("is_storekeeper", account.optString("is_storekeeper"))
				.put("firm_salestime", firm.optString("firm_salestime"))
				.put("firm_address", firm.optString("firm_address"))
				.put("firm_profile", firm.optString("firm_profile"))
				.put("photo_max_path", pictureUrls(firm.optString("photo_max_path"), "firm"))
				.put("photo_min_path", pictureUrls(firm.optString("photo_min_path"), "firm_head"))
				.put("areacode", firm.optString("areacode"));
	}

	/** The elements of a state list, as Java objects. */
	List<JSONObject> list(String name) throws JSONException {
		List<JSONObject> items = new ArrayList<>();
		JSONArray array = state.getJSONArray(name);
		for (int i = 0; i < array.length(); i++) {
			items.add(array.getJSONObject(i));
		}
		return items;
	}

	/** Removes the element of a state list whose key has this value; false if there is none. */
	boolean remove(String name, String key, String value) throws JSONException {
		JSONArray array = state.getJSONArray(name);
		for (int i = 0; i < array.length(); i++) {
			if (array.getJSONObject(i).optString(key).equals(value)) {
				array.remove(i);
				return true;
			}
		}
		return false;
	}

	/** A new id for a state list: one more than the largest numeric value of key in it. */
	String nextId(String name, String key) throws JSONException {
		long max = 0;
		for (JSONObject item : list(name)) {
			max = Math.max(max, Long.parseLong(item.optString(key, "0")));
		}
		return String.valueOf(max + 1);
	}

	/**
	 * The firm's income: its completed orders (delivery_status "2"), newest completion (end_time, epoch
	 * ms) first. Sales statistics, income lists and the wallet all count these.
	 */
	List<JSONObject> income(String firmId) throws JSONException {
		List<JSONObject> orders = new ArrayList<>();
		for (JSONObject order : list("orders")) {
			if (order.optString("c_firm_id").equals(firmId) && "2".equals(order.optString("delivery_status"))) {
				orders.add(order);
			}
		}
		orders.sort((a, b) -> Long.compare(b.optLong("end_time"), a.optLong("end_time")));
		return orders;
	}

	/** The day (JVM's default time zone) an order of income was completed on (its end_time). */
	static LocalDate completed(JSONObject order) {
		return Instant.ofEpochMilli(order.optLong("end_time")).atZone(ZoneId.systemDefault()).toLocalDate();
	}

	/** An amount of money as the app shows it: "0.00". */
	static String money(BigDecimal amount) {
		return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/**
	 * One page of a list under the app's paging rules (notes: 10 items; "default" the newest, "down" those
	 * newer than start_time, "up" up to 10 older than end_time). items are newest first, timeKey holds
	 * each one's time as an epoch-ms string. Puts the page under listKey and the window's start_time and
	 * end_time (the request's own when the page is empty) into answer.
	 */
	JSONObject page(List<JSONObject> items, String timeKey, JSONObject request, String listKey, JSONObject answer)
			throws JSONException {
		String type = request.optString("operate_type", "default");
		long start = request.optLong("start_time", 0);
		long end = request.optLong("end_time", 0);
		JSONArray page = new JSONArray();
		for (JSONObject item : items) {
			long time = item.optLong(timeKey);
			boolean in = "down".equals(type) ? time > start : !"up".equals(type) || time < end;
			if (in && ("down".equals(type) || page.length() < 10)) {
				page.put(item);
			}
		}
		answer.put(listKey, page);
		if (page.length() == 0) {
			return answer.put("start_time", request.optString("start_time"))
					.put("end_time", request.optString("end_time"));
		}
		String newest = page.getJSONObject(0).optString(timeKey);
		String oldest = page.getJSONObject(page.length() - 1).optString(timeKey);
		return answer.put("start_time", "up".equals(type) ? request.optString("start_time") : newest)
				.put("end_time", "down".equals(type) ? request.optString("end_time") : oldest);
	}

	// ---------------------------------------------------------------- API methods

	public JSONObject getSysType(JSONObject request) throws JSONException {
		return ok().put("typeInfo", state.getJSONArray("typeInfo"));
	}

	public JSONObject userLogin(JSONObject request) throws JSONException {
		JSONObject account = account(decode(request.optString("login_name")));
		if (account == null) {
			return fail(138001);
		}
		if (!account.optString("password").equals(request.optString("password"))) {
			return fail(138008);
		}
		return ok().put("user_role", account.optString("user_role", "6")).put("firmInfo", busUserInfo(account).toString());
	}

	public JSONObject getAppVersion(JSONObject request) throws JSONException {
		JSONObject latest = state.getJSONObject("app_version");
		if (request.optInt("old_version") >= latest.getInt("version_code")) {
			return ok().put("is_update", 0).put("app_new_version", latest.optString("app_new_version"))
					.put("update_url", "").put("update_content", "");
		}
		return ok().put("is_update", latest.optBoolean("forced") ? 2 : 1)
				.put("app_new_version", latest.optString("app_new_version"))
				.put("update_url", base() + "/" + latest.optString("update_url"))
				.put("update_content", latest.optString("update_content"));
	}

	public JSONObject updatePassword(JSONObject request) throws JSONException {
		JSONObject account = accountById(request);
		if (account == null) {
			return fail(138001);
		}
		if (!account.optString("password").equals(request.optString("old_password"))) {
			return fail(138008);
		}
		if (request.optString("new_password").isEmpty()) {
			return fail(138000);
		}
		account.put("password", request.getString("new_password"));
		return ok();
	}

	/** The SMS service: makes a code for mobile + validate_type and "sends" it to the log. */
	public JSONObject getValidateCode(JSONObject request) throws JSONException {
		String mobile = request.optString("mobile");
		String type = request.optString("validate_type");
		if (mobile.isEmpty() || type.isEmpty()) {
			return fail(138000);
		}
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(mobile + "/" + type, code);
		System.out.println("SMS code for " + mobile + " (type " + type + "): " + code);
		return ok();
	}

	public JSONObject registedByVaildateCode(JSONObject request) throws JSONException {
		String mobile = request.optString("mobile");
		String type = request.optString("validate_type");
		String code = smsCodes.get(mobile + "/" + type);
		if (code == null || !code.equals(request.optString("code"))) {
			return fail(138006);
		}
		if ("1".equals(type) && account(mobile) != null) {
			return fail(138002);
		}
		if ("2".equals(type) && account(mobile) == null) {
			return fail(138001);
		}
		return ok();
	}

	public JSONObject retrievePassword(JSONObject request) throws JSONException {
		String mobile = request.optString("mobile");
		JSONObject account = account(mobile);
		if (account == null) {
			return fail(138001);
		}
		String code = smsCodes.get(mobile + "/2");
		if (code == null || !code.equals(request.optString("code"))) {
			return fail(138006);
		}
		if (request.optString("password").isEmpty()) {
			return fail(138000);
		}
		account.put("password", request.getString("password"));
		smsCodes.remove(mobile + "/2");
		return ok();
	}

	/** Feedback (CommonURL.getSaveResponseInfo). */
	public JSONObject getSaveResponseInfo(JSONObject request) throws JSONException {
		if (request.optString("content").isEmpty()) {
			return fail(138000);
		}
		feedback.add(new JSONObject().put("userid", request.optString("userid"))
				.put("mobile", request.optString("mobile")).put("content", request.getString("content"))
				.put("create_time", String.valueOf(System.currentTimeMillis())));
		return ok();
	}
}
