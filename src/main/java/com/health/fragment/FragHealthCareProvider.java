/*
 * Concrete healthcare provider fragment; it adds nothing to FragHealthCareProviderBase.
 */
package com.health.fragment;

public class FragHealthCareProvider extends FragHealthCareProviderBase {

}
