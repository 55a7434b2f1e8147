package sdk.model;

/**
 * The user's gender and belt size as one code for the device (SYSTEM_TEST_PACKET, type 20):
 * gender times 4 plus the size (S 0, M 1, L 2, XL 3), males first.
 */
public enum GenderAndSize {
    MALE_SMALL(0),
    MALE_MEDIUM(1),
    MALE_LARGE(2),
    MALE_XL(3),
    FEMALE_SMALL(4),
    FEMALE_MEDIUM(5),
    FEMALE_LARGE(6),
    FEMALE_XL(7);

    public final int genderSize;

    GenderAndSize(int genderSize) {
        this.genderSize = genderSize;
    }

    public final int getGenderSize() {
        return genderSize;
    }
}
