/*
 * Builds a list of ECG rows from one of two server responses and keeps it sorted by date, newest
 * first. Each constructor maps every entry through the matching ProfileMinimizedEcgModel
 * constructor and then sorts once. The result is fixed at construction and handed out as is.
 */
package com.welremex.calbelio.ui.models;

import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgHeaderDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.ProfileMiniSyveRenDto;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Holder of the user's Ecgs list, sorted by ECG date, newest first.
 * It takes its data either from ProfileMiniSyveRenDto or from EcgHeaderDto.
 **/
public final class ProfileSyveRenModel implements Serializable {
	public static final int $stable = 8;
	private final List<ProfileMinimizedEcgModel> profileSyveRenSortedModel;

	public ProfileSyveRenModel(final EcgHeaderDto dto) {
		Intrinsics.checkNotNullParameter(dto, "dto");
		profileSyveRenSortedModel = sortAndMapToModel(dto);
	}

	public ProfileSyveRenModel(final ProfileMiniSyveRenDto dto) {
		Intrinsics.checkNotNullParameter(dto, "dto");
		profileSyveRenSortedModel = sortAndMapToModel(dto);
	}

	/**
	 * Entries are mapped in response order, so a null entry fails in the row constructor's
	 * non-null check. The list is presized to the response size, or to 10 when the response is not
	 * a Collection.
	 */
	private List<ProfileMinimizedEcgModel> sortAndMapToModel(final EcgHeaderDto dto) {
		Iterable response = dto.getResponse();
		List rawList = new ArrayList(CollectionsKt.collectionSizeOrDefault(response, 10));
		for(EcgHeaderDto.GetEcgHeaderDto getEcgHeaderDto : (Iterable<EcgHeaderDto.GetEcgHeaderDto>)response)
			rawList.add(new ProfileMinimizedEcgModel(getEcgHeaderDto));
		// The comparator reads the second row's time first, which reverses the order. For rows
		// dated 1000 and 2000 ms, compare gives compareValues(2000, 1000) = 1, so the 2000 row
		// comes first. compareValues ranks null below any value, so undated rows end up last.
		// sortedWith returns a new list and keeps equal dates in their incoming order.
		return CollectionsKt.sortedWith(rawList, new Comparator() {
			public final int compare(Object obj, Object obj1) {
				Date ecgDateTime = ((ProfileMinimizedEcgModel)obj1).getEcgDateTime();
				Long long1;
				if(ecgDateTime == null)
					long1 = null;
				else
					long1 = Long.valueOf(ecgDateTime.getTime());
				Date ecgDateTime1 = ((ProfileMinimizedEcgModel)obj).getEcgDateTime();
				Long long2;
				if(ecgDateTime1 == null)
					long2 = null;
				else
					long2 = Long.valueOf(ecgDateTime1.getTime());
				return ComparisonsKt.compareValues(long1, long2);
			}
		});
	}

	/**
	 * A null response or a null ECG list yields an empty list instead of failing. A null entry
	 * still becomes a row, with an empty id and no date, and so sorts last.
	 */
	private List<ProfileMinimizedEcgModel> sortAndMapToModel(final ProfileMiniSyveRenDto dto) {
		ProfileMiniSyveRenDto.Ecgs objResponse = dto.getResponse();
		List rawList = null;
		if(objResponse != null) {
			Iterable ecgs = objResponse.getEcgs();
			if(ecgs != null) {
				Iterable response = ecgs;
				Collection mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(response, 10));
				for(Object item : response) {
					ProfileMiniSyveRenDto.Response it = (ProfileMiniSyveRenDto.Response)item;
					Object model = new ProfileMinimizedEcgModel(it);
					mapped.add(model);
				}
				rawList = (List)mapped;
			}
		}
		if(rawList == null)
			rawList = new ArrayList();
		// Uses the same newest-first ordering as the header version, with undated rows last.
		return CollectionsKt.sortedWith(rawList, new Comparator() {
			@Override
			public final int compare(final Object obj, final Object obj1) {
				Date objDate2 = ((ProfileMinimizedEcgModel)obj1).getEcgDateTime();
				Long long1;
				if(objDate2 == null)
					long1 = null;
				else
					long1 = objDate2.getTime();
				Date objDate1 = ((ProfileMinimizedEcgModel)obj).getEcgDateTime();
				Long long2;
				if(objDate1 == null)
					long2 = null;
				else
					long2 = objDate1.getTime();
				return ComparisonsKt.compareValues(long1, long2);
			}
		});
	}


	public final List<ProfileMinimizedEcgModel> getProfileSyveRenSortedModel() {
		return profileSyveRenSortedModel;
	}

}
