package com.health.activity;

/**
 * Concrete activity; all behaviour comes from ViewDocumentAddBase.
 */
public class ViewDocumentAdd extends ViewDocumentAddBase {
}
