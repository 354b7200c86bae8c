/*
 * Provider that builds a fresh AppPrefsImpl on every get(), taking the Context and Gson from the
 * injected providers at that call, not at construction.
 */
package app.prefs;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class AppPrefsFactory implements Provider {
	public final Provider<Context> contextProvider;
	public final Provider<Gson> gsonProvider;

	public AppPrefsFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
		this.contextProvider = contextProvider;
		this.gsonProvider = gsonProvider;
	}

	@Override
	public Object get() {
		return new AppPrefsImpl(contextProvider.get(), gsonProvider.get());
	}
}
