package com.dalritor.firm;

/**
 * Its one constant is inlined into readers, so a changed value needs them recompiled.
 */
public final class LinearValues {
    public static final int linear = 2131034112;
}
