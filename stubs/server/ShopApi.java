// Part of the stand-in server (see StandInServer): the API methods of shop registration, home page sales and system notices.
package server;

class ShopApi {
	private final StandInServer server;

	ShopApi(StandInServer server) {
		this.server = server;
	}
}
