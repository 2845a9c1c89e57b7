/*
 * Pages through questionnaire items that arrive as a JSON list in the "List" extra, starting at
 * the page given in the "Position" extra. The pager ignores finger swipes, so the page changes
 * only when code calls setCurrentItem. finishAct returns an answer to the caller as the "Question"
 * result.
 */
package com.health.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.health.R;
import com.health.adapter.AdptQuestions;
import com.health.databinding.ActQuestionsBinding;
import com.health.model.Model_Questionnaire;
import com.health.utils.CM;

import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class ViewQuestionsBase extends AppCompatActivity implements View.OnClickListener {

    ActQuestionsBinding mBinding;

    ArrayList<Model_Questionnaire> mListQuestionnaire;

    AdptQuestions mAdptQuestions;

    Activity mActivity;

    /**
     * Starting page; 0 unless the "Position" extra is present.
     */
    int strPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_questions);

        mActivity = this;

        init();

    }

    private void init() {

        // Swallow touches so the pages cannot be swiped by hand
        mBinding.questionViewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Setting the current item again keeps the page in place while the touch is
                // consumed.
                mBinding.questionViewpager.setCurrentItem(mBinding.questionViewpager.getCurrentItem());
                return true;
            }
        });

        if(getIntent().hasExtra("List"))   {
            String strList = getIntent().getStringExtra("List");

            Type listType = new TypeToken<ArrayList<Model_Questionnaire>>(){}.getType();
            // Gson needs the TypeToken to rebuild the generic ArrayList element type from the
            // string.
            mListQuestionnaire = new Gson().fromJson(strList, listType);

            mAdptQuestions = new AdptQuestions(this, mListQuestionnaire);
            mBinding.questionViewpager.setAdapter(mAdptQuestions);

        }

        if(getIntent().hasExtra("Position"))
            strPosition = getIntent().getIntExtra("Position",0);

        // Runs after the adapter is set, so the pager can move to that page; without the "List"
        // extra the pager has no adapter to move within.
        mBinding.questionViewpager.setCurrentItem(strPosition);

        mBinding.questionViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page changes are only logged.
                Log.d("TAG", "onPageScrollStateChanged: "+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Returns RESULT_OK with the answer under "Question"; setResult comes before the finish so the
     * caller receives it.
     */
    public void finishAct(String strAnswer)   {

        Intent intent = new Intent();
        intent.putExtra("Question", strAnswer);
        setResult(RESULT_OK, intent);

        CM.finishActivity(this);

    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, which already begins finishing the activity.
        CM.finishActivity(mActivity);
    }
}
