/*
 * Part of the stub server (see StubServer): the endpoints of joining new members, member search and special products.
 */
package stubserver;

class JoinApi {

    static void register(StubServer s) {
    }
}
