/*
 * Dagger module that supplies a Results.State fixed at construction and provides a RawResult as a
 * Results.Result, both activity-scoped.
 */
package unnamed;

import dagger.Module;

import dagger.Provides;

@Module
public class StateWrapper {

  private Results.State state;

  public StateWrapper(Results.State state) {
    this.state = state;
  }

  @ActivityScope
  @Provides
  public Results.State getState() {
    return state;
  }

  @ActivityScope
  @Provides
  public Results.Result toResult(RawResult rawResult) {
    return rawResult;
  }

}
