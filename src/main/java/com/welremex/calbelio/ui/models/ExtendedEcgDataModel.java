/*
 * Converts an ECG API response into display models: the outer constructor takes an EcgDataDto,
 * keeps its error, wraps each ECG entry in an EcgDataModel and wraps the lead data in a
 * LeadsModel. Each nested model copies fields out of its matching DTO inside its own constructor,
 * and most of them accept a null DTO and fall back to null, false, "" or an empty list. Nothing is
 * computed lazily, so all conversion cost is paid once, at construction. After that every model is
 * read-only through its getters, and the few derived values are fixed at that point: the joined
 * symptom text, the parsed technical instructions and the all-false checks.
 */
package com.welremex.calbelio.ui.models;

import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.ApiError;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataDto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

/**
 * Display model built from an EcgDataDto response.
 */
public final class ExtendedEcgDataModel {
    public static final int $stable = 8;
    /**
     * Null when the response or its ECG list is null, and an empty list when the server sent an
     * empty list; callers must tell these two cases apart.
     */
    private final List<EcgDataModel> ecgs;
    private final ApiError error;
    private final LeadsModel leads;
    private final EcgDataDto.EcgCollectionData response;

    /**
     * A null DTO gives a null error, null ecgs and a LeadsModel whose fields are all null; it
     * never throws.
     */
    public ExtendedEcgDataModel(EcgDataDto ecgDataDto) {
        this.error = ecgDataDto == null ? null : ecgDataDto.getError();
        this.response = ecgDataDto == null ? null : ecgDataDto.getResponse();
        // collectionSizeOrDefault presizes the list to the source collection's size, or to 10 if
        // the source is not a Collection, so adding one model per entry needs no regrowth.
        ArrayList arrayList = this.response != null && this.response.getEcgs() != null ? new ArrayList(CollectionsKt.collectionSizeOrDefault(this.response.getEcgs(), 10)) : null;
        if (arrayList != null) for (EcgDataDto.EcgData ecgData : this.response.getEcgs()) {
            arrayList.add(new EcgDataModel(ecgData));
        }
        this.ecgs = arrayList;
        // Always built, even with no response, so getLeads never returns null; only its string
        // fields can be null.
        this.leads = new LeadsModel(this.response != null ? this.response.getLeads() : null);
    }

    public final List<EcgDataModel> getEcgs() {
        return this.ecgs;
    }

    public final ApiError getError() {
        return this.error;
    }

    public final LeadsModel getLeads() {
        return this.leads;
    }

    /**
     * Display model for a single EcgData entry.
     */
    public static final class EcgDataModel {
        public static final int $stable = 8;
        /**
         * Unlike ExtendedEcgDataModel.ecgs, the actions, findings and comments lists are never
         * null: a missing DTO list becomes a new empty list.
         */
        private final List<ActionModel> actions;
        private final GetEcgApproveModel approve;
        private final List<CommentModel> comments;
        private final String deviceSN;
        private final ElectrodesStatusModel electrodesStatus;
        /**
         * Declared as ArrayList rather than List, so getFindings hands out this mutable list
         * itself, and changes made through it are seen by isAllFindingsFalse.
         */
        private final ArrayList<FindingModel> findings;
        private final InterpretationModel interpretation;
        private final MeasurementsModel measurements;
        private final GetEcgPermissionsModel permissions;
        private final PriorityModel isPriority;
        private final String reference;
        private final String remarks;
        private final String symptoms;
        private final String technicalInstructions;

        /**
         * Calls the default-arguments constructor with mask 1, which passes ecgData as null, so
         * every field gets its empty default.
         */
        public EcgDataModel() {
            this(null, 1, null);
        }

        /**
         * Every nested model (electrodes, measurements, permissions, interpretation, priority,
         * approve) is created even when ecgData is null, so their getters never return null; only
         * the plain string fields remarks, deviceSN and reference stay null.
         */
        public EcgDataModel(EcgDataDto.EcgData ecgData) {
            ArrayList arrayList;
            ArrayList arrayList2;
            ArrayList arrayList3;
            ArrayList arrayList4;
            this.remarks = ecgData == null ? null : ecgData.getRemarks();
            this.technicalInstructions = parseTechInstructions(ecgData == null ? null : ecgData.getTechnicalInstructions());
            this.electrodesStatus = new ElectrodesStatusModel(ecgData == null ? null : ecgData.getElectrodesStatus());
            this.measurements = new MeasurementsModel(ecgData == null ? null : ecgData.getMeasurements());
            // Fallback text for symptoms when ecgData or its symptom list is null, so getSymptoms
            // returns "" rather than null in that case.
            String str = "";
            if (ecgData == null || ecgData.getSymptoms() == null) {
                arrayList = null;
            } else {
                arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(ecgData.getSymptoms(), 10));
                for (EcgDataDto.Symptom symptom : ecgData.getSymptoms()) {
                    // SymptomModel rejects a null element with an exception, so a null entry in
                    // the symptom list makes this whole constructor fail.
                    arrayList.add(new SymptomModel(symptom));
                }
            }
            // Joins the names with ", " and no limit (-1), so "..." is never added; for example,
            // symptoms named "Chest pain" and "Dizziness" give "Chest pain, Dizziness". An empty
            // symptom list gives "".
            this.symptoms = arrayList != null ? CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", SymptomNameTransform.INSTANCE) : str;
            if (ecgData == null || ecgData.getFindings() == null) {
                arrayList2 = null;
            } else {
                arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(ecgData.getFindings(), 10));
                for (EcgDataDto.Finding finding : ecgData.getFindings()) {
                    // FindingModel rejects a null element with an exception, in the same way as
                    // SymptomModel does above.
                    arrayList2.add(new FindingModel(finding));
                }
            }
            if (!(arrayList2 instanceof ArrayList)) {
                arrayList2 = null;
            }
            // A null findings list becomes an empty ArrayList; isAllFindingsFalse then returns
            // true.
            this.findings = arrayList2 == null ? new ArrayList() : arrayList2;
            this.permissions = new GetEcgPermissionsModel(ecgData == null ? null : ecgData.getPermissions());
            if (ecgData == null || ecgData.getActions() == null) {
                arrayList3 = null;
            } else {
                arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(ecgData.getActions(), 10));
                for (EcgDataDto.Action action : ecgData.getActions()) {
                    arrayList3.add(new ActionModel(action));
                }
            }
            // ActionModel accepts null elements and turns each one into name "", code null and
            // value false.
            this.actions = arrayList3 == null ? new ArrayList() : arrayList3;
            if (ecgData == null || ecgData.getComments() == null) {
                arrayList4 = null;
            } else {
                arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(ecgData.getComments(), 10));
                for (EcgDataDto.Comment comment : ecgData.getComments()) {
                    arrayList4.add(new CommentModel(comment));
                }
            }
            // CommentModel accepts null elements as well, and gives them null text and an
            // EditDetailsModels whose fields are all null.
            this.comments = arrayList4 == null ? new ArrayList() : arrayList4;
            this.interpretation = new InterpretationModel(ecgData == null ? null : ecgData.getInterpretation());
            // A missing priority becomes a PriorityModel whose value is false.
            this.isPriority = new PriorityModel(ecgData == null ? null : ecgData.isPriority());
            this.approve = new GetEcgApproveModel(ecgData == null ? null : ecgData.getApprove());
            this.deviceSN = ecgData == null ? null : ecgData.getDeviceSN();
            this.reference = ecgData == null ? null : ecgData.getReference();
        }

        public final List<ActionModel> getActions() {
            return this.actions;
        }

        public final GetEcgApproveModel getApprove() {
            return this.approve;
        }

        public final List<CommentModel> getComments() {
            return this.comments;
        }

        public final String getDeviceSN() {
            return this.deviceSN;
        }

        public final ElectrodesStatusModel getElectrodesStatus() {
            return this.electrodesStatus;
        }

        public final ArrayList<FindingModel> getFindings() {
            return this.findings;
        }

        public final InterpretationModel getInterpretation() {
            return this.interpretation;
        }

        public final MeasurementsModel getMeasurements() {
            return this.measurements;
        }

        public final GetEcgPermissionsModel getPermissions() {
            return this.permissions;
        }

        public final String getReference() {
            return this.reference;
        }

        public final String getRemarks() {
            return this.remarks;
        }

        public final String getSymptoms() {
            return this.symptoms;
        }

        public final String getTechnicalInstructions() {
            return this.technicalInstructions;
        }

        /**
         * Returns true when there are no actions or when every action's value is false, and
         * returns false at the first action whose value is true.
         */
        public final boolean isAllActionsFalseOrEmpty() {
            if (!this.actions.isEmpty()) {
                Iterator<ActionModel> it = this.actions.iterator();
                while (it.hasNext()) {
                    if (it.next().getValue()) {
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * Also returns true for an empty findings list, because the loop then never runs.
         */
        public final boolean isAllFindingsFalse() {
            Iterator<FindingModel> it = this.findings.iterator();
            while (it.hasNext()) {
                if (it.next().getValue()) {
                    return false;
                }
            }
            return true;
        }

        public final PriorityModel isPriority() {
            return this.isPriority;
        }

        // Returns the text between the first and the second "###" marker, or "" if there is none.
        public final String parseTechInstructions(String s) {
            // Null or blank input, and input with no "###" marker, all give "".
            if (s == null) {
                return "";
            }
            if (!StringsKt.isBlank(s) && StringsKt.contains(s, "###", false)) {
                // Splitting on the marker with no limit; for example, "abc###do this###end" gives
                // ["abc", "do this", "end"], and index 1 is "do this".
                List split = StringsKt.split(s, new String[]{"###"}, false, 0);
                // With only one marker the text after it is returned to the end of the string:
                // "x###rest" gives "rest", while "x###" gives "".
                if (split.size() > 1) {
                    return (String) split.get(1);
                }
            }
            return "";
        }

        // Default-arguments constructor: bit 0 of mask means ecgData was left out.
        public EcgDataModel(EcgDataDto.EcgData ecgData, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : ecgData);
        }
    }

    /**
     * Holds one nullable Boolean per electrode; null means either that the whole status DTO was
     * missing or that the DTO reported no value for that electrode.
     */
    public static final class ElectrodesStatusModel {
        public static final int $stable = 0;
        private final Boolean la;
        private final Boolean ll;
        private final Boolean ra;
        private final Boolean v1;
        private final Boolean v2;
        private final Boolean v3;
        private final Boolean v4;
        private final Boolean v5;
        private final Boolean v6;

        public ElectrodesStatusModel(EcgDataDto.ElectrodesStatus electrodesStatus) {
            this.ll = electrodesStatus == null ? null : electrodesStatus.getLl();
            this.la = electrodesStatus == null ? null : electrodesStatus.getLa();
            this.ra = electrodesStatus == null ? null : electrodesStatus.getRa();
            this.v1 = electrodesStatus == null ? null : electrodesStatus.getV1();
            this.v2 = electrodesStatus == null ? null : electrodesStatus.getV2();
            this.v3 = electrodesStatus == null ? null : electrodesStatus.getV3();
            this.v4 = electrodesStatus == null ? null : electrodesStatus.getV4();
            this.v5 = electrodesStatus == null ? null : electrodesStatus.getV5();
            this.v6 = electrodesStatus != null ? electrodesStatus.getV6() : null;
        }

        public final Boolean getLa() {
            return this.la;
        }

        public final Boolean getLl() {
            return this.ll;
        }

        public final Boolean getRa() {
            return this.ra;
        }

        public final Boolean getV1() {
            return this.v1;
        }

        public final Boolean getV2() {
            return this.v2;
        }

        public final Boolean getV3() {
            return this.v3;
        }

        public final Boolean getV4() {
            return this.v4;
        }

        public final Boolean getV5() {
            return this.v5;
        }

        public final Boolean getV6() {
            return this.v6;
        }
    }

    /**
     * Interval and rate values are kept as the strings the server sent, with no parsing; isMs and
     * isUnconfirmed are nullable flags that are all null when the DTO is missing.
     */
    public static final class MeasurementsModel {
        public static final int $stable = 0;
        private final String pr;
        private final String qrs;
        private final String qt;
        private final String qtcb;
        private final String qtcf;
        private final String rate;
        private final Boolean isMs;
        private final Boolean isUnconfirmed;

        public MeasurementsModel(EcgDataDto.Measurements measurements) {
            this.isUnconfirmed = measurements == null ? null : measurements.isUnconfirmed();
            this.isMs = measurements == null ? null : measurements.isMs();
            this.rate = measurements == null ? null : measurements.getRate();
            this.pr = measurements == null ? null : measurements.getPr();
            this.qrs = measurements == null ? null : measurements.getQrs();
            this.qt = measurements == null ? null : measurements.getQt();
            this.qtcb = measurements == null ? null : measurements.getQtcb();
            this.qtcf = measurements != null ? measurements.getQtcf() : null;
        }

        public final String getPr() {
            return this.pr;
        }

        public final String getQrs() {
            return this.qrs;
        }

        public final String getQt() {
            return this.qt;
        }

        public final String getQtcb() {
            return this.qtcb;
        }

        public final String getQtcf() {
            return this.qtcf;
        }

        public final String getRate() {
            return this.rate;
        }

        public final Boolean isMs() {
            return this.isMs;
        }

        public final Boolean isUnconfirmed() {
            return this.isUnconfirmed;
        }
    }

    /**
     * Unlike most sibling models, this one requires a non-null DTO and throws on null; the joined
     * symptom text reads only its name.
     */
    public static final class SymptomModel {
        public static final int $stable = 0;
        private final String symptomName;
        private final String symptomsId;

        public SymptomModel(EcgDataDto.Symptom symptom) {
            Intrinsics.checkNotNullParameter(symptom, "dto");
            this.symptomsId = symptom.getSymptomsId();
            this.symptomName = symptom.getSymptomName();
        }

        public final String getSymptomName() {
            return this.symptomName;
        }

        public final String getSymptomsId() {
            return this.symptomsId;
        }
    }

    /**
     * Requires a non-null DTO; value is a primitive boolean, which isAllFindingsFalse tests.
     */
    public static final class FindingModel {
        public static final int $stable = 0;
        private final String category;
        private final int code;
        private final String name;
        private final boolean value;

        public FindingModel(EcgDataDto.Finding finding) {
            Intrinsics.checkNotNullParameter(finding, "dto");
            this.name = finding.getName();
            this.category = finding.getCategory();
            this.code = finding.getCode();
            this.value = finding.getValue();
        }

        public final String getCategory() {
            return this.category;
        }

        public final int getCode() {
            return this.code;
        }

        public final String getName() {
            return this.name;
        }

        public final boolean getValue() {
            return this.value;
        }
    }

    /**
     * A null DTO leaves every nullable flag null, so callers must treat null as neither enabled
     * nor disabled; showSuggestiveOf is the one primitive flag.
     */
    public static final class GetEcgPermissionsModel {
        public static final int $stable = 0;
        private final Boolean enableActions;
        private final Boolean enableApprove;
        private final Boolean enableFindings;
        private final Boolean enableInterpretation;
        private final Boolean enableNotes;
        private final Boolean enablePriority;
        private final Boolean findingsRequired;
        private final Boolean interpretationRequired;
        private final Boolean saveOnce;
        private final boolean showSuggestiveOf;

        public GetEcgPermissionsModel(EcgDataDto.GetEcgPermissionsDto getEcgPermissionsDto) {
            this.findingsRequired = getEcgPermissionsDto == null ? null : Boolean.valueOf(getEcgPermissionsDto.getFindingsRequired());
            this.enableFindings = getEcgPermissionsDto == null ? null : Boolean.valueOf(getEcgPermissionsDto.getEnableFindings());
            this.enableActions = getEcgPermissionsDto == null ? null : Boolean.valueOf(getEcgPermissionsDto.getEnableActions());
            this.enableInterpretation = getEcgPermissionsDto == null ? null : Boolean.valueOf(getEcgPermissionsDto.getEnableInterpretation());
            this.enablePriority = getEcgPermissionsDto == null ? null : Boolean.valueOf(getEcgPermissionsDto.getEnablePriority());
            this.enableNotes = getEcgPermissionsDto == null ? null : Boolean.valueOf(getEcgPermissionsDto.getEnableNotes());
            this.interpretationRequired = getEcgPermissionsDto == null ? null : Boolean.valueOf(getEcgPermissionsDto.getInterpretationRequired());
            this.enableApprove = getEcgPermissionsDto == null ? null : Boolean.valueOf(getEcgPermissionsDto.getEnableApprove());
            // Falls back to false rather than null, because this field is a primitive boolean.
            this.showSuggestiveOf = getEcgPermissionsDto == null ? false : getEcgPermissionsDto.getShowSuggestiveOf();
            this.saveOnce = getEcgPermissionsDto != null ? Boolean.valueOf(getEcgPermissionsDto.getSaveOnce()) : null;
        }

        public final Boolean getEnableActions() {
            return this.enableActions;
        }

        public final Boolean getEnableApprove() {
            return this.enableApprove;
        }

        public final Boolean getEnableFindings() {
            return this.enableFindings;
        }

        public final Boolean getEnableInterpretation() {
            return this.enableInterpretation;
        }

        public final Boolean getEnableNotes() {
            return this.enableNotes;
        }

        public final Boolean getEnablePriority() {
            return this.enablePriority;
        }

        public final Boolean getFindingsRequired() {
            return this.findingsRequired;
        }

        public final Boolean getInterpretationRequired() {
            return this.interpretationRequired;
        }

        public final Boolean getSaveOnce() {
            return this.saveOnce;
        }

        public final boolean getShowSuggestiveOf() {
            return this.showSuggestiveOf;
        }
    }

    /**
     * Accepts a null DTO: the name falls back to "", the code to null and the value to false, so a
     * null action counts as false in isAllActionsFalseOrEmpty.
     */
    public static final class ActionModel {
        public static final int $stable = 0;
        private final Integer code;
        private final String name;
        private final boolean value;

        public ActionModel(EcgDataDto.Action action) {
            String name;
            String str = "";
            // Also covers a present action whose name is null, which likewise gives "".
            if (action != null && (name = action.getName()) != null) {
                str = name;
            }
            this.name = str;
            this.code = action == null ? null : Integer.valueOf(action.getCode());
            this.value = action == null ? false : action.getValue();
        }

        public final Integer getCode() {
            return this.code;
        }

        public final String getName() {
            return this.name;
        }

        public final boolean getValue() {
            return this.value;
        }
    }

    /**
     * Serializable, so it can be stored or passed whole; all of its fields are Strings and so are
     * themselves serializable.
     */
    public static final class LeadsModel implements Serializable {
        public static final int $stable = 0;
        private final String avf;
        private final String avl;
        private final String avr;
        private final String l1;
        private final String l2;
        private final String l3;
        private final String rhythm;
        private final String v1;
        private final String v2;
        private final String v3;
        private final String v4;
        private final String v5;
        private final String v6;

        public LeadsModel(EcgDataDto.Leads leads) {
            this.rhythm = leads == null ? null : leads.getRhythm();
            this.l1 = leads == null ? null : leads.getL1();
            this.l2 = leads == null ? null : leads.getL2();
            this.l3 = leads == null ? null : leads.getL3();
            this.avr = leads == null ? null : leads.getAvr();
            this.avl = leads == null ? null : leads.getAvl();
            this.avf = leads == null ? null : leads.getAvf();
            this.v1 = leads == null ? null : leads.getV1();
            this.v2 = leads == null ? null : leads.getV2();
            this.v3 = leads == null ? null : leads.getV3();
            this.v4 = leads == null ? null : leads.getV4();
            this.v5 = leads == null ? null : leads.getV5();
            this.v6 = leads != null ? leads.getV6() : null;
        }

        public final String getAvf() {
            return this.avf;
        }

        public final String getAvl() {
            return this.avl;
        }

        public final String getAvr() {
            return this.avr;
        }

        public final String getL1() {
            return this.l1;
        }

        public final String getL2() {
            return this.l2;
        }

        public final String getL3() {
            return this.l3;
        }

        public final String getRhythm() {
            return this.rhythm;
        }

        public final String getV1() {
            return this.v1;
        }

        public final String getV2() {
            return this.v2;
        }

        public final String getV3() {
            return this.v3;
        }

        public final String getV4() {
            return this.v4;
        }

        public final String getV5() {
            return this.v5;
        }

        public final String getV6() {
            return this.v6;
        }
    }

    /**
     * The edit model is always created, so getEdit never returns null even when comment is null.
     */
    public static final class CommentModel {
        public static final int $stable = 0;
        private final EditDetailsModels edit;
        private final String text;

        public CommentModel(EcgDataDto.Comment comment) {
            this.text = comment == null ? null : comment.getText();
            this.edit = new EditDetailsModels(comment != null ? comment.getEdit() : null);
        }

        public final EditDetailsModels getEdit() {
            return this.edit;
        }

        public final String getText() {
            return this.text;
        }
    }

    /**
     * Like CommentModel, it keeps the text as given and always wraps the edit details, which may
     * be null, in a non-null EditDetailsModels.
     */
    public static final class InterpretationModel {
        public static final int $stable = 0;
        private final EditDetailsModels edit;
        private final String text;

        public InterpretationModel(EcgDataDto.Interpretation interpretation) {
            this.text = interpretation == null ? null : interpretation.getText();
            this.edit = new EditDetailsModels(interpretation != null ? interpretation.getEdit() : null);
        }

        public final EditDetailsModels getEdit() {
            return this.edit;
        }

        public final String getText() {
            return this.text;
        }
    }

    /**
     * Reduces the priority DTO to one boolean; a null DTO means false.
     */
    public static final class PriorityModel {
        public static final int $stable = 0;
        private final boolean value;

        public PriorityModel(EcgDataDto.Priority priority) {
            this.value = priority == null ? false : priority.getValue();
        }

        public final boolean getValue() {
            return this.value;
        }
    }

    /**
     * Keeps the raw EditDetails DTO instead of wrapping it in EditDetailsModels, so getEdit can
     * return null.
     */
    public static final class GetEcgApproveModel {
        public static final int $stable = 8;
        private final String ecgId;
        private final EcgDataDto.EditDetails edit;

        public GetEcgApproveModel(EcgDataDto.GetEcgApproveDto getEcgApproveDto) {
            this.ecgId = getEcgApproveDto == null ? null : getEcgApproveDto.getEcgId();
            this.edit = getEcgApproveDto != null ? getEcgApproveDto.getEdit() : null;
        }

        public final String getEcgId() {
            return this.ecgId;
        }

        public final EcgDataDto.EditDetails getEdit() {
            return this.edit;
        }
    }

    /**
     * The date is kept as the string the server sent; a null DTO leaves all four fields null.
     */
    public static final class EditDetailsModels {
        public static final int $stable = 0;
        private final String date;
        private final String firstName;
        private final String lastName;
        private final String salutation;

        public EditDetailsModels(EcgDataDto.EditDetails editDetails) {
            this.salutation = editDetails == null ? null : editDetails.getSalutation();
            this.firstName = editDetails == null ? null : editDetails.getFirstName();
            this.lastName = editDetails == null ? null : editDetails.getLastName();
            this.date = editDetails != null ? editDetails.getDate() : null;
        }

        public final String getDate() {
            return this.date;
        }

        public final String getFirstName() {
            return this.firstName;
        }

        public final String getLastName() {
            return this.lastName;
        }

        public final String getSalutation() {
            return this.salutation;
        }
    }
}
