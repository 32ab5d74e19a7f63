/* Part of the stand-in backend (see StubServer). The account endpoints: captcha, SMS codes, register, login, password reset, QR web login. */
package stubserver;

final class AccountApi {
    private AccountApi() {
    }

    static void register(StubServer s) {
    }
}
