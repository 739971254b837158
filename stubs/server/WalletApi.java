// Part of the stand-in server (see StandInServer): the API methods of wallet, cash-out, bank cards and income.
package server;

class WalletApi {
	private final StandInServer server;

	WalletApi(StandInServer server) {
		this.server = server;
	}
}
