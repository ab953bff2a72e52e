/*
 * The stand-in server's endpoints for Home (see StandInServer).
 */
package standin;

final class HomeApi {
    private HomeApi() {
    }

    static void register(StandInServer server) {
    }
}
