/*
 * Configuration lambda for a kotlinx Json instance. It receives the JsonBuilder and enables
 * ignoreUnknownKeys, so decoding skips JSON fields the target class does not declare instead of
 * failing.
 */
package app.network2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsonConfig extends Lambda implements Function1 {
    public JsonConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder builder = (JsonBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
