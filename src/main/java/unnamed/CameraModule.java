/*
 * Supplies the ComMemberContract model and view by delegating to AddComMemberModule. As a
 * provider, get builds the model from the DriverRemoteModel provider and rejects null, while the
 * @Provides methods pass the module's results straight through with no null check.
 */
package unnamed;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;

@Module
public final class CameraModule implements MapProvider<ComMemberContract.Model> {
  private final AddComMemberModule module;

  private final Provider<DriverRemoteModel> provider;

  public CameraModule(AddComMemberModule module, Provider<DriverRemoteModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ComMemberContract.Model get() {
    // Calls provider.get on every request and throws NullPointerException with this message if the
    // module returns null.
    return Preconditions.checkNotNull(
        module.provideCarModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapProvider<ComMemberContract.Model> create(
      AddComMemberModule module, Provider<DriverRemoteModel> provider) {
    return new CameraModule(module, provider);
  }

  /**
   * Static form that skips the null check and uses the given instance instead of a stored module.
   */
  public static ComMemberContract.Model proxyProvideCarModel(
      AddComMemberModule instance, DriverRemoteModel dataModel) {
    return instance.provideCarModel(dataModel);
  }

  /** The form's model, as the component asks for it. */
  @Provides
  public ComMemberContract.Model provideApi(DriverRemoteModel model) {
    return module.provideCarModel(model);
  }

  @Provides
  public ComMemberContract.View2 provideView() {
    return module.provideView();
  }
}
