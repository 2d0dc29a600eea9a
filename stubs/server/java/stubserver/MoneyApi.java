/*
 * Part of the stub server (see StubServer): the money endpoints: withdraw, transfers, payment settings, withdraw accept, C-wallet.
 */
package stubserver;

class MoneyApi {

    static void register(StubServer s) {
    }
}
