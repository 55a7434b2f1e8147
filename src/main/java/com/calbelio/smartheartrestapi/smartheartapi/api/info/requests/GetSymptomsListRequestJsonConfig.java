/*
 * Holds one flag and, when run as the builder block of Json(...), copies it onto the builder's
 * ignoreUnknownKeys setting.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.info.requests;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

// Configures the Json instance used to decode the response body.
public final class GetSymptomsListRequestJsonConfig extends Lambda implements Function1 {
  /**
   * Each constructor call in this code passes true.
   */
  public final boolean ignoreUnknownKeys;

  public GetSymptomsListRequestJsonConfig(boolean ignoreUnknownKeys) {
    super(1);
    this.ignoreUnknownKeys = ignoreUnknownKeys;
  }

  @Override
  public Object invoke(Object o) {
    // The untyped Function1 entry point casts its argument to JsonBuilder and returns Unit, as a
    // Kotlin lambda must.
    invoke((JsonBuilder) o);
    return Unit.INSTANCE;
  }

  public final void invoke(JsonBuilder $this$Json) {
    Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
    $this$Json.setIgnoreUnknownKeys(this.ignoreUnknownKeys);
  }
}
