/*
 * Supplies the concrete notifications activity; all behaviour comes from ViewNotificationsBase.
 */
package com.health.activity;

public class ViewNotification extends ViewNotificationsBase{
}
