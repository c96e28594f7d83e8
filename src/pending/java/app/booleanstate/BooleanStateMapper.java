/*
 * Maps a Boolean to a ToggleState: true becomes Enabled.INSTANCE and false becomes
 * Disabled.INSTANCE.
 */
package app.booleanstate;

import kotlin.NoWhenBranchMatchedException;

import mapping.DependencyScope;
import toggle.ToggleState;

public final class BooleanStateMapper extends DependencyScope {
  @Override
  public final Object map(Object value) {
    // A null input fails on unboxing, and a non-Boolean fails on the cast.
    boolean enabled = (Boolean) value;
    Object state;
    if(enabled) {
      state = ToggleState.Enabled.INSTANCE;
    } else {
      if(enabled) {
        throw new NoWhenBranchMatchedException();
      }

      state = ToggleState.Disabled.INSTANCE;
    }
    return state;
  }
}
