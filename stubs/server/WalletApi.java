// Part of the stand-in server (see StandInServer): the API methods of wallet, cash-out, bank cards and income.
package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Money of a firm: its income is its completed orders (StandInServer.income); its cash-outs
 * ("cashouts": firm_id, cash_money, cashout_status 0 in progress / 1 paid / 2 failed, create_time
 * epoch ms, the card they go to) and bank cards ("banks": firm_id, type_code, bank_name, ...) are
 * kept here. The wallet requests carry only the user id: the firm is that account's.
 */
class WalletApi {
	/** Days from a cash-out request to its expected transfer. */
	private static final int TRANSFER_DAYS = 3;

	private final StandInServer server;

	WalletApi(StandInServer server) {
		this.server = server;
	}

	// ---------------------------------------------------------------- helpers

	/** The firm of the requesting user, or null if there is no such account. */
	private String firmOf(JSONObject request) throws JSONException {
		JSONObject account = server.accountById(request);
		return account == null ? null : account.getString("firm_id");
	}

	private static String day(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
	}

	private List<JSONObject> cards(String firmId) throws JSONException {
		List<JSONObject> cards = new ArrayList<>();
		for (JSONObject card : server.list("banks")) {
			if (firmId.equals(card.optString("firm_id"))) {
				cards.add(card);
			}
		}
		return cards;
	}

	/** The firm's cash-outs, newest first. */
	private List<JSONObject> cashouts(String firmId) throws JSONException {
		List<JSONObject> cashouts = new ArrayList<>();
		for (JSONObject cashout : server.list("cashouts")) {
			if (firmId.equals(cashout.optString("firm_id"))) {
				cashouts.add(cashout);
			}
		}
		cashouts.sort((a, b) -> Long.compare(b.optLong("create_time"), a.optLong("create_time")));
		return cashouts;
	}

	/** Σ income − Σ cash-outs in progress or paid. */
	private BigDecimal balance(String firmId) throws JSONException {
		BigDecimal balance = BigDecimal.ZERO;
		for (JSONObject order : server.income(firmId)) {
			balance = balance.add(new BigDecimal(order.getString("moneys")));
		}
		for (JSONObject cashout : cashouts(firmId)) {
			if (!"2".equals(cashout.optString("cashout_status"))) {
				balance = balance.subtract(new BigDecimal(cashout.getString("cash_money")));
			}
		}
		return balance;
	}

	/** Cash-outs made today that use the day's one allowance (a failed one does not). */
	private int cashoutsToday(String firmId) throws JSONException {
		String today = day(System.currentTimeMillis());
		int count = 0;
		for (JSONObject cashout : cashouts(firmId)) {
			if (today.equals(day(cashout.optLong("create_time"))) && !"2".equals(cashout.optString("cashout_status"))) {
				count++;
			}
		}
		return count;
	}

	// ---------------------------------------------------------------- wallet and cash-out

	public JSONObject firmwallet(JSONObject request) throws JSONException {
		String firmId = firmOf(request);
		if (firmId == null) {
			return StandInServer.fail(138001);
		}
		BigDecimal present = BigDecimal.ZERO;
		BigDecimal withdrawn = BigDecimal.ZERO;
		List<JSONObject> records = new ArrayList<>();
		for (JSONObject cashout : cashouts(firmId)) {
			BigDecimal amount = new BigDecimal(cashout.getString("cash_money"));
			String status = cashout.optString("cashout_status");
			if ("0".equals(status)) {
				present = present.add(amount);
			} else if ("1".equals(status)) {
				withdrawn = withdrawn.add(amount);
			}
			records.add(new JSONObject().put("id", cashout.getString("id"))
					.put("cash_money", cashout.getString("cash_money"))
					.put("create_time", cashout.getString("create_time"))
					.put("role_type", cashout.optString("role_type"))
					.put("cashout_status", status)
					.put("transfer_time", cashout.optString("transfer_time"))
					.put("c_firm_bankcard_id", cashout.optString("c_firm_bankcard_id"))
					.put("s_user_id", cashout.optString("s_user_id")));
		}
		List<JSONObject> cards = cards(firmId);
		JSONObject card = cards.isEmpty() ? null : cards.get(0);
		for (JSONObject each : cards) {
			if ("1".equals(each.optString("is_default"))) {
				card = each;
			}
		}
		JSONObject answer = StandInServer.ok()
				.put("balance", StandInServer.money(balance(firmId)))
				.put("present", StandInServer.money(present))
				.put("cash_withdrawal", StandInServer.money(withdrawn))
				.put("banksun", String.valueOf(cards.size()))
				.put("cashtime", String.valueOf(cashoutsToday(firmId)))
				.put("c_firm_bankcard_id", card == null ? "" : card.getString("id"))
				.put("bank_name", card == null ? "" : card.optString("bank_name"))
				.put("bank_card", card == null ? "" : card.optString("bank_card"));
		return server.page(records, "create_time", request, "cashoutlist", answer);
	}

	public JSONObject addcashmoney(JSONObject request) throws JSONException {
		JSONObject account = server.accountById(request);
		if (account == null) {
			return StandInServer.fail(138001);
		}
		String firmId = account.getString("firm_id");
		JSONObject card = server.find("banks", "id", request.optString("c_firm_bankcard_id"));
		BigDecimal amount;
		try {
			amount = new BigDecimal(request.optString("cash_money"));
		} catch (NumberFormatException e) {
			return StandInServer.fail(138000);
		}
		if (card == null || !firmId.equals(card.optString("firm_id"))
				|| amount.compareTo(new BigDecimal(100)) < 0 || amount.compareTo(balance(firmId)) > 0) {
			return StandInServer.fail(138000);
		}
		if (cashoutsToday(firmId) > 0) {
			return StandInServer.fail(160001);
		}
		long now = System.currentTimeMillis();
		String id = server.nextId("cashouts", "id");
		server.state.getJSONArray("cashouts").put(new JSONObject().put("id", id)
				.put("firm_id", firmId)
				.put("s_user_id", String.valueOf(account.getInt("user_id")))
				.put("cash_money", StandInServer.money(amount))
				.put("c_firm_bankcard_id", card.getString("id"))
				// The card as it was when the money was sent to it.
				.put("bank_card", card.getString("bank_card"))
				.put("bank_name", card.optString("bank_name"))
				.put("real_name", card.optString("real_name"))
				.put("bank_account", card.optString("bank_account"))
				.put("cashout_status", "0")
				.put("create_time", String.valueOf(now))
				.put("estimated_time", day(now + TRANSFER_DAYS * 24L * 3600 * 1000))
				.put("transfer_time", "")
				.put("role_type", request.optString("role_type")));
		return StandInServer.ok().put("id", id);
	}

	public JSONObject cashmoneylist(JSONObject request) throws JSONException {
		String firmId = firmOf(request);
		if (firmId == null) {
			return StandInServer.fail(138001);
		}
		JSONArray list = new JSONArray();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		for (JSONObject cashout : cashouts(firmId)) {
			list.put(new JSONObject().put("cash_money", cashout.getString("cash_money"))
					.put("cashout_status", cashout.optString("cashout_status"))
					.put("real_name", cashout.optString("real_name"))
					.put("bank_card", cashout.optString("bank_card"))
					.put("estimated_time", cashout.optString("estimated_time"))
					.put("type_name", cashout.optString("bank_name"))
					.put("bank_account", cashout.optString("bank_account"))
					.put("create_time", format.format(new Date(cashout.optLong("create_time")))));
		}
		return StandInServer.ok().put("cashoutList", list);
	}

	public JSONObject queryHelpInfo(JSONObject request) throws JSONException {
		JSONArray list = new JSONArray();
		for (JSONObject help : server.list("helpInfo")) {
			if (help.optString("query_type").equals(request.optString("query_type"))) {
				list.put(new JSONObject().put("title", help.optString("title")).put("content", help.optString("content")));
			}
		}
		return StandInServer.ok().put("helpInfo", list);
	}

	// ---------------------------------------------------------------- bank cards

	public JSONObject firmbank(JSONObject request) throws JSONException {
		String firmId = firmOf(request);
		if (firmId == null) {
			return StandInServer.fail(138001);
		}
		JSONArray list = new JSONArray();
		for (JSONObject card : cards(firmId)) {
			list.put(new JSONObject().put("id", card.getString("id"))
					.put("bank_name", card.optString("bank_name"))
					.put("bank_card", card.getString("bank_card"))
					.put("type_code", card.optString("type_code"))
					.put("bank_account", card.optString("bank_account"))
					.put("real_name", card.optString("real_name"))
					.put("s_user_id", card.optString("s_user_id"))
					.put("create_time", card.optString("create_time"))
					.put("is_default", card.optString("is_default")));
		}
		return StandInServer.ok().put("firmbankcardList", list);
	}

	/** The URL-encoded bank name of a type_code of the bank type list (p_type_code 17), or null. */
	private String bankName(String typeCode) throws JSONException {
		for (JSONObject type : server.list("typeInfo")) {
			if ("17".equals(type.optString("p_type_code"))) {
				JSONArray banks = type.getJSONArray("type_list");
				for (int i = 0; i < banks.length(); i++) {
					if (typeCode.equals(banks.getJSONObject(i).optString("type_code"))) {
						return banks.getJSONObject(i).optString("type_name");
					}
				}
			}
		}
		return null;
	}

	public JSONObject addfirmbank(JSONObject request) throws JSONException {
		JSONObject account = server.accountById(request);
		if (account == null) {
			return StandInServer.fail(138001);
		}
		String firmId = account.getString("firm_id");
		String number = request.optString("bank_card");
		String bankName = bankName(request.optString("type_code"));
		if (!number.matches("\\d{16}|\\d{19}") || bankName == null || request.optString("real_name").isEmpty()
				|| request.optString("bank_account").isEmpty()) {
			return StandInServer.fail(138000);
		}
		List<JSONObject> cards = cards(firmId);
		for (JSONObject card : cards) {
			if (number.equals(card.optString("bank_card"))) {
				return StandInServer.fail(160001);
			}
		}
		// Ids are not reused: cash-outs name the cards they went to, deleted ones too.
		String id = String.valueOf(Math.max(Long.parseLong(server.nextId("banks", "id")),
				Long.parseLong(server.nextId("cashouts", "c_firm_bankcard_id"))));
		server.state.getJSONArray("banks").put(new JSONObject().put("id", id)
				.put("firm_id", firmId)
				.put("s_user_id", String.valueOf(account.getInt("user_id")))
				.put("type_code", request.getString("type_code"))
				.put("bank_name", bankName)
				.put("bank_card", number)
				.put("bank_account", request.getString("bank_account"))
				.put("real_name", request.getString("real_name"))
				.put("is_default", cards.isEmpty() ? "1" : "0")
				.put("create_time", String.valueOf(System.currentTimeMillis())));
		return StandInServer.ok().put("id", id).put("bank_card", number).put("bank_name", bankName);
	}

	public JSONObject deletefirmbank(JSONObject request) throws JSONException {
		String firmId = firmOf(request);
		if (firmId == null) {
			return StandInServer.fail(138001);
		}
		JSONObject card = server.find("banks", "id", request.optString("id"));
		if (card == null || !firmId.equals(card.optString("firm_id"))) {
			return StandInServer.fail(138000);
		}
		server.remove("banks", "id", card.getString("id"));
		List<JSONObject> rest = cards(firmId);
		if ("1".equals(card.optString("is_default")) && !rest.isEmpty()) {
			rest.get(0).put("is_default", "1");
		}
		return StandInServer.ok();
	}

	// ---------------------------------------------------------------- income

	public JSONObject queryFirmCountList(JSONObject request) throws JSONException {
		String firmId = firmOf(request);
		if (firmId == null) {
			return StandInServer.fail(138001);
		}
		if (!firmId.equals(request.optString("firmid"))) {
			return StandInServer.fail(138000);
		}
		// Income is newest first, so months and days come out newest first too.
		Map<String, Map<String, List<JSONObject>>> months = new LinkedHashMap<>();
		for (JSONObject order : server.income(firmId)) {
			String day = StandInServer.completed(order).toString();
			months.computeIfAbsent(day.substring(0, 7), m -> new LinkedHashMap<>())
					.computeIfAbsent(day, d -> new ArrayList<>()).add(order);
		}
		JSONArray list = new JSONArray();
		for (Map.Entry<String, Map<String, List<JSONObject>>> month : months.entrySet()) {
			BigDecimal total = BigDecimal.ZERO;
			JSONArray days = new JSONArray();
			for (Map.Entry<String, List<JSONObject>> day : month.getValue().entrySet()) {
				BigDecimal sum = BigDecimal.ZERO;
				for (JSONObject order : day.getValue()) {
					sum = sum.add(new BigDecimal(order.getString("moneys")));
				}
				total = total.add(sum);
				days.put(new JSONObject().put("day", day.getKey()).put("create_time", day.getKey())
						.put("money", StandInServer.money(sum)).put("count", String.valueOf(day.getValue().size())));
			}
			list.put(new JSONObject().put("month", String.valueOf(Integer.parseInt(month.getKey().substring(5))))
					.put("total", StandInServer.money(total)).put("daylist", days));
		}
		return StandInServer.ok().put("firmcoutList", list);
	}

	public JSONObject queryFirmDayList(JSONObject request) throws JSONException {
		String firmId = firmOf(request);
		if (firmId == null) {
			return StandInServer.fail(138001);
		}
		if (!firmId.equals(request.optString("firmid"))) {
			return StandInServer.fail(138000);
		}
		List<JSONObject> items = new ArrayList<>();
		for (JSONObject order : server.income(firmId)) {
			if (StandInServer.completed(order).toString().equals(request.optString("time"))) {
				items.add(new JSONObject().put("order_water", order.getString("order_water"))
						.put("money", order.getString("moneys")).put("create_time", order.getString("end_time")));
			}
		}
		return server.page(items, "create_time", request, "daylist", StandInServer.ok());
	}
}
