package wizardprogress;

/**
 * Told when one of the buttons of a BottomWizardProgress bar is clicked (the wizard's "next").
 */
public interface WizardProgressListener {
    void onWizardNext();
}
