package app.guidance

/**
 * Flags of the ECG guidance wizard that last for the app session (ElectrodeInfoFormatter.guidanceState).
 */
class GuidanceSession {
    /**
     * The user opened the full instructions from the get-ready step; the position-electrode
     * guidance is then not offered again after the chest size.
     */
    var fullInstructionViewed = false

    /**
     * The wizard runs as part of the first setup; then a first ECG of a profile goes through the
     * chest size, and after it the position-electrode guidance when allowed.
     */
    var isSetupFlow = false
}
