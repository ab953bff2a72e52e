/*
 * The stand-in server's endpoints for Media (see StandInServer).
 */
package standin;

final class MediaApi {
    private MediaApi() {
    }

    static void register(StandInServer server) {
    }
}
