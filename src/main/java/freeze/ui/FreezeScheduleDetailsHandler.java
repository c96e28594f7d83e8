/*
 * Callback contract with one method, which InjectableFreezeScheduleDetailsCard invokes after it
 * obtains its component.
 */
package freeze.ui;

public interface FreezeScheduleDetailsHandler {

  void onInjected();
}
