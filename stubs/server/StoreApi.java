// Part of the stand-in server (see StandInServer): the API methods of store information and staff.
package server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class StoreApi {
	/** The password a new employee logs in with (the add form's hint says so). */
	static final String EMPLOYEE_PASSWORD = "123456";

	private final StandInServer server;

	StoreApi(StandInServer server) {
		this.server = server;
	}

	// ---------------------------------------------------------------- store

	/** The firm as the server holds it, under the key and names of FirmInfoBean. */
	public JSONObject firmInfo(JSONObject request) throws JSONException {
		JSONObject firm = server.find("firms", "firm_id", request.optString("firmid"));
		if (firm == null) {
			return StandInServer.fail(190001);
		}
		String mobile = "";
		for (JSONObject account : staff(firm.getString("firm_id"))) {
			if ("1".equals(account.optString("is_storekeeper"))) {
				mobile = account.optString("mobile");
			}
		}
		return StandInServer.ok().put("firminfo", new JSONObject()
				.put("id", firm.getString("firm_id"))
				.put("name", firm.optString("firm_name"))
				.put("mobile", mobile)
				.put("address", firm.optString("firm_address"))
				.put("coordinate_x", "")
				.put("coordinate_y", "")
				.put("profile", firm.optString("firm_profile"))
				.put("photo_max_path", server.pictureUrls(firm.optString("photo_max_path"), "firm"))
				.put("photo_min_path", server.pictureUrls(firm.optString("photo_min_path"), "firm_head"))
				.put("salestime", firm.optString("firm_salestime"))
				.put("comment", ""));
	}

	/** Texts arrive URL-encoded and are kept so; pictures arrive as bare '#'-joined names. */
	public JSONObject updateFirmInfo(JSONObject request) throws JSONException {
		JSONObject firm = server.find("firms", "firm_id", request.optString("firm_id"));
		if (firm == null) {
			return StandInServer.fail(190001);
		}
		JSONObject account = server.accountById(request);
		if (account == null || !firm.getString("firm_id").equals(account.optString("firm_id"))
				|| !"1".equals(account.optString("is_storekeeper"))) {
			return StandInServer.fail(138000);
		}
		String[] keys = {"firm_name", "firm_address", "firm_salestime", "firm_profile", "photo_max_path"};
		for (String key : keys) {
			if (request.optString(key).isEmpty()) {
				return StandInServer.fail(138000);
			}
		}
		for (String key : keys) {
			firm.put(key, request.getString(key));
		}
		firm.put("photo_min_path", request.optString("photo_min_path"));
		return StandInServer.ok();
	}

	// ---------------------------------------------------------------- staff

	/** The firm's accounts, newest first. */
	private List<JSONObject> staff(String firmId) throws JSONException {
		List<JSONObject> staff = new ArrayList<>();
		for (JSONObject account : server.list("accounts")) {
			if (account.optString("firm_id").equals(firmId)) {
				staff.add(account);
			}
		}
		staff.sort((a, b) -> Long.compare(b.optLong("create_time"), a.optLong("create_time")));
		return staff;
	}

	/** An account as the app's BusEmployeeInfo. */
	private static JSONObject employee(JSONObject account) throws JSONException {
		return new JSONObject()
				.put("id", account.optString("user_id"))
				.put("name", account.optString("name"))
				.put("mobile", account.optString("mobile"))
				.put("certificates", account.optString("certificates"))
				.put("post", account.optString("post"))
				.put("gender", account.optString("gender"))
				.put("c_firm_id", account.optString("firm_id"))
				.put("age", account.optString("age"))
				.put("create_time", account.optString("create_time"))
				.put("courier_is_operation", account.optString("is_operation"))
				.put("courier_is_login", account.optString("courier_is_login"));
	}

	public JSONObject firmcourierlist(JSONObject request) throws JSONException {
		List<JSONObject> items = new ArrayList<>();
		for (JSONObject account : staff(request.optString("firmid"))) {
			items.add(employee(account));
		}
		return server.page(items, "create_time", request, "firmCourierList", StandInServer.ok());
	}

	/** Creates the employee's login account (login name = mobile, password EMPLOYEE_PASSWORD). */
	public JSONObject addfirmcourier(JSONObject request) throws JSONException {
		String firmId = request.optString("firmid");
		if (server.find("firms", "firm_id", firmId) == null) {
			return StandInServer.fail(190001);
		}
		String mobile = request.optString("mobile");
		for (String key : new String[] {"name", "mobile", "post", "age"}) {
			if (request.optString(key).isEmpty()) {
				return StandInServer.fail(138000);
			}
		}
		if (server.account(mobile) != null) {
			return StandInServer.fail(160002);
		}
		server.state.getJSONArray("accounts").put(new JSONObject()
				.put("user_id", Integer.parseInt(server.nextId("accounts", "user_id")))
				.put("mobile", mobile)
				.put("password", EMPLOYEE_PASSWORD)
				.put("firm_id", firmId)
				.put("is_storekeeper", "0")
				.put("is_operation", "1".equals(request.optString("courier_is_operation")) ? "1" : "0")
				.put("name", request.getString("name"))
				.put("gender", request.optString("gender"))
				.put("post", request.getString("post"))
				.put("age", request.getString("age"))
				.put("certificates", request.optString("certificates"))
				.put("courier_is_login", "1".equals(request.optString("courier_is_login")) ? "1" : "0")
				.put("create_time", String.valueOf(System.currentTimeMillis())));
		return StandInServer.ok();
	}

	/** Name and mobile are not sent, so they stay. */
	public JSONObject updatefirmcourier(JSONObject request) throws JSONException {
		JSONObject account = server.find("accounts", "user_id", request.optString("id"));
		if (account == null || !account.optString("firm_id").equals(request.optString("firmid"))) {
			return StandInServer.fail(190002);
		}
		if (request.optString("post").isEmpty() || request.optString("age").isEmpty()) {
			return StandInServer.fail(138000);
		}
		account.put("gender", request.optString("gender"))
				.put("post", request.getString("post"))
				.put("courier_is_login", "1".equals(request.optString("courier_is_login")) ? "1" : "0")
				.put("is_operation", "1".equals(request.optString("courier_is_operation")) ? "1" : "0")
				.put("certificates", request.optString("certificates"))
				.put("age", request.getString("age"));
		return StandInServer.ok();
	}

	/** Sent without a firm id: the employee must belong to the firm of the user who asks. */
	public JSONObject deletefirmcourier(JSONObject request) throws JSONException {
		JSONObject user = server.accountById(request);
		JSONObject account = server.find("accounts", "user_id", request.optString("id"));
		if (user == null || account == null || !account.optString("firm_id").equals(user.optString("firm_id"))) {
			return StandInServer.fail(190002);
		}
		server.remove("accounts", "user_id", request.optString("id"));
		return StandInServer.ok();
	}
}
