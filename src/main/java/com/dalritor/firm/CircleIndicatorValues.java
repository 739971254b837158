package com.dalritor.firm;

/** The circle indicator's orientation, the same value as R.integer. */
public final class CircleIndicatorValues {
    public static final int default_circle_indicator_orientation = 2131427328;
}
