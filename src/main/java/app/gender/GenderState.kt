package app.gender

/**
 * The step that follows "place the device".
 */
sealed class GenderState {
    /** The belt size must be chosen or confirmed first. */
    object NavigateToIdentifyChestSize : GenderState()

    /** The belt size is known: on to the electrode positions. */
    object NavigateToPositionElectrode : GenderState()
}
