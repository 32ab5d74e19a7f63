/* Part of the stand-in backend (see StubServer). The auction (tender) endpoints. */
package stubserver;

final class AuctionApi {
    private AuctionApi() {
    }

    static void register(StubServer s) {
    }
}
