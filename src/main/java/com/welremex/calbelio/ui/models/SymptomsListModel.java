/*
 * Converts a symptoms response into a list of id and name pairs, keeping the response order.
 */
package com.welremex.calbelio.ui.models;

import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.SymptomsListDto;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class SymptomsListModel {
	public static final int $stable = 8;
	private final ArrayList<SymptomModel> list;

	public SymptomsListModel(final SymptomsListDto dto) {
		Intrinsics.checkNotNullParameter(dto, "dto");
		Iterable response = dto.getResponse();
		Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(response, 10));
		// A null element fails SymptomModel's non-null check, which aborts the whole conversion.
		for(SymptomsListDto.Response response1 : (Iterable<SymptomsListDto.Response>)response) {
			destination.add(new SymptomModel(response1));
		}
		// The cast holds because the destination was created as an ArrayList. getList hands out
		// this same list, so changes made by callers reach this model.
		list = (ArrayList)destination;
	}

	public final ArrayList<SymptomModel> getList() {
		return list;
	}

	public static final class SymptomModel {
		public static final int $stable = 0;
		private final String symptomName;
		private final String symptomsId;

		public SymptomModel(final SymptomsListDto.Response response) {
			Intrinsics.checkNotNullParameter(response, "response");
			symptomsId = response.getSymptomsId();
			symptomName = response.getSymptomName();
		}

		public final String getSymptomName() {
			return symptomName;
		}

		public final String getSymptomsId() {
			return symptomsId;
		}

		/**
		 * Shows only the id, as "id - 42". A null id prints as "id - null".
		 */
		public String toString() {
			return Intrinsics.stringPlus("id - ", symptomsId);
		}
	}

}
