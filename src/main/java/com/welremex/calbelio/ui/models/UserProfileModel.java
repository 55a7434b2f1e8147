/*
 * Holds a user's profile as the app shows and edits it, built either from a full profile response
 * or from a deep link. The profile constructor replaces nulls with defaults. patchProfile later
 * overwrites only the fields the response supplies. update applies deep-link patient data and
 * skips values it cannot use. A deep-link request context is stored together with the time it was
 * set, and getRequestContextStr drops both once they are more than two hours old.
 */
package com.welremex.calbelio.ui.models;

import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.DeepLinkDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfileDto;

import kotlin.jvm.internal.Intrinsics;

import model.enums.Gender;
import model.enums.Size2;

import util.DateFormatter;

import java.io.Serializable;
import java.util.Date;

/**
 * Local holder of the user's profile.
 * It is built from UserProfileDto or from DeepLinkDto.
 **/
public final class UserProfileModel implements Serializable {
	public static final int $stable = 8;
	private Size2 beltSize;
	private Date birthDate;
	private Long deepLinkTime;
	private String firstName;
	private Gender gender;
	private Boolean hasNewEcgInfo;
	private boolean isArchived;
	private Date lastEcgDateTime;
	private String lastName;
	private String mrn;
	private String orderNumber;
	private Boolean pacemaker;
	private String profileId;
	private String reference;
	private String requestContext;
	/**
	 * -1 stands for a count the server did not send; both constructors start from it.
	 */
	private int unviewedEcgsCount;
	private String userId;

	/**
	 * Null strings become empty. Gender maps only the exact values "Male" and "Female", and
	 * anything else gives None. A missing pacemaker or archive flag becomes false, while mrn,
	 * orderNumber and hasNewEcgInfo stay null when absent.
	 */
	public UserProfileModel(final UserProfileDto dto) {
		Gender objGender = Gender.None;
		Intrinsics.checkNotNullParameter(dto, "dto");
		profileId = "";
				userId = "";
				firstName = "";
				lastName = "";
				gender = objGender;
				beltSize = Size2.None;
				reference = "";
				unviewedEcgsCount = -1;

				String profileId = dto.getProfileId();
				this.profileId = profileId == null ? "" : profileId;
				String userId = dto.getUserId();
				this.userId = userId == null ? "" : userId;
				String firstName = dto.getFirstName();
				this.firstName = firstName == null ? "" : firstName;
				String lastName = dto.getLastName();
				this.lastName = lastName == null ? "" : lastName;
				String gender = dto.getGender();
				if(Intrinsics.areEqual(gender, "Male")) {
					objGender = Gender.Male;
				} else if(Intrinsics.areEqual(gender, "Female")) {
					objGender = Gender.Female;
				}
				this.gender = objGender;
				// The belt label is passed to fromLabel whether or not it is null.
				beltSize = Size2.SizeParser.fromLabel(dto.getBeltSize());
				String reference = dto.getReference();
				this.reference = reference == null ? "" : reference;
				Boolean pacemaker = dto.getPacemaker();
				this.pacemaker = pacemaker == null ? Boolean.valueOf(false) : pacemaker;
				Date date = null;
				String birthDate = dto.getBirthDate();
				if(birthDate != null) {
					// Both profile dates use DateFormatter format code 1, unlike the code 3 used
					// for the deep-link birth date.
					date = DateFormatter.parseDate((String)birthDate, 1);
				}
				this.birthDate = date;
				mrn = dto.getMrn();
				Number unviewedEcgsCount = dto.getUnviewedEcgsCount();
				this.unviewedEcgsCount = unviewedEcgsCount != null ? unviewedEcgsCount.intValue() : -1;
				hasNewEcgInfo =  dto.getHasNewEcgInfo();
				date = null;
				String lastEcgDateTime = dto.getLastEcgDateTime();
				if(lastEcgDateTime != null) {
					date = DateFormatter.parseDate((String)lastEcgDateTime, 1);
				}
				this.lastEcgDateTime = date;
				// A non-null request context is stamped with the current time here. A null one
				// leaves both deepLinkTime and requestContext null.
				this.setDeepLinkTimeEvent(dto.getRequestContext());
				this.orderNumber = dto.getOrderNumber();
				Boolean archive = dto.isArchived();
				if(archive != null) {
					this.isArchived = archive;
				} else {
					this.isArchived = false;
				}
	}

	/**
	 * Only fields present in the response overwrite the current values, so a patch can never clear
	 * a field back to null. For example, a response carrying just firstName "Ann" changes the
	 * first name and nothing else.
	 */
	public final void patchProfile(final UserProfileDto dto) {
		String beltSize;
		Number lastEcgDateTime;
		String reference;
		Intrinsics.checkNotNullParameter(dto, "dto");
		String str5, str6, str7, str8 ;
		String str9 = dto.getProfileId();
		if(str9 != null) {
			setProfileId(str9);
		}
		str5 = dto.getUserId();
		if(str5 != null) {
			setUserId(str5);
		}
		str6 = dto.getFirstName();
		if(str6!= null) {
			setFirstName(str6);
		}
		str7 = dto.getLastName();
		if(str7 != null) {
			setLastName(str7);
		}

		str8 = dto.getGender();
		if(str8 != null) {
			// Unlike update, any non-null gender other than "Male" or "Female" resets the gender
			// to None.
			setGender(Intrinsics.areEqual(str8, "Male") ? Gender.Male
					: Intrinsics.areEqual(str8, "Female") ? Gender.Female : Gender.None);
		}

		beltSize = dto.getBeltSize();
		if(beltSize!= null) {
			setBeltSize(Size2.SizeParser.fromLabel(beltSize));
		}

		reference = dto.getReference();
		if(reference != null) {
			setReference(reference);
		}
		if(dto.getPacemaker() != null) {
			setPacemaker(dto.getPacemaker());
		}
		beltSize = dto.getBirthDate();
		if(beltSize != null) {
			setBirthDate(DateFormatter.parseDate(beltSize, 1));
		}
		reference = dto.getMrn();
		if(reference != null) {
			setMrn(reference);
		}
		lastEcgDateTime = (Number)dto.getUnviewedEcgsCount();
		if(lastEcgDateTime != null) {
			setUnviewedEcgsCount(lastEcgDateTime.intValue());

		}
		beltSize = dto.getLastEcgDateTime();
		if(dto.getLastEcgDateTime() != null) {
			setLastEcgDateTime(DateFormatter.parseDate(beltSize, 1));
		}
		// A non-null context restarts the two-hour window, even when it equals the stored one.
		if(dto.getRequestContext() != null) {
			setDeepLinkTimeEvent(dto.getRequestContext());
		}
		if(dto.getOrderNumber() != null) {
			setOrderNumber(dto.getOrderNumber());
		}
		if(dto.isArchived() != null) {
			setArchived(dto.isArchived());
		}
		if(dto.getHasNewEcgInfo() != null) {
			setHasNewEcgInfo(dto.getHasNewEcgInfo());
		}
	}

	/**
	 * Prints only the ids, names, gender and belt size; dates and the other fields are left out.
	 */
	public String toString() {
		return new StringBuilder("userId - ").append(userId).append(", profileId - ").append(profileId).append(", firstName - ").append(firstName).append(", lastName - ").append(lastName).append(", gender - ").append(gender).append(", beltSize - ").append(beltSize).toString();
	}

	/**
	 * Names and the pacemaker flag are applied only when present. The birth date is applied only
	 * when it parses with format code 3. Gender and belt size are applied only when they map to
	 * something other than None, so a blank or unknown value keeps the current one.
	 */
	public final void update(final DeepLinkDto deepLinkDto) {
		Gender objGender = Gender.None;
		Size2 objSize2 = null;
		Intrinsics.checkNotNullParameter(deepLinkDto, "deepLinkDto");
		String str =  deepLinkDto.getPatientFirstName();
		if(str != null) {
			setFirstName(str);
		}
		str =  deepLinkDto.getPatientLastName();
		if(str != null) {
			setLastName(str);
		}

	    // The request context is applied unconditionally, so a null value clears the stored
	    // context and its timestamp.
	    setDeepLinkTimeEvent(deepLinkDto.getRequestcontext());
		Boolean hasPacemaker = deepLinkDto.getPatientHasPacemaker();
		if(hasPacemaker != null) {
			setPacemaker(hasPacemaker);
		}
		str =  deepLinkDto.getPatientBirthDate();
		if(str != null) {
			Date date = DateFormatter.parseDate(str, 3);
			if(date != null) {
				setBirthDate(date);
			}
		}
		str =  deepLinkDto.getPatientGender();
		// Deep links use the one-letter codes "M" and "F". Any other value, including null, keeps
		// the current gender.
		if(Intrinsics.areEqual(str, "M")) {
			objGender = Gender.Male;
		} else if(Intrinsics.areEqual(str, "F")) {
			objGender = Gender.Female;
		} else {
			objGender = Gender.None;
		}
		if(objGender != Gender.None) {
			gender = objGender;
		}
		objSize2 = Size2.SizeParser.fromLabel(deepLinkDto.getPatientBeltSize());
		if(objSize2!= Size2.None) {
			beltSize = objSize2;
		}
		String str7 =  deepLinkDto.getRequestcontext();
	    setDeepLinkTimeEvent(str7);
	}

	/**
	 * Starts from the same defaults as the profile constructor, then lets update fill in what the
	 * link carries. profileId, userId and reference stay empty. mrn, orderNumber, lastEcgDateTime
	 * and hasNewEcgInfo stay null, and isArchived stays false.
	 */
	public UserProfileModel(final DeepLinkDto deepLinkDto) {
		Intrinsics.checkNotNullParameter(deepLinkDto, "deepLinkDto");
		profileId =(String) "";
				userId =(String) "";
				firstName = (String)"";
				lastName = (String)"";
				gender = Gender.None;
				beltSize = Size2.None;
				reference = (String)"";
				unviewedEcgsCount = -1;
		this.update(deepLinkDto);
	}

	public final Size2 getBeltSize() {
		return beltSize;
	}

	public final Date getBirthDate() {
		return birthDate;
	}

	public final Long getDeepLinkTime() {
		return deepLinkTime;
	}

	public final String getFirstName() {
		return firstName;
	}

	/**
	 * Joins the names with one space, so an empty last name leaves a trailing space, as in "Ann ".
	 */
	public final String getFullName() {
		return firstName + ' ' + lastName;
	}

	public final Gender getGender() {
		return gender;
	}

	public final Boolean getHasNewEcgInfo() {
		return hasNewEcgInfo;
	}

	public final Date getLastEcgDateTime() {
		return lastEcgDateTime;
	}

	public final String getLastName() {
		return lastName;
	}

	public final String getMrn() {
		return mrn;
	}

	public final String getOrderNumber() {
		return orderNumber;
	}

	public final Boolean getPacemaker() {
		return pacemaker;
	}

	public final String getProfileId() {
		return profileId;
	}

	public final String getReference() {
		return reference;
	}

	// The deep link request context expires two hours after it was set.
	public final String getRequestContextStr() {
		Long deepLinkTime = this.deepLinkTime;
		if(deepLinkTime == null) {
			return null;
		}
		long time = deepLinkTime;
		// For example, with a context stamped at 1,000,000 ms, a read at 8,200,000 still returns
		// the context. A read at 8,200,001 clears both fields and returns null, so this getter
		// changes state.
		if(DateFormatter.now() - time > 7200000L) {
			this.setDeepLinkTime(null);
			return this.requestContext = null;
		}
		return this.requestContext;
	}

	public final int getUnviewedEcgsCount() {
		return unviewedEcgsCount;
	}

	public final String getUserId() {
		return userId;
	}

	public final boolean isArchived() {
		return isArchived;
	}

	/**
	 * True whenever no last ECG date is stored, which is always the case right after building from
	 * a deep link.
	 */
	public final boolean isItFirstProfileEcg() {
		return lastEcgDateTime == null;
	}

	public final void setArchived(final boolean isArchived) {
		this.isArchived = isArchived;
	}

	public final void setBeltSize(final Size2 beltSize) {
		Intrinsics.checkNotNullParameter(beltSize, "<set-?>");
		this.beltSize = beltSize;
	}

	public final void setBirthDate(final Date birthDate) {
		this.birthDate = birthDate;
	}

	/**
	 * Sets the timestamp alone without touching requestContext; setDeepLinkTimeEvent is what keeps
	 * the two in step.
	 */
	public final void setDeepLinkTime(final Long deepLinkTime) {
		this.deepLinkTime = deepLinkTime;
	}

	/**
	 * Stores the context with the current time, or clears both when the context is null.
	 */
	public final void setDeepLinkTimeEvent(final String requestContext) {
		Long long1;
		if(requestContext == null) {
			long1 = null;
		} else {
			long1 =  Long.valueOf(DateFormatter.now());
		}
		this.deepLinkTime = long1;
		this.requestContext = (String)requestContext;
	}

	public final void setFirstName(final String firstName) {
		Intrinsics.checkNotNullParameter(firstName, "<set-?>");
		this.firstName = firstName;
	}

	public final void setGender(final Gender gender) {
		Intrinsics.checkNotNullParameter(gender, "<set-?>");
		this.gender = gender;
	}

	public final void setHasNewEcgInfo(final Boolean hasNewEcgInfo) {
		this.hasNewEcgInfo = hasNewEcgInfo;
	}

	public final void setLastEcgDateTime(final Date lastEcgDateTime) {
		this.lastEcgDateTime = lastEcgDateTime;
	}

	public final void setLastName(final String lastName) {
		Intrinsics.checkNotNullParameter(lastName, "<set-?>");
		this.lastName = lastName;
	}

	public final void setMrn(final String mrn) {
		this.mrn = mrn;
	}

	public final void setOrderNumber(final String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public final void setPacemaker(final Boolean pacemaker) {
		this.pacemaker = pacemaker;
	}

	public final void setProfileId(final String profileId) {
		Intrinsics.checkNotNullParameter(profileId, "<set-?>");
		this.profileId = profileId;
	}

	public final void setReference(final String reference) {
		Intrinsics.checkNotNullParameter(reference, "<set-?>");
		this.reference = reference;
	}

	public final void setUnviewedEcgsCount(final int unviewedEcgsCount) {
		this.unviewedEcgsCount = unviewedEcgsCount;
	}

	public final void setUserId(final String userId) {
		Intrinsics.checkNotNullParameter(userId, "<set-?>");
		this.userId = userId;
	}
}
