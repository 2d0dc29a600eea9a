/*
 * Part of the stub server (see StubServer): the endpoints of videos, news, professions, services and games.
 */
package stubserver;

class MediaApi {

    static void register(StubServer s) {
    }
}
