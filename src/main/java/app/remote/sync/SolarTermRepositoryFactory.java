/*
 * Creates a new SolarTermRepository on every get call from the context returned by
 * contextProvider.
 */
package app.remote.sync;

import android.content.Context;

import javax.inject.Provider;

public final class SolarTermRepositoryFactory implements Provider {
  public final Provider<Context> contextProvider;

  public SolarTermRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new SolarTermRepository(
        contextProvider.get());
  }
}
