// Part of the stand-in server (see StandInServer): the API methods of store information and staff.
package server;

class StoreApi {
	private final StandInServer server;

	StoreApi(StandInServer server) {
		this.server = server;
	}
}
