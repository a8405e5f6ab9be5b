/*
 * The start screen, which lists quiz types from the CQuizTypeManager singleton in a spinner.
 * Selecting a type makes it active and refreshes the question count and description. The start
 * button opens WorkActivity for a result, and the menu opens the About screen or shows the screen
 * density. onCreate stores the resources and the activity in CGeneral before the zodiac utilities
 * are looked up.
 */
package com.landeza.astroquiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends Activity {

    /**
     * These request codes are passed to startActivityForResult and AboutActivity.show to tag the
     * launched screens.
     */
    private static final int REQUEST_CODE_QUIZ_RUN = 200;
    private static final int REQUEST_CODE_ABOUT = 204;

    private Button btStartQuiz;
    private TextView mTvQuestionsCount;
    private TextView mTvQuizDescription;

    private Spinner mSpQuizType;
    private CQuizTypeAdapter mQuizTypeAdapter;
    private CQuizTypeManager mQuizTypeManager;

    private CZodiacUtils mZodiacUtils;


    /**
     * The adapter is backed directly by the manager's list, so a spinner position is the same
     * index that setActiveIndex receives; ArrayAdapter draws each row from the item's toString.
     */
    private class CQuizTypeAdapter extends ArrayAdapter<CQuizTypeManager.CQuizType>  {

        public CQuizTypeAdapter(Context context) {
            super(context, R.layout.quiz_type_spinner_item, CQuizTypeManager.getInstance().getList()  );
            setDropDownViewResource(R.layout.quiz_type_spinner_drop_item);
        }
    }

    private void printTestText() {
        // Calling getZodiacSignName here triggers the first lazy load of all name lists in
        // CZodiacUtilsWork; the resulting string is not stored.
        String s = mZodiacUtils.getZodiacSignName(CZodiacConst.ZODIAC_SIGN_INDEX_CAPRICORNUS) +
                " : " + mZodiacUtils.getZodiacSignUnicode(CZodiacConst.ZODIAC_SIGN_INDEX_CAPRICORNUS);
    }

    private void startQuiz() {
        Intent intent = new Intent(this, WorkActivity.class);
        startActivityForResult(intent, REQUEST_CODE_QUIZ_RUN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btStartQuiz = findViewById(R.id.btStartQuiz);
        mTvQuestionsCount = findViewById(R.id.tvQuestionsCount);
        mTvQuizDescription = findViewById(R.id.tvQuizDescription);

        // These must be assigned before any name lookup, because CZodiacUtilsWork reads its arrays
        // through CGeneral.getResStringArray.
        CGeneral.resources = getResources();
        CGeneral.context = this;


        mQuizTypeManager = CQuizTypeManager.getInstance();

        btStartQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startQuiz();
            }
        });

        mZodiacUtils = CZodiacUtilsWork.getInstance();

        mSpQuizType = findViewById(R.id.spQuizType);
        mQuizTypeAdapter = new CQuizTypeAdapter(this);
        mSpQuizType.setAdapter(mQuizTypeAdapter);

        mSpQuizType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also calls this for its initial selection, so the manager's active
                // index and the text stay in step with the visible row.
                mQuizTypeManager.setActiveIndex(position);
                updateQuizDescription();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Log.d( CGeneral.APP_TAG, "Start Application");

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to this screen, so the text always reflects the manager's current
        // active type.
        updateQuizDescription();


        printTestText();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if ( id == R.id.menu_action_about ) {
            showAbout();
        }
        else if ( id == R.id.menu_action_test  ) {
            test();
        }

        // The result of super is returned even when an item was handled above.
        return super.onOptionsItemSelected(item);
    }

    private void showAbout() {
        AboutActivity.show(this, REQUEST_CODE_ABOUT);
    }

    private void test() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // density is a scale factor relative to 160 dpi, so 2.0 gives 320; the cast truncates, so
        // 2.625 gives 420.
        int density  = (int)(dm.density*160f);
        Toast.makeText(this, String.format("Screen density: %d dpi", density), Toast.LENGTH_SHORT).show() ;
    }

    private void updateQuizDescription() {
        CQuizTypeManager.CQuizType quizType = mQuizTypeManager.getActive();
        // The question count is passed as the format argument of the str_questions_count string
        // resource.
        mTvQuestionsCount.setText(getResources().getString( R.string.str_questions_count,
                quizType.getQuestionCount() ));

        mTvQuizDescription.setText( quizType.getDescription() );
    }

}
