/*
 * Supplies the concrete login activity; every behaviour is inherited from ViewLoginBase.
 */
package com.health.activity;

public class ViewLogin extends ViewLoginBase{
}
