/*
 * Concrete activity that adds nothing to ViewHealthPackagesBase's behaviour.
 */
package com.health.activity;

public class ViewHealthPackages extends ViewHealthPackagesBase {
}
