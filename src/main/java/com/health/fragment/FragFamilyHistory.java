package com.health.fragment;

/**
 * Concrete fragment; all behaviour comes from FragFamilyHistoryBase.
 */
public class FragFamilyHistory extends FragFamilyHistoryBase {
}
