// Part of the stand-in server (see StandInServer): the API methods of goods, pictures and reviews.
package server;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Goods ("dishes") are kept in the state list "dishes" with bare picture names; every answer gives
 * them as addresses (StandInServer.pictureUrls: big pictures under firm/, small ones under
 * firm_head/). Categories ("kinds") and store reviews ("comments") are seeded.
 */
class GoodsApi {
	private final StandInServer server;

	GoodsApi(StandInServer server) {
		this.server = server;
	}

	/** The firm's dish with this id, or null. */
	private JSONObject dish(String firmId, String dishId) throws JSONException {
		JSONObject dish = server.find("dishes", "c_dish_id", dishId);
		return dish != null && dish.optString("c_firm_id").equals(firmId) ? dish : null;
	}

	/** A stored dish as the app reads it: picture names as addresses. */
	private JSONObject shown(JSONObject dish) throws JSONException {
		return new JSONObject(dish.toString())
				.put("photo_max_path", server.pictureUrls(dish.optString("photo_max_path"), "firm"))
				.put("photo_min_path", server.pictureUrls(dish.optString("photo_min_path"), "firm_head"));
	}

	/** Picture names as stored: the last path segment of each '#'-joined entry. */
	private static String names(String paths) {
		StringBuilder names = new StringBuilder();
		for (String path : paths.split("#")) {
			if (!path.isEmpty()) {
				names.append(names.length() == 0 ? "" : "#").append(path.substring(path.lastIndexOf('/') + 1));
			}
		}
		return names.toString();
	}

	private static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}

	/** Writes the fields the add and edit screens send; an empty description keeps the old one. */
	private static void write(JSONObject dish, JSONObject request) throws JSONException {
		dish.put("name", request.optString("name"))
				.put("money", request.optString("money"))
				.put("copy", request.optString("copy"))
				.put("special", request.optString("special", "0"))
				.put("photo_max_path", names(request.optString("photo_max_path")))
				.put("photo_min_path", names(request.optString("photo_min_path")));
		if (!request.optString("desc").isEmpty()) {
			dish.put("dish_desc", encode(request.getString("desc")));
		}
	}

	private static boolean incomplete(JSONObject request, String... keys) {
		for (String key : keys) {
			if (request.optString(key).isEmpty()) {
				return true;
			}
		}
		return false;
	}

	/** Categories of the business type (kindInfo) and the firm's goods of category kind_type (dishInfoList). */
	public JSONObject dishInfo(JSONObject request) throws JSONException {
		JSONArray kinds = new JSONArray();
		for (JSONObject kind : server.list("kinds")) {
			if (kind.optString("business_type").equals(request.optString("business_type"))) {
				kinds.put(new JSONObject().put("kind_code", kind.getString("kind_code"))
						.put("kind_name", kind.optString("kind_name")));
			}
		}
		JSONArray dishes = new JSONArray();
		for (JSONObject dish : server.list("dishes")) {
			if (dish.optString("c_firm_id").equals(request.optString("firmid"))
					&& dish.optString("kind_code").equals(request.optString("kind_type"))) {
				dishes.put(shown(dish));
			}
		}
		return StandInServer.ok().put("check_code", "").put("kindInfo", kinds).put("dishInfoList", dishes);
	}

	public JSONObject addDish(JSONObject request) throws JSONException {
		if (incomplete(request, "firmid", "name", "money", "kind_code", "photo_max_path")) {
			return StandInServer.fail(138000);
		}
		JSONObject dish = new JSONObject().put("c_dish_id", server.nextId("dishes", "c_dish_id"))
				.put("c_firm_id", request.getString("firmid")).put("kind_code", request.getString("kind_code"))
				.put("dish_desc", "").put("days", request.optString("days"))
				.put("business_type", request.optString("business_type"));
		write(dish, request);
		server.state.getJSONArray("dishes").put(dish);
		return StandInServer.ok().put("c_dish_id", dish.getString("c_dish_id"));
	}

	public JSONObject upateDish(JSONObject request) throws JSONException {
		JSONObject dish = dish(request.optString("firmid"), request.optString("dishid"));
		if (dish == null || incomplete(request, "name", "money", "photo_max_path")) {
			return StandInServer.fail(138000);
		}
		write(dish, request);
		return StandInServer.ok();
	}

	public JSONObject delDish(JSONObject request) throws JSONException {
		if (dish(request.optString("firmid"), request.optString("dishid")) == null) {
			return StandInServer.fail(138000);
		}
		server.remove("dishes", "c_dish_id", request.getString("dishid"));
		return StandInServer.ok();
	}

	// ---------------------------------------------------------------- the older goods screen (id, type_code)

	public JSONObject adddishInfofirm(JSONObject request) throws JSONException {
		if (incomplete(request, "firmid", "type_code", "name", "money", "photo_max_path")) {
			return StandInServer.fail(138000);
		}
		JSONObject dish = new JSONObject().put("c_dish_id", server.nextId("dishes", "c_dish_id"))
				.put("c_firm_id", request.getString("firmid")).put("kind_code", request.getString("type_code"))
				.put("dish_desc", "").put("days", "").put("business_type", request.optString("p_type_code"));
		write(dish, request);
		server.state.getJSONArray("dishes").put(dish);
		JSONObject shown = shown(dish);
		return StandInServer.ok().put("id", dish.getString("c_dish_id"))
				.put("photo_max_path", shown.getString("photo_max_path"))
				.put("photo_min_path", shown.getString("photo_min_path"));
	}

	public JSONObject upatedishInfofirm(JSONObject request) throws JSONException {
		JSONObject dish = dish(request.optString("firmid"), request.optString("id"));
		if (dish == null || incomplete(request, "name", "money", "photo_max_path")) {
			return StandInServer.fail(138000);
		}
		write(dish, request);
		JSONObject shown = shown(dish);
		return StandInServer.ok().put("photo_max_path", shown.getString("photo_max_path"))
				.put("photo_min_path", shown.getString("photo_min_path"));
	}

	/** Deletes (the name reads "date"): only id is sent, so the firm is the user's. */
	public JSONObject datedishInfofirm(JSONObject request) throws JSONException {
		JSONObject account = server.accountById(request);
		if (account == null || dish(account.optString("firm_id"), request.optString("id")) == null) {
			return StandInServer.fail(138000);
		}
		server.remove("dishes", "c_dish_id", request.getString("id"));
		return StandInServer.ok();
	}

	// ---------------------------------------------------------------- reviews

	/** The reviews that pass the filter, newest first, as one page. */
	private JSONObject reviews(JSONObject request, String firmId, String dishId) throws JSONException {
		List<JSONObject> reviews = new ArrayList<>();
		for (JSONObject review : server.list("comments")) {
			if (review.optString("c_firm_id").equals(firmId)
					&& (dishId == null || review.optString("c_dish_info_id").equals(dishId))) {
				reviews.add(review);
			}
		}
		reviews.sort((a, b) -> Long.compare(b.optLong("create_time"), a.optLong("create_time")));
		return server.page(reviews, "create_time", request, "cReviewInfoList", StandInServer.ok());
	}

	/** The store's reviews (paged). */
	public JSONObject queryCommentList(JSONObject request) throws JSONException {
		return reviews(request, request.optString("firmid"), null);
	}

	/** One goods item's reviews (paged). */
	public JSONObject reviewInfoList(JSONObject request) throws JSONException {
		if (request.optString("dishid").isEmpty()) {
			return StandInServer.fail(138000);
		}
		return reviews(request, request.optString("firmid"), request.getString("dishid"));
	}
}
