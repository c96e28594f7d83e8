/*
 * A dialog command with no state, referenced through its shared INSTANCE.
 */
package app.model;

import presentation.DialogCommand;

public final class NoopDialogCommand extends DialogCommand {
    public static final NoopDialogCommand INSTANCE = new NoopDialogCommand();
}
