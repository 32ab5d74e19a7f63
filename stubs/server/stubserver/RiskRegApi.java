/* Part of the stand-in backend (see StubServer). The hazardous-goods transport registration (WHP*) endpoints. */
package stubserver;

final class RiskRegApi {
    private RiskRegApi() {
    }

    static void register(StubServer s) {
    }
}
