package unnamed;

/** The id the app gave its signed-in user, kept in the tracker's storage; null until then. */
public class UserStore {
    private static UserStore instance;

    public static UserStore getInstance() {
        if (instance == null) {
            instance = new UserStore();
        }
        return instance;
    }

    public String getUserId() {
        Object userId = Storage.getInstance(Session.getInstance().getContext()).get("uid", DataType.Kind.String_type);
        return userId == null ? null : userId.toString();
    }
}
