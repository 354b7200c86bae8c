package app.remote.sync;

import android.content.Context;

/**
 * Builds a new SolarTermRepository on each get(); nothing is cached.
 */
public final class SolarTermRepositoryFactory implements m.a.a {
  public final m.a.a<Context> contextProvider;

  public SolarTermRepositoryFactory(m.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new SolarTermRepository(
        contextProvider.get());
  }
}
