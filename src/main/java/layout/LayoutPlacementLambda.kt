/*
 * Placement callback that walks the measured placeables in order and hands each one to a placement
 * helper. It passes the measurable at the same index, the layout direction, the shared x and y
 * offsets and the placement state.
 */
package layout

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Lambda placing each measured child together with its measurable.
 */
class LayoutPlacementLambda(
    private val placeables: Array<Placeable?>,
    private val parentData: List<Measurable>,
    private val measureScope: MeasureScope,
    private val xOffset: Ref.IntRef,
    private val yOffset: Ref.IntRef,
    private val placementState: p0.a_2
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        var index = 0
        for (placeable in placeables) {
            // The index is captured before incrementing so it keeps matching parentData, which
            // needs at least as many entries as placeables.
            val i = index
            index = i + 1
            // Each slot is cast to non-null, so a null placeable throws; the offsets are read from
            // their holders at placement time.
            x.g_2.a(
                scope,
                placeable as Placeable,
                parentData[i],
                measureScope.layoutDirection,
                xOffset.element,
                yOffset.element,
                placementState
            )
        }
    }
}
