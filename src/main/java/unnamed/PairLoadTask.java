/*
 * Loads a file through FileLoader on a background thread, then hands the resulting Integer and
 * byte array pair to the callback on the main thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Pair;

public class PairLoadTask extends AsyncTask<Void, Void, Pair<Integer, byte[]>>{

    private String path;
    private CircleConfig.Callback callback;

    public PairLoadTask(CircleConfig.Callback callback, String path) {
        this.path = path ;
        this.callback = callback;
    }

    @Override
    public Pair<Integer, byte[]> doInBackground(Void... voids) {
        return FileLoader.getInstance().load(path);
    }

    @Override
    public void onPostExecute(Pair<Integer, byte[]> result) {
        callback.onResult(result);
    }
}
