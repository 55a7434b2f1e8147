/*
 * Keeps seven independent boolean flags, one for each control named in the fields. Every flag
 * starts false and changes only through its own setter. Nothing here stores the flags anywhere, so
 * they last only as long as the instance, and there is no call that resets them together.
 */
package com.welremex.calbelio.ui.models;

public final class TooltipVisibilityHelper {
	public static final int $stable = 8;
	/**
	 * Each flag is independent: setting one never changes another.
	 */
	private boolean isAddBtnExplained;
	private boolean isProfileEditIconExplained;
	private boolean isProfileSaveForCreateIconExplained;
	private boolean isProfileSaveForEditIconExplained;
	private boolean isSendIconExplained;
	private boolean isSettingsEditIconExplained;
	private boolean isSettingsSaveIconExplained;

	/**
	 * Prints six of the seven flags and ends with a trailing comma. The edit-save flag appears
	 * under the label isProfileSaveIconExplained, and the create-save flag is not printed.
	 */
	public String toString() {
		return new StringBuilder("isProfileSaveIconExplained - ").append(isProfileSaveForEditIconExplained).append(", isProfileEditIconExplained - ").append(isProfileEditIconExplained).append(", isSettingsSaveIconExplained - ").append(isSettingsSaveIconExplained).append(", isSettingsEditIconExplained - ").append(isSettingsEditIconExplained).append(", isSendIconExplained - ").append(isSendIconExplained).append(", isAddBtnExplained - ").append(isAddBtnExplained).append(',').toString();
	}

	public final boolean isAddBtnExplained() {
		return isAddBtnExplained;
	}

	public final boolean isProfileEditIconExplained() {
		return isProfileEditIconExplained;
	}

	public final boolean isProfileSaveForCreateIconExplained() {
		return isProfileSaveForCreateIconExplained;
	}

	public final boolean isProfileSaveForEditIconExplained() {
		return isProfileSaveForEditIconExplained;
	}

	public final boolean isSendIconExplained() {
		return isSendIconExplained;
	}

	public final boolean isSettingsEditIconExplained() {
		return isSettingsEditIconExplained;
	}

	public final boolean isSettingsSaveIconExplained() {
		return isSettingsSaveIconExplained;
	}

	public final void setAddBtnExplained(final boolean isAddBtnExplained) {
		this.isAddBtnExplained = isAddBtnExplained;
	}

	public final void setProfileEditIconExplained(final boolean isProfileEditIconExplained) {
		this.isProfileEditIconExplained = isProfileEditIconExplained;
	}

	/**
	 * The create-save and edit-save flags are kept separately, so marking one leaves the other
	 * unchanged.
	 */
	public final void setProfileSaveForCreateIconExplained(final boolean isProfileSaveForCreateIconExplained) {
		this.isProfileSaveForCreateIconExplained = isProfileSaveForCreateIconExplained;
	}

	public final void setProfileSaveForEditIconExplained(final boolean isProfileSaveForEditIconExplained) {
		this.isProfileSaveForEditIconExplained = isProfileSaveForEditIconExplained;
	}

	public final void setSendIconExplained(final boolean isSendIconExplained) {
		this.isSendIconExplained = isSendIconExplained;
	}

	public final void setSettingsEditIconExplained(final boolean isSettingsEditIconExplained) {
		this.isSettingsEditIconExplained = isSettingsEditIconExplained;
	}

	public final void setSettingsSaveIconExplained(final boolean isSettingsSaveIconExplained) {
		this.isSettingsSaveIconExplained = isSettingsSaveIconExplained;
	}
}
