/*
 * Part of the stub server (see StubServer): the account endpoints: OTP, forgotten password.
 */
package stubserver;

class AccountApi {

    static void register(StubServer s) {
    }
}
