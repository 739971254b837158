// Part of the stand-in server (see StandInServer): the API methods of shop registration, home page sales and system notices.
package server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ShopApi {
	private final StandInServer server;

	ShopApi(StandInServer server) {
		this.server = server;
	}

	/** Step 3 of opening a shop: a new firm and its owner's account, who may log in at once. */
	public JSONObject registedByFirm(JSONObject request) throws JSONException {
		String mobile = request.optString("mobile");
		if (mobile.isEmpty() || request.optString("password").isEmpty() || request.optString("firm_name").isEmpty()) {
			return StandInServer.fail(138000);
		}
		if (server.account(mobile) != null) {
			return StandInServer.fail(160002);
		}
		String firmId = server.nextId("firms", "firm_id");
		server.state.getJSONArray("firms").put(new JSONObject()
				.put("firm_id", firmId)
				.put("firm_name", request.optString("firm_name"))
				.put("business_type", request.optString("firm_type"))
				.put("is_operation", "1")
				.put("firm_salestime", "")
				.put("firm_address", request.optString("firm_address"))
				.put("firm_profile", "")
				.put("firm_charge", request.optString("firm_charge"))
				.put("firm_apply_desc", request.optString("firm_apply_desc"))
				.put("areacode", "")
				.put("photo_max_path", "null1.png")
				.put("photo_min_path", "null1.png"));
		server.state.getJSONArray("accounts").put(new JSONObject()
				.put("user_id", Integer.parseInt(server.nextId("accounts", "user_id")))
				.put("mobile", mobile)
				.put("password", request.getString("password"))
				.put("firm_id", firmId)
				.put("is_storekeeper", "1")
				.put("is_operation", "1")
				.put("name", request.optString("firm_charge"))
				.put("gender", "")
				.put("post", "")
				.put("age", "")
				.put("certificates", "")
				.put("courier_is_login", "1")
				.put("create_time", String.valueOf(System.currentTimeMillis())));
		return StandInServer.ok();
	}

	/**
	 * This month's and today's sales (JVM's default time zone): the sums of the firm's income whose
	 * end_time falls in the current calendar month / day.
	 */
	public JSONObject getFirmSale(JSONObject request) throws JSONException {
		String firmId = request.optString("firm_id");
		if (server.find("firms", "firm_id", firmId) == null) {
			return StandInServer.fail(190001);
		}
		LocalDate today = LocalDate.now();
		BigDecimal month = BigDecimal.ZERO;
		BigDecimal day = BigDecimal.ZERO;
		for (JSONObject order : server.income(firmId)) {
			LocalDate completed = StandInServer.completed(order);
			if (completed.getYear() == today.getYear() && completed.getMonth() == today.getMonth()) {
				BigDecimal money = new BigDecimal(order.optString("moneys", "0"));
				month = month.add(money);
				if (completed.equals(today)) {
					day = day.add(money);
				}
			}
		}
		return StandInServer.ok().put("sumSaleByMonth", StandInServer.money(month))
				.put("sumSaleByDay", StandInServer.money(day));
	}

	/** The system notices, newest first, one page at a time. */
	public JSONObject getNoticeInfo(JSONObject request) throws JSONException {
		List<JSONObject> notices = server.list("notices");
		notices.sort((a, b) -> Long.compare(b.optLong("mess_create_date"), a.optLong("mess_create_date")));
		return server.page(notices, "mess_create_date", request, "messInfo", StandInServer.ok());
	}
}
