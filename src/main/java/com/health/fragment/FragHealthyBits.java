package com.health.fragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragHealthyBits extends FragHealthyBitsBase {
}
