/* Part of the stand-in backend (see StubServer). The bank-card, vehicle and settings endpoints. */
package stubserver;

final class CardCarSettingApi {
    private CardCarSettingApi() {
    }

    static void register(StubServer s) {
    }
}
