package views;

/** Follows a password field while it is shown and tells it how strong its password is. */
public interface StrengthPresenter {

    /** The field is shown: its text is followed from now on. */
    void attach();

    /** The field is gone: following stops. */
    void detach();
}
