/*
 * Thin subclass that passes its activity and question list straight to AdptQuestionsBase and adds
 * no behaviour.
 */
package com.health.adapter;

import com.health.activity.ViewQuestionsBase;
import com.health.model.Model_Questionnaire;

import java.util.ArrayList;

public class AdptQuestions extends AdptQuestionsBase {

  public AdptQuestions(ViewQuestionsBase activity, ArrayList<Model_Questionnaire> mListQuestions) {
   super(activity,mListQuestions);
  }




}
