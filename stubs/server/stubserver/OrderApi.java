/* Part of the stand-in backend (see StubServer). The product, order, long-contract and pickup-bill endpoints. */
package stubserver;

final class OrderApi {
    private OrderApi() {
    }

    static void register(StubServer s) {
    }
}
