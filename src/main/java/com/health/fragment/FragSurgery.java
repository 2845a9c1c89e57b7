package com.health.fragment;

/**
 * Concrete fragment; all behaviour comes from FragSurgeryBase.
 */
public class FragSurgery extends FragSurgeryBase {
}
