/*
 * Part of the stub server (see StubServer): the ads endpoints.
 */
package stubserver;

class AdsApi {

    static void register(StubServer s) {
    }
}
