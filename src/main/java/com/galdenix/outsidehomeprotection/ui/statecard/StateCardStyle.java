/*
 * An empty final class that carries no fields or methods, so it holds no style data.
 */
package com.galdenix.outsidehomeprotection.ui.statecard;

public final class StateCardStyle {
}
