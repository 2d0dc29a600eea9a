/*
 * Part of the stub server (see StubServer): the shop's and the pharmacy's endpoints.
 */
package stubserver;

class ShopApi {

    static void register(StubServer s) {
    }
}
