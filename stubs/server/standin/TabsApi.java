/*
 * The stand-in server's endpoints for Tabs (see StandInServer).
 */
package standin;

final class TabsApi {
    private TabsApi() {
    }

    static void register(StandInServer server) {
    }
}
