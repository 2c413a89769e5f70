package com.meldatro;

/**
 * Ids of the bindable properties. The layouts declare no variables, so only _all, the id for every
 * property at once, exists.
 */
public class BR {
    public static final int _all = 0;
}
