/*
 * Declares an empty final class with no fields or methods.
 */
package com.welremex.calbelio.ui.models;

public final class EmptyModelMarker {
}
