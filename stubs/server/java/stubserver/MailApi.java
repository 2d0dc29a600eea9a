/*
 * Part of the stub server (see StubServer): the help line's, mails', profile's and notices' endpoints.
 */
package stubserver;

class MailApi {

    static void register(StubServer s) {
    }
}
