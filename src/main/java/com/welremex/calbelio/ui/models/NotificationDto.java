/*
 * Carries the fields of an ECG push notification. It can be built from explicit values or from a
 * Firebase RemoteMessage's data map. Title, body, ecgId and profileId are non-null and are checked
 * in the constructor and in the setters, while isEcgReadable may be null. When built from a
 * message, a missing key becomes "" and the readable flag is parsed from text.
 */
package com.welremex.calbelio.ui.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import com.google.firebase.messaging.RemoteMessage;

public final class NotificationDto implements Serializable {
    public static final int $stable = 8;

    private String body;

    private String ecgId;
    private Boolean isEcgReadable;

    private String profileId;

    private String title;

    public final String getBody() {
        return this.body;
    }

    public final String getEcgId() {
        return this.ecgId;
    }

    public final String getProfileId() {
        return this.profileId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Boolean isEcgReadable() {
        return this.isEcgReadable;
    }

    /**
     * Throws on a null title, body, ecgId or profileId; isEcgReadable may be null.
     */
    public NotificationDto(String title, String body, String ecgId, String profileId, Boolean isEcgReadable) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(ecgId, "ecgId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        this.title = title;
        this.body = body;
        this.ecgId = ecgId;
        this.profileId = profileId;
        this.isEcgReadable = isEcgReadable;
    }

    public final void setBody(String body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }

    public final void setEcgId(String ecgId) {
        Intrinsics.checkNotNullParameter(ecgId, "<set-?>");
        this.ecgId = ecgId;
    }

    public final void setEcgReadable(Boolean isEcgReadable) {
        this.isEcgReadable = isEcgReadable;
    }

    public final void setProfileId(String profileId) {
        Intrinsics.checkNotNullParameter(profileId, "<set-?>");
        this.profileId = profileId;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    // Default-arguments constructor: bit 4 of mask means isEcgReadable was left out.
    public NotificationDto(String title, String body, String ecgId, String profileId, Boolean isEcgReadable, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(title, body, ecgId, profileId, (mask & 16) != 0 ? null : isEcgReadable);
    }

    /**
     * Each missing data key gives "" rather than null, so the non-null fields hold even for an
     * empty message.
     */
    public NotificationDto(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        this.title = "";
        this.body = "";
        this.ecgId = "";
        this.profileId = "";
        String dataTitle = remoteMessage.getData().get("title");
        this.title = dataTitle == null ? "" : dataTitle;
        String dataBody = remoteMessage.getData().get("body");
        this.body = dataBody == null ? "" : dataBody;
        String dataEcgId = remoteMessage.getData().get("ecgId");
        this.ecgId = dataEcgId == null ? "" : dataEcgId;
        String dataProfileId = remoteMessage.getData().get("profileId");
        this.profileId = dataProfileId != null ? dataProfileId : "";
        this.isEcgReadable = parseIsEcgReadable(remoteMessage.getData().get("isEcgReadable"));
    }

    /**
     * The match is exact and case-sensitive: "True" gives true, "False" gives false, and anything
     * else (such as "true") or a missing key gives null.
     */
    private final Boolean parseIsEcgReadable(String str) {
        if (str == null) {
            return null;
        }
        if (Intrinsics.areEqual(str, "False")) {
            return false;
        }
        return Intrinsics.areEqual(str, "True") ? true : null;
    }

    @Override
    public String toString() {
        // Only ecgId and profileId appear; the title and body are left out of the text.
        return "push notification data = ecgId - " + ((Object) this.ecgId) + ", profileId - " + ((Object) this.profileId);
    }
}
