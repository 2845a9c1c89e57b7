package com.health.activity;

/**
 * Concrete activity; all behaviour comes from ViewDocumentDischargeSummaryBase.
 */
public class ViewDocumentDischargeSummary extends ViewDocumentDischargeSummaryBase {
}
