/*
 * Concrete splash activity; all behaviour comes from ViewSplashScreenBase.
 */
package com.health.activity;

public class ViewSplashScreen extends ViewSplashScreenBase {
}
