/*
 * Builds a new AirportApiClient on each get call, calling get on each field in constructor order:
 * context, api key, request body, then prefix.
 */
package app.calendar.repository.remote;

import android.content.Context;

import com.velrobex.yunocalendar.revamp.data.remote.model.ApiPrefix;
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiRequestBody;

import m.a.a;

public final class AirportApiClientFactory implements a {
  public final a<Context> contextProvider;

  public final a<ApiKey> apiKeyProvider;

  public final a<ApiRequestBody> requestBodyProvider;

  public final a<ApiPrefix> prefixProvider;

  public AirportApiClientFactory(
      a<Context> contextProvider,
      a<ApiKey> apiKeyProvider,
      a<ApiRequestBody> requestBodyProvider,
      a<ApiPrefix> prefixProvider) {
    this.contextProvider = contextProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.requestBodyProvider = requestBodyProvider;
    this.prefixProvider = prefixProvider;
  }

  @Override
  public Object get() {
    return new AirportApiClient(
        contextProvider.get(),
        apiKeyProvider.get(),
        requestBodyProvider.get(),
        prefixProvider.get());
  }
}
