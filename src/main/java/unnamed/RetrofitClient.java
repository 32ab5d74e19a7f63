package unnamed;

/** Another name of RetrofitClient2: getInstance().getRetrofit(baseUrl). */
public class RetrofitClient {
    public static RetrofitClient2 getInstance() {
        return RetrofitClient2.getInstance();
    }
}
