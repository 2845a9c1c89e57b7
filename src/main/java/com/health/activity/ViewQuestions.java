/*
 * Concrete screen that takes all of its behaviour from ViewQuestionsBase.
 */
package com.health.activity;

public class ViewQuestions extends ViewQuestionsBase {
}
