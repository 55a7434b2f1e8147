package ixranix

/**
 * Build flags of the guidance instructions. This is a release build: the skip option follows the
 * profile (not shown on a profile's first ECG).
 */
object ProfileFlags {
    const val showAlways: Boolean = false
}
