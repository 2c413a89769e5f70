/*
 * Offers one static method that takes nothing, returns nothing and does nothing.
 */
package utils;

public final class NoOpHelper {
    public static void doNothing() {}
}
