/*
 * Wraps a list of profile DTOs by converting each one, in order, into a UserProfileModel once at
 * construction and exposing the resulting list.
 */
package com.welremex.calbelio.ui.models;

import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfileDto;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class UserProfilesModel {
    private final List<UserProfileModel> profilesModelList;

    public UserProfilesModel(List<UserProfileDto> dto) {
        // Kotlin's collectionSizeOrDefault returns the list's own size here, so the backing array
        // is sized to hold every converted profile without growing.
        ArrayList<UserProfileModel> newList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dto, 10));
        for (UserProfileDto it : dto) {
            newList.add(new UserProfileModel(it));
        }
        this.profilesModelList = newList;
    }

    public final List<UserProfileModel> getProfilesModelList() {
        return this.profilesModelList;
    }
}
