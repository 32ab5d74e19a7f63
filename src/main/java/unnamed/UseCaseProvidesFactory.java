/*
 * Dagger factory that builds RiskRegContract.Model by calling VehicleUnitModule.provideModel with
 * a VehicleModel. get obtains a VehicleModel from the injected Provider on each call and passes
 * the result through Preconditions.checkNotNull. The static provideUseCase takes the VehicleModel
 * directly and returns the module's value unchecked.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseProvidesFactory implements Factory<RiskRegContract.Model> {
  private final VehicleUnitModule module;

  private final Provider<VehicleModel> vehicleModelProvider;

  public UseCaseProvidesFactory(VehicleUnitModule module, Provider<VehicleModel> vehicleModelProvider) {
    this.module = module;
    this.vehicleModelProvider = vehicleModelProvider;
  }

  @Override
  public RiskRegContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(vehicleModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RiskRegContract.Model> create(
      VehicleUnitModule module, Provider<VehicleModel> vehicleModelProvider) {
    return new UseCaseProvidesFactory(module, vehicleModelProvider);
  }

  public static RiskRegContract.Model provideUseCase(VehicleUnitModule module, VehicleModel model) {
    return module.provideModel(model);
  }
}
