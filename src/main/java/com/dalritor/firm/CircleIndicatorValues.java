package com.dalritor.firm;

/**
 * Holds a single compile-time int that callers inline, so a change needs them recompiled.
 */
public final class CircleIndicatorValues {
    public static final int default_circle_indicator_orientation = 2131427328;
}
