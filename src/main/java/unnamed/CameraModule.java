package unnamed;

import javax.inject.Provider;

public final class CameraModule implements MapProvider<CarContract.Model> {
  private final CameraConfigModule module;

  private final Provider<DriverRemoteModel> provider;

  public CameraModule(CameraConfigModule module, Provider<DriverRemoteModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CarContract.Model get() {
    // A null result from provideCarModel fails here. Each get() fetches a fresh DriverRemoteModel.
    return Preconditions.checkNotNull(
        module.provideCarModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapProvider<CarContract.Model> create(
      CameraConfigModule module, Provider<DriverRemoteModel> provider) {
    return new CameraModule(module, provider);
  }

  /**
   * Skips the null check that get() applies, so it can return null.
   */
  public static CarContract.Model proxyProvideCarModel(
      CameraConfigModule instance, DriverRemoteModel dataModel) {
    return instance.provideCarModel(dataModel);
  }
}
