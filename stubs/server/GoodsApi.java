// Part of the stand-in server (see StandInServer): the API methods of goods, pictures and reviews.
package server;

class GoodsApi {
	private final StandInServer server;

	GoodsApi(StandInServer server) {
		this.server = server;
	}
}
