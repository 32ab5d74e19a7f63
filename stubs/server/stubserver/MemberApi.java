/* Part of the stand-in backend (see StubServer). The company and channel-member endpoints, with qualifications. */
package stubserver;

final class MemberApi {
    private MemberApi() {
    }

    static void register(StubServer s) {
    }
}
