/*
 * Part of the stub server (see StubServer): the dashboards' and the public hub's endpoints: special notice, blood requests, about us.
 */
package stubserver;

class HomeApi {

    static void register(StubServer s) {
    }
}
