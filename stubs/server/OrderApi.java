// Part of the stand-in server (see StandInServer): the API methods of orders and sales statistics.
package server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Orders are made by the customer side (seeded); the firm delivers them (delivery_status "0" → "1")
 * and completes them when the customer's QR code is scanned ("1" → "2", end_time = now). Sales
 * statistics count the completed orders (StandInServer.income) by their completion day, in the
 * JVM's default time zone.
 */
class OrderApi {
	private final StandInServer server;

	OrderApi(StandInServer server) {
		this.server = server;
	}

	/** An order as the list shows it (OrderInfoList): its fields, with its dishes as dishInfoList {name, copy}. */
	private static JSONObject listItem(JSONObject order) throws JSONException {
		JSONObject item = new JSONObject(order.toString());
		JSONArray dishes = (JSONArray) item.remove("dishes");
		JSONArray dishInfoList = new JSONArray();
		for (int i = 0; dishes != null && i < dishes.length(); i++) {
			JSONObject dish = dishes.getJSONObject(i);
			dishInfoList.put(new JSONObject().put("name", dish.optString("name")).put("copy", dish.optString("copy")));
		}
		return item.put("dishInfoList", dishInfoList);
	}

	/** The firm's orders in one delivery status, newest first, paged (§1.7). */
	public JSONObject firmOrderList(JSONObject request) throws JSONException {
		String firmId = request.optString("firmid");
		String status = request.optString("delivery_status");
		List<JSONObject> items = new ArrayList<>();
		for (JSONObject order : server.list("orders")) {
			if (order.optString("c_firm_id").equals(firmId) && order.optString("delivery_status").equals(status)) {
				items.add(listItem(order));
			}
		}
		items.sort((a, b) -> Long.compare(b.optLong("create_time"), a.optLong("create_time")));
		return server.page(items, "create_time", request, "orderInfoList", StandInServer.ok().put("logistics_is", 0));
	}

	/** Delivers the '#'-joined orders (all of the user's firm, all still "0"; else nothing changes). */
	public JSONObject firmOrderDelivery(JSONObject request) throws JSONException {
		JSONObject account = server.accountById(request);
		if (account == null) {
			return StandInServer.fail(138001);
		}
		List<JSONObject> orders = new ArrayList<>();
		for (String water : request.optString("order_water").split("#")) {
			JSONObject order = server.find("orders", "order_water", water);
			if (order == null || !order.optString("c_firm_id").equals(account.optString("firm_id"))
					|| !"0".equals(order.optString("delivery_status"))) {
				return StandInServer.fail(170014);
			}
			orders.add(order);
		}
		for (JSONObject order : orders) {
			order.put("delivery_status", "1").put("courier_id", String.valueOf(account.getInt("user_id")))
					.put("express_name", account.optString("name")).put("express_mobile", account.optString("mobile"));
		}
		return StandInServer.ok();
	}

	/** One order's goods (OrderdishBean): its line items with the dishes' pictures, count and total. */
	public JSONObject orderDish(JSONObject request) throws JSONException {
		JSONObject order = server.find("orders", "order_water", request.optString("order_water"));
		if (order == null) {
			return StandInServer.fail(138000);
		}
		JSONArray items = new JSONArray();
		int number = 0;
		JSONArray dishes = order.getJSONArray("dishes");
		for (int i = 0; i < dishes.length(); i++) {
			JSONObject line = dishes.getJSONObject(i);
			JSONObject dish = server.find("dishes", "c_dish_id", line.optString("c_dish_info_id"));
			number += Integer.parseInt(line.optString("copy", "0"));
			items.put(new JSONObject().put("c_dish_info_id", line.optString("c_dish_info_id"))
					.put("name", line.optString("name")).put("copy", line.optString("copy"))
					.put("money", line.optString("money"))
					.put("photo_max_path", dish == null ? "" : server.pictureUrls(dish.optString("photo_max_path"), "firm"))
					.put("photo_min_path", dish == null ? "" : server.pictureUrls(dish.optString("photo_min_path"), "firm_head")));
		}
		return StandInServer.ok().put("order_water", order.optString("order_water"))
				.put("number", String.valueOf(number)).put("moneys", order.optString("moneys"))
				.put("delivery_status", order.optString("delivery_status"))
				.put("firmid", order.optString("c_firm_id")).put("c_courier_id", order.optString("courier_id"))
				.put("express_name", order.optString("express_name"))
				.put("express_mobile", order.optString("express_mobile"))
				.put("name", order.optString("user_name")).put("cReviewInfoList", items);
	}

	/** Completes the scanned order: it must be this firm's and this customer's, and out for delivery ("1"). */
	public JSONObject completeorder(JSONObject request) throws JSONException {
		JSONObject order = server.find("orders", "order_water", request.optString("order_water"));
		if (order == null || !order.optString("c_firm_id").equals(request.optString("firmid"))
				|| !order.optString("s_user_id").equals(request.optString("s_user_id"))) {
			return StandInServer.fail(138000);
		}
		if (!"1".equals(order.optString("delivery_status"))) {
			return StandInServer.fail(170014);
		}
		order.put("delivery_status", "2").put("end_time", String.valueOf(System.currentTimeMillis()));
		return StandInServer.ok();
	}

	/** This month's sales per day (every day of the month, today marked) and their total. */
	public JSONObject reportSaleByDay(JSONObject request) throws JSONException {
		LocalDate today = LocalDate.now();
		BigDecimal[] days = new BigDecimal[today.lengthOfMonth()];
		Arrays.fill(days, BigDecimal.ZERO);
		BigDecimal total = BigDecimal.ZERO;
		for (JSONObject order : server.income(request.optString("firm_id"))) {
			LocalDate day = StandInServer.completed(order);
			if (day.getYear() == today.getYear() && day.getMonth() == today.getMonth()) {
				BigDecimal money = new BigDecimal(order.optString("moneys", "0"));
				days[day.getDayOfMonth() - 1] = days[day.getDayOfMonth() - 1].add(money);
				total = total.add(money);
			}
		}
		JSONArray report = new JSONArray();
		for (int i = 0; i < days.length; i++) {
			report.put(new JSONObject().put("day_num", String.valueOf(i + 1)).put("sale_num", StandInServer.money(days[i]))
					.put("is_curr_day", i + 1 == today.getDayOfMonth() ? "1" : "0"));
		}
		return StandInServer.ok().put("sale_amount", StandInServer.money(total))
				.put("curr_month", String.valueOf(today.getMonthValue()))
				.put("curr_month_nums", String.valueOf(days.length)).put("saleReportOfDay", report);
	}

	/** The sales per month of the year asked for (yeah_num) and their total. */
	public JSONObject reportSaleByMonth(JSONObject request) throws JSONException {
		int year = request.getInt("yeah_num");
		BigDecimal[] months = new BigDecimal[12];
		Arrays.fill(months, BigDecimal.ZERO);
		BigDecimal total = BigDecimal.ZERO;
		for (JSONObject order : server.income(request.optString("firm_id"))) {
			LocalDate day = StandInServer.completed(order);
			if (day.getYear() == year) {
				BigDecimal money = new BigDecimal(order.optString("moneys", "0"));
				months[day.getMonthValue() - 1] = months[day.getMonthValue() - 1].add(money);
				total = total.add(money);
			}
		}
		JSONArray report = new JSONArray();
		for (int i = 0; i < months.length; i++) {
			report.put(new JSONObject().put("month_num", String.valueOf(i + 1)).put("sale_num", StandInServer.money(months[i])));
		}
		return StandInServer.ok().put("sale_amount", StandInServer.money(total)).put("curr_year", String.valueOf(year))
				.put("saleReportOfMonth", report);
	}
}
