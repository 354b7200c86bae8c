/*
 * Creates a new HttpAssetDownloader on every get call, passing the context obtained from
 * contextProvider.
 */
package app.remote.sync;

import android.content.Context;

import javax.inject.Provider;

public final class HttpAssetDownloaderFactory implements Provider {
  public final Provider<Context> contextProvider;

  public HttpAssetDownloaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new HttpAssetDownloader(
        contextProvider.get());
  }
}
