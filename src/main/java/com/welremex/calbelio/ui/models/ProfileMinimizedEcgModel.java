/*
 * Turns one ECG entry from either of two server responses into a mutable, serializable row holding
 * an id, a parsed date and three status flags. The header constructor requires a non-null entry
 * and leaves all three flags false. The other constructor accepts null and fills absent values
 * with an empty id, a null date and false flags. getEcgDateToUi turns the stored date back into
 * display text.
 */
package com.welremex.calbelio.ui.models;

import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgHeaderDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.ProfileMiniSyveRenDto;

import kotlin.jvm.internal.Intrinsics;

import util.DateFormatter;

import java.io.Serializable;
import java.util.Date;

/**
 * One ECG row for the list screens. Either source DTO fills it, and its date decides the row's
 * place in ProfileSyveRenModel.
 */
public final class ProfileMinimizedEcgModel implements Serializable {
	public static final int $stable = 8;
	private String ecgId;
	private Date ecgDateTime;
	private boolean unviewedInPortal;
	private boolean hasFindings;
	private boolean hasNewInfo;

	/**
	 * Rejects a null entry. The id is copied as given and the date is parsed with DateFormatter
	 * format code 2, while the three flags are never set here and so stay false.
	 */
	public ProfileMinimizedEcgModel(final EcgHeaderDto.GetEcgHeaderDto dto) {
		Intrinsics.checkNotNullParameter(dto, "dto");
		ecgId =  "";
		ecgId = dto.getEcgId();
		String str=dto.getEcgDateTime();
		ecgDateTime = DateFormatter.parseDate(str, 2);

	}


	/**
	 * A null response, or a null id or date inside it, falls back to an empty id and a null date
	 * rather than throwing.
	 */
	public ProfileMinimizedEcgModel(final ProfileMiniSyveRenDto.Response response) {
		String dtoStr = "";
		ecgId = "";
		if(response != null) {
			String responseEcgId = response.getEcgId();
			if(responseEcgId != null)
				dtoStr = responseEcgId;
		}
		ecgId = dtoStr;
		Date newEcgDate = null;
		if(response != null) {
			String dtoStr2 = response.getEcgDateTime();
			if(dtoStr2 != null)
				newEcgDate = DateFormatter.parseDate(dtoStr2, 2);
		}
		ecgDateTime = newEcgDate;
		unviewedInPortal = response == null  ? false : response.getUnviewedInPortal();
		hasFindings = response == null  ? false : response.getHasFindings();
		hasNewInfo = response == null  ? false : response.getHasNewInfo();
	}




	public final Date getEcgDateTime() {
		return ecgDateTime;
	}

	/**
	 * Returns an empty string, never null, when no date is stored or when the formatter yields
	 * null.
	 */
	public final String getEcgDateToUi() {
		String ecgDate = "";
		if(ecgDateTime != null) {
			String str = DateFormatter.formatDate(ecgDateTime);
			if(str != null)
				ecgDate = str;
		}
		return ecgDate;
	}

	public final String getEcgId() {
		return ecgId;
	}

	public final boolean getHasFindings() {
		return hasFindings;
	}

	public final boolean getHasNewInfo() {
		return hasNewInfo;
	}

	public final boolean getUnviewedInPortal() {
		return unviewedInPortal;
	}

	public final void setEcgDateTime(final Date ecgDateTime) {
		this.ecgDateTime = ecgDateTime;
	}

	public final void setEcgId(final String ecgId) {
		Intrinsics.checkNotNullParameter(ecgId, "<set-?>");
		this.ecgId = ecgId;
	}

	public final void setHasFindings(final boolean hasFindings) {
		this.hasFindings = hasFindings;
	}

	public final void setHasNewInfo(final boolean hasNewInfo) {
		this.hasNewInfo = hasNewInfo;
	}

	public final void setUnviewedInPortal(final boolean unviewedInPortal) {
		this.unviewedInPortal = unviewedInPortal;
	}
}
