// Part of the stand-in server (see StandInServer): the API methods of orders and sales statistics.
package server;

class OrderApi {
	private final StandInServer server;

	OrderApi(StandInServer server) {
		this.server = server;
	}
}
