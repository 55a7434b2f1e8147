/*
 * Lists the user roles with a numeric level from 1 to 10 in declaration order and a flag marking
 * five of them as professional.
 */
package model.enums;

public enum UserRole {
    Patient(1, false),
    Physician(2, true),
    Nurse(3, true),
    ApiUser(4, false),
    NonProfessionalStandalone(5, false),
    ProfessionalStandalone(6, true),
    NonProfessionalOrganization(7, false),
    ProfessionalOrganization(8, true),
    ProfessionalOrganizationAdmin(9, true),
    ProfessionalEcgReviewer(10, false);

    public final int level;

    public final boolean isProfessional;

    UserRole(int level, boolean isProfessional) {
        this.level = level;
        this.isProfessional = isProfessional;
    }

}
