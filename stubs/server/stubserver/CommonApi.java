/* Part of the stand-in backend (see StubServer). Endpoints many screens share: system settings, select lists, file upload and download, server time. */
package stubserver;

final class CommonApi {
    private CommonApi() {
    }

    static void register(StubServer s) {
    }
}
