/*
 * Part of the stub server (see StubServer): the member reports' endpoints.
 */
package stubserver;

class ReportApi {

    static void register(StubServer s) {
    }
}
