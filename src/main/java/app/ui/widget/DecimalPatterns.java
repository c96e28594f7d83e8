/*
 * Holds a regex matching a zero followed by a dot or comma, and a two-element int array {0, 2}.
 */
package app.ui.widget;

import kotlin.text.Regex;

public final class DecimalPatterns {
  public static final int[] decimalRange;
  public static final Regex decimalSeparatorRegex;

  static {
    decimalSeparatorRegex = new Regex("0[.,]");
    int[] range = new int[2];
    range[0] = 0;
    range[1] = 2;
    decimalRange = range;
  }
}
