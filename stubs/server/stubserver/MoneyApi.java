/* Part of the stand-in backend (see StubServer). The money endpoints: asset accounts, recharge, withdraw, transfer, wallets, pay orders. */
package stubserver;

final class MoneyApi {
    private MoneyApi() {
    }

    static void register(StubServer s) {
    }
}
