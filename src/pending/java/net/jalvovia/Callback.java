/*
 * Result handler for a queued Call, with one method for failures and one for responses.
 */
package net.jalvovia;

import java.io.IOException;

public interface Callback {

  void onFailure(Call call, IOException exception);

  void onResponse(Call call, Response response);
}
