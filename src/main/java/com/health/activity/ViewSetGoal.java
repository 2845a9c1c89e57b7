/*
 * Concrete screen that takes all of its behaviour from ViewSetGoalBase.
 */
package com.health.activity;

public class ViewSetGoal  extends ViewSetGoalBase {
}
