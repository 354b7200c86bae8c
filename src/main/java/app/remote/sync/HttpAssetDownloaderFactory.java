package app.remote.sync;

import android.content.Context;

/**
 * Builds a new HttpAssetDownloader on each get(); nothing is cached.
 */
public final class HttpAssetDownloaderFactory implements m.a.a {
  public final m.a.a<Context> contextProvider;

  public HttpAssetDownloaderFactory(m.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new HttpAssetDownloader(
        contextProvider.get());
  }
}
