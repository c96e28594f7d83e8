/*
 * A stateless analytics event defined entirely by its constant name, with a ready INSTANCE to
 * share.
 */
package elrotix;

public final class ElroTixInformationSheetViewEvent extends AnalyticsEvent {

    public static final ElroTixInformationSheetViewEvent INSTANCE = new ElroTixInformationSheetViewEvent();

    public ElroTixInformationSheetViewEvent() {
        super("App Performance Details - View - Information Sheet");
    }
}
