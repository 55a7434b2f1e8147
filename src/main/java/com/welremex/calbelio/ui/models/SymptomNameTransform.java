/*
 * Function object passed to joinToString when ExtendedEcgDataModel joins symptom names.
 */
package com.welremex.calbelio.ui.models;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Maps a symptom to its display name when joining the symptom list.
final class SymptomNameTransform extends Lambda<CharSequence> implements Function1<ExtendedEcgDataModel.SymptomModel, CharSequence> {
    /**
     * A single shared instance, since it holds no state.
     */
    public static final SymptomNameTransform INSTANCE = new SymptomNameTransform();

    @Override
    public final CharSequence invoke(ExtendedEcgDataModel.SymptomModel symptomModel) {
        Intrinsics.checkNotNullParameter(symptomModel, "it");
        String symptomName = symptomModel.getSymptomName();
        // A null name gives "", so it still adds an empty slot to the joined text, for example "A,
        // , B".
        return symptomName == null ? "" : symptomName;
    }

    public SymptomNameTransform() {
        // Passes arity 1 to Lambda to match the single argument of invoke.
        super(1);
    }
}
