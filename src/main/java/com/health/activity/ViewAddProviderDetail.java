/*
 * A concrete activity with no behaviour beyond its base class.
 */
package com.health.activity;

public class  ViewAddProviderDetail  extends ViewAddProviderDetailBase{
}
