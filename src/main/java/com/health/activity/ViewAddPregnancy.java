/*
 * A pregnancy screen with no members of its own; all its behaviour comes from
 * ViewAddPregnancyBase.
 */
package com.health.activity;

public class ViewAddPregnancy extends ViewAddPregnancyBase {

}
