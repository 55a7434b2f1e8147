/*
 * Stateless utility reached only through INSTANCE, since the constructor is private.
 */
package com.welremex.calbelio.ui.models;

import android.content.Context;
import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

/**
 * Sets the default locale to the given language and returns a context
 * configured with that locale.
 **/
public final class RuntimeLocaleChanger {
	public static final int $stable = 0;
	public static final RuntimeLocaleChanger INSTANCE = new RuntimeLocaleChanger();

	public final Context wrapContext(final Context context, final String language) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(language, "language");
		Locale locale = new Locale(language);
		// This changes the JVM-wide default, so every later Locale.getDefault() call in the
		// process sees it, not only the returned context.
		Locale.setDefault(locale);
		// An empty Configuration carries only the locale, so the new context differs from the base
		// one just in language. The passed context itself is left unchanged.
		final Configuration config = new Configuration();
		config.setLocale(locale);
		Context context1 = context.createConfigurationContext(config);
		Intrinsics.checkNotNullExpressionValue(context1, "context.createConfigurationContext(newConfig)");
		return context1;
	}

	private RuntimeLocaleChanger() {
	}

}
