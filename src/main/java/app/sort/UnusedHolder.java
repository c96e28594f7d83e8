/*
 * Declares an empty final class with no fields, methods or explicit constructors.
 */
package app.sort;

public final class UnusedHolder {
}
