package com.dalritor.firm;

/** The linear interpolator, the same value as R.interpolator. */
public final class LinearValues {
    public static final int linear = 2131034112;
}
