// Stand-in for the app's REST backend, the pages its info links point at (terms of use, privacy statement, help,
// more info), for tests and the start only; it is not part of the app.
package backend;

final class Pages {

    private Pages() {
    }

    private static final String[][] TERMS = {
            {"Acceptance", "By using this application you agree to these terms of use. If you do not agree, do not "
                    + "use the application or the ECG device."},
            {"Purpose", "The application records an electrocardiogram with the ECG device and sends it to the "
                    + "service for review. It does not give a diagnosis and does not replace a physician."},
            {"Emergencies", "Do not use the application in an emergency. If you feel chest pain, faint or feel very "
                    + "unwell, call your local emergency number at once."},
            {"Your account", "Keep your user name and password secret. You are responsible for everything done "
                    + "with your account. Tell customer service at once if you think someone else has used it."},
            {"Profiles", "You may record ECGs only for persons who have agreed to it. The data you enter for a "
                    + "profile must be correct and complete."},
            {"Recording", "Follow the instructions in the application when you place the device. A recording made "
                    + "while moving, talking or with dry electrodes may be unreadable."},
            {"Results", "Automatic measurements are unconfirmed until a qualified person has reviewed them. Do not "
                    + "change any treatment on the basis of a result without asking your physician."},
            {"Sharing", "When you share an ECG by e-mail you are responsible for the addresses you enter. Shared "
                    + "ECGs leave the service and are no longer protected by it."},
            {"Availability", "The service may be unavailable from time to time for maintenance or for reasons "
                    + "beyond our control. Recordings are kept on the phone until they have been sent."},
            {"Updates", "The application and the firmware of the device may be updated. Some updates are needed to "
                    + "keep using the service."},
            {"Liability", "To the extent the law allows, we are not liable for indirect damage arising from the use "
                    + "of the application or the device."},
            {"Changes to these terms", "We may change these terms. The application will ask you to agree to the "
                    + "new terms before you use it again."},
            {"Contact", "Questions about these terms can be sent through the customer service form in the "
                    + "application."},
    };

    /** The page for a name used in the info links, or null. */
    static String page(String name) {
        switch (name) {
            case "terms": {
                StringBuilder body = new StringBuilder();
                for (int i = 0; i < TERMS.length; i++) {
                    body.append("<h2>").append(i + 1).append(". ").append(TERMS[i][0]).append("</h2>");
                    // Each section twice as long again, so that the page needs scrolling on any phone screen.
                    body.append("<p>").append(TERMS[i][1]).append("</p><p>").append(TERMS[i][1]).append("</p>");
                }
                return html("Terms of use", body.toString());
            }
            case "privacy":
                return html("Privacy statement", "<p>We keep your account details, the profiles you create and the "
                        + "ECGs you record so that they can be reviewed and shown to you.</p><p>ECGs are shared only "
                        + "with the persons you choose.</p><p>You may ask customer service to see or delete your "
                        + "data.</p>");
            case "help":
                return html("Help", "<h2>Recording an ECG</h2><p>Pair the device, moisten the electrodes, place the "
                        + "device as the guidance shows, sit still and start the recording.</p><h2>Results</h2><p>"
                        + "Results appear in the profile's ECG list once the recording has been processed.</p>");
            case "more-info":
                return html("More information", "<p>The device records the heart's electrical activity through "
                        + "electrodes on the chest. The application guides you through each step.</p>");
            default:
                return null;
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width, initial-scale=1\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }
}
