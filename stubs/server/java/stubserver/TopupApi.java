/*
 * Part of the stub server (see StubServer): the mobile recharge, package and mobile banking endpoints.
 */
package stubserver;

class TopupApi {

    static void register(StubServer s) {
    }
}
