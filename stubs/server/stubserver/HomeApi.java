/* Part of the stand-in backend (see StubServer). The main screen's endpoints: product types, products, notices, banner, search, version. */
package stubserver;

final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer s) {
    }
}
