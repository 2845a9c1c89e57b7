/*
 * The callback pair through which WebCall delivers a response body or an error message.
 */
package com.health.enablex.web_communication;

/**
 * Callback of a WebCall; methodIndex is the index the call was built with, so one listener can
 * tell its calls apart.
 */
public interface WebResponse {

    void onWebResponse(String methodResponse, int methodIndex);

    void onWebResponseError(String error, int methodIndex);
}
