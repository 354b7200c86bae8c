/*
 * Provider that builds a new CalendarDataSourceImpl on every get(), taking the Context and Gson
 * from the injected providers at call time rather than at construction.
 */
package calendar.data.source;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class CalendarDataSourceFactory implements Provider {
	public final Provider<Context> contextProvider;
	public final Provider<Gson> gsonProvider;

	public CalendarDataSourceFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
		this.contextProvider = contextProvider;
		this.gsonProvider = gsonProvider;
	}

	@Override
	public Object get() {
		return new CalendarDataSourceImpl(contextProvider.get(), gsonProvider.get());
	}
}
