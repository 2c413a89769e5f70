/*
 * Holds one shared integer constant, zero, as a default value.
 */
package com.meldatro;

public class DefaultValues {
    public static final int defaultValue = 0;
}
