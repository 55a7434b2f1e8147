package app.guidance.beltsize

/**
 * Where the chest-size step goes after the belt size was saved.
 */
sealed class SizeUiState {
    /** Straight to the electrodes check. */
    object Electrode : SizeUiState()

    /** First the position-electrode guidance. */
    object PositionElectrode : SizeUiState()
}
