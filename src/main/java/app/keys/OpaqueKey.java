/*
 * Immutable wrapper around one string key, used as a value object: equals compares the keys of two
 * OpaqueKey instances and hashCode is the key string's own hash.
 */
package app.keys;

import app.serialization.Joiner;

import gd.Intrinsics;

public final class OpaqueKey {
    public final String key;

    @Override
    public final String toString() {
        return Joiner.appendAndBuild(android.support.v4.media.a_2.e("OpaqueKey(key="), key, ')');
    }

    public OpaqueKey(String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpaqueKey)) {
            return false;
        }
        OpaqueKey otherKey = (OpaqueKey) other;
        return Intrinsics.a(key, otherKey.key);
    }

    @Override
    public final int hashCode() {
        // A null key makes hashCode throw NullPointerException, since the string's hashCode is
        // called directly.
        String stringKey = key;
        return stringKey.hashCode();
    }
}
