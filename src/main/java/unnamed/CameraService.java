package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Inject;

/** A model over the repository and the cache, as the other models; {@link CameraServiceFactory} makes it. */
public class CameraService extends BasePresenter<BaseModel2, BaseModel> {
    @Inject
    public CameraService(BaseModel2 repository, BaseModel cache, Gson gson, Application application) {
        super(repository, cache);
    }
}
