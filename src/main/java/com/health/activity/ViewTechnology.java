/*
 * Concrete activity that adds nothing to ViewTechnologyBase.
 */
package com.health.activity;

public class ViewTechnology extends ViewTechnologyBase {

}
