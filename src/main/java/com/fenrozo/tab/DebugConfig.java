/*
 * Holds a single fixed switch for debug behaviour, set to off.
 */
package com.fenrozo.tab;

public final class DebugConfig {

    public static final boolean DEBUG_MODE = false;
}
