/*
 * Holds one shared, eagerly created instance of a class with no members.
 */
package app.util2;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();

}
