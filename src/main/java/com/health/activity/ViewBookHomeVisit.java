/*
 * Concrete home-visit booking screen; every behaviour comes from ViewBookHomeVisitBase.
 */
package com.health.activity;

public class ViewBookHomeVisit extends ViewBookHomeVisitBase{

}
