package com.health.activity;

/**
 * Concrete activity; all behaviour comes from ViewNotificationsBase.
 */
public class ViewNotifications extends ViewNotificationsBase {
}
