/*
 * Concrete vitamin entry screen that adds nothing to ViewAddVitaminBase.
 */
package com.health.activity;

public class ViewAddVitamin extends ViewAddVitaminBase {

}
