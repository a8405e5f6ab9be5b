/*
 * Runs one quiz session on top of a quiz model obtained through getInstance. Next, answer, repeat
 * and start actions change the model and then call updateControls, which rebuilds every widget
 * from the model's current question and state. Answer buttons are created once for each answer
 * type and variant, from views found by generated resource names. Only the panel for the current
 * question's answer type is shown. After the last question is answered, a posted Runnable slides
 * in the finish panel, while break and return clear the model and close the activity.
 */
package com.landeza.astroquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class WorkActivity extends Activity {
	private CAdsView mAdsView;
	private CAstroQuizModel mModel;
	
	private TextView mTvQuestionNumber, mTvQuestionText, mTvQuestionSymbol;
	private ImageView mIvQuestion;
	private TextView mTvAnswerCheck;
	private TextView mTvScore;
	/**
	 * Indexed [answer type][variant]. Each type has its own button grid inside mPnAnswer[type],
	 * and only one grid is visible at a time.
	 */
	private IButton mBtAnswer[][];
	private ViewGroup mPnFinish;
	private Button mBtRepeatQuiz;
	private Button mBtReturnToMain;
	
	private Button mBtNextQuestion;
	private ViewGroup mPnAnswer[];
	
	/**
	 * These shapes replace a button's normal background after an answer: correct on the right
	 * variant, incorrect on a wrong pick.
	 */
	private GradientDrawable mShAnswerNormal, mShAnswerCorrect, mShAnswerIncorrect;
	/**
	 * One answer_button drawable per button, loaded once and put back as the background on every
	 * redraw, which undoes the correct and incorrect shapes.
	 */
	private StateListDrawable mDrawAnswer[][];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work);

		mAdsView = new CAdsView(this);
		mAdsView.setEventHandler(new CAdsViewEventHandler());
		mAdsView.load(findViewById(R.id.adView));
		
		mModel = CAstroQuizModel.getInstance();
		
		mBtNextQuestion = findViewById(R.id.btNext);
		mTvQuestionNumber = findViewById(R.id.tvQuestionNumber);
		mTvQuestionText = findViewById(R.id.tvQuestionText);
		mTvQuestionSymbol = findViewById(R.id.tvQuestionSymbol);
		mIvQuestion = findViewById(R.id.ivQuestion);
		mTvScore = findViewById(R.id.tvScore);
		mTvAnswerCheck = findViewById(R.id.tvAnswerCheck);
		mPnFinish = findViewById(R.id.pFinishMessage);
		mBtRepeatQuiz = findViewById(R.id.btRepeatQuiz);
		mBtReturnToMain = findViewById(R.id.btReturnToMain);
		
		// Panel ids are looked up by the names pAnswerType0 up to
		// pAnswerType(ANSWER_TYPE_NUMBER-1), so the layout must define each of them.
		mPnAnswer = new ViewGroup[CAstroQuizModel.ANSWER_TYPE_NUMBER];
		for(int i=0; i<CAstroQuizModel.ANSWER_TYPE_NUMBER; i++) {
			String idName = String.format("pAnswerType%d", i);
			int id = getResources().getIdentifier(idName, "id", getPackageName());
			mPnAnswer[i] = findViewById(id);
		}
		
		mBtAnswer = new IButton[CAstroQuizModel.ANSWER_TYPE_NUMBER][CAstroQuizModel.ANSWER_VARIANT_NUMBER];
		CButtonFactory btnFac = CButtonFactory.getInstance();
		for(int t=0; t<CAstroQuizModel.ANSWER_TYPE_NUMBER; t++)
		for(int j=0; j<CAstroQuizModel.ANSWER_VARIANT_NUMBER; j++) {
			// For example, t = 1 and j = 2 gives btAnswerType1_2, the third variant button in the
			// grid for type 1.
			String idName = String.format("btAnswerType%d_%d", t, j);
			int id = getResources().getIdentifier(idName, "id", getPackageName());
			// Answer type 2 uses the other button layout
			int btnLayout = CButtonFactory.BUTTON_TYPE_SIMPLE;
			if(t == IQuestion.ANSWER_TYPE_IMAGE) btnLayout = CButtonFactory.BUTTON_TYPE_IMAGE;
			mBtAnswer[t][j] = btnFac.getButton(btnLayout, this, id);
			// The tag holds the answer index passed to the model on click
			mBtAnswer[t][j].getView().setTag(new Integer(j));
			mBtAnswer[t][j].getView().setOnClickListener(mOnAnswerClickListener);
		}
		
		mBtNextQuestion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				next();
			}
		});
		
		mBtRepeatQuiz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				repeatQuiz();
			}
		});
		
		mBtReturnToMain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				returnToMain();
			}
		});
		
		// These casts need the three resources to inflate as GradientDrawable, and answer_button
		// below to inflate as StateListDrawable.
		mShAnswerNormal = (GradientDrawable)getResources().getDrawable(R.drawable.answer_button_shape_general);
		mShAnswerCorrect = (GradientDrawable)getResources().getDrawable(R.drawable.answer_button_shape_correct);
		mShAnswerIncorrect = (GradientDrawable)getResources().getDrawable(R.drawable.answer_button_shape_incorrect);
		
		mDrawAnswer = new StateListDrawable[CAstroQuizModel.ANSWER_TYPE_NUMBER][CAstroQuizModel.ANSWER_VARIANT_NUMBER];
		for(int t=0; t<CAstroQuizModel.ANSWER_TYPE_NUMBER; t++)
		for(int i=0; i<CAstroQuizModel.ANSWER_VARIANT_NUMBER; i++) {
			mDrawAnswer[t][i] = (StateListDrawable)getResources().getDrawable(R.drawable.answer_button);
		}
	}


	@Override
	protected void onStart() {
		super.onStart();
		// A model that is not active gets a fresh quiz and its first question. Otherwise the quiz
		// already in progress keeps its position and is only redrawn.
		if(mModel.getState() == CAstroQuizModel.STATE_NOT_ACTIVE) {
			mModel.init();
			next();
		} else updateControls();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_work, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_action_break) {
			breakQuiz();
		}
		// The break item opens the confirmation dialog, and the selection is still passed on to
		// the superclass, whose result is returned.
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onBackPressed() {
		// super is not called, so back never closes the screen directly; only the dialog's
		// positive button finishes it.
		breakQuiz();
	}
	
	/**
	 * The model advances before the redraw, so updateControls already sees the new question and
	 * state.
	 */
	private void next() {
		mModel.next();
		updateControls();
	}
	
	/**
	 * This matches the fresh-start path in onStart: reset the model, then show its first question.
	 */
	private void repeatQuiz() {
		mModel.init();
		next();
	}
	
	private void breakQuiz() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle(R.string.alert_dialog_warning_confirmation);
		alertDialogBuilder.setMessage(R.string.str_question_break_quiz);
		alertDialogBuilder.setPositiveButton(CGeneral.getResString(R.string.bt_cap_yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mModel.finishClear();
				finish();
			}
		});
		// A null listener on the negative button just dismisses the dialog and leaves the quiz as
		// it was.
		alertDialogBuilder.setNegativeButton(CGeneral.getResString(R.string.bt_cap_cancel), null);
		alertDialogBuilder.create().show();
	}
	
	private void returnToMain() {
		mModel.finishClear();
		finish();
	}
	
	private View.OnClickListener mOnAnswerClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The Integer tag is unboxed into the variant index within the currently visible
			// answer type.
			int i = (Integer)v.getTag();
			setAnswer(i);
		}
	};
	
	private void setAnswer(int i) {
		mModel.setAnswer(i);
		updateControls();
	}
	
	private void updateControls() {
		final IQuestion q = mModel.getQuestion();
		// With no current question the method returns early, so every widget keeps its previous
		// content.
		if(q == null) return;
		int state = mModel.getState();
		
		int typeQuestion = q.getQuestionType();
		if(typeQuestion == IQuestion.QUESTION_TYPE_SYMBOL) {
			mTvQuestionSymbol.setVisibility(View.VISIBLE);
			mTvQuestionSymbol.setText(q.getQuestionSymbol());
		} else {
			mTvQuestionSymbol.setVisibility(View.GONE);
		}
		
		if(typeQuestion == IQuestion.QUESTION_TYPE_IMAGE) {
			mIvQuestion.setVisibility(View.VISIBLE);
			// For image questions the symbol string is not shown as text; CGeneral uses it to look
			// up a drawable resource id.
			int resImageId = CGeneral.getResIdImage(q.getQuestionSymbol());
			mIvQuestion.setImageResource(resImageId);
		} else {
			mIvQuestion.setVisibility(View.GONE);
		}
			
		String strQuestionNumber = getResources().
				getString(R.string.str_question_number, mModel.getQuestionNumber(), mModel.getQuestionCount());
		mTvQuestionNumber.setText(strQuestionNumber);
		mTvQuestionText.setText(q.getQuestionText());
		
		final int typeAnswer = q.getAnswerType();
		for(int i=0; i<CAstroQuizModel.ANSWER_TYPE_NUMBER; i++) {
			if(i == typeAnswer) {
				mPnAnswer[i].setVisibility(View.VISIBLE);
			} else {
				mPnAnswer[i].setVisibility(View.GONE);
			}
		}
		
		for(int i=0; i<CAstroQuizModel.ANSWER_VARIANT_NUMBER; i++) {
			final IButton btAnswer = mBtAnswer[typeAnswer][i];
			View v = btAnswer.getView(); 
			// Buttons accept clicks only while a question waits for an answer, so once the answer
			// is shown a second pick cannot be made with them.
			v.setEnabled(state == CAstroQuizModel.STATE_QUESTION_SHOWN);
			
			String textAnswer = q.getAnswerText(i);
			btAnswer.setText(textAnswer);
			// The background is reset every time because the answer-shown branch below may have
			// swapped it for a result shape on an earlier call.
			v.setBackground(mDrawAnswer[typeAnswer][i]);
		}
		
		if(state == CAstroQuizModel.STATE_ANSWER_SHOWN) {
			// When the pick is right, the user's answer equals the correct one, so only the
			// correct shape is applied. When it is wrong, two buttons change: the correct one and
			// the user's pick.
			mBtAnswer[typeAnswer][q.getCorrectAnswer()].getView().setBackground(mShAnswerCorrect);
			if(!q.isAnswerCorrect())
				mBtAnswer[typeAnswer][q.getUserAnswer()].getView().setBackground(mShAnswerIncorrect);
			mTvAnswerCheck.setVisibility(View.VISIBLE);
			if(q.isAnswerCorrect()) {
				mTvAnswerCheck.setText(R.string.str_answer_check_correct);
				mTvAnswerCheck.setTextColor(getResources().getColor(R.color.highlightCorrect));
			}
			else {	
				mTvAnswerCheck.setText(R.string.str_answer_check_incorrect);
				mTvAnswerCheck.setTextColor(getResources().getColor(R.color.highlightIncorrect));
			}
		} else {
			mTvAnswerCheck.setVisibility(View.GONE);
		}
		
		// Next appears only between questions. After the last answer (eof) the finish panel takes
		// its place.
		if(state == CAstroQuizModel.STATE_ANSWER_SHOWN && !mModel.eof()) {
			mBtNextQuestion.setVisibility(View.VISIBLE);
		} else {
			mBtNextQuestion.setVisibility(View.GONE);
		}
		
		if(state == CAstroQuizModel.STATE_ANSWER_SHOWN && mModel.eof()) {
			String strScoreStr = getResources().
					getString(R.string.str_score, mModel.getScoreRight(), mModel.getScoreCount());
			mTvScore.setText(strScoreStr);
			
			// An already visible panel is not animated again when updateControls runs for the same
			// finished state, for example from onStart.
			if(mPnFinish.getVisibility() != View.VISIBLE) {
				// Keep the panel laid out but hidden so its height is known for the slide-in
				mPnFinish.setVisibility(View.INVISIBLE);
				// Posting delays the slide to a later message on the main thread, after the
				// INVISIBLE panel has been measured, so getHeight is no longer zero.
				mShowFinishHandler.post(mShowFinish);
			}
		} else {
			mPnFinish.setVisibility(View.GONE);
		}
		
		if(state == CAstroQuizModel.STATE_QUESTION_SHOWN) {
			// Redraws the visible panel so the reset backgrounds show for the new question.
			mPnAnswer[typeAnswer].invalidate();
		}
	}
	
	/**
	 * A failed ad load is logged and shown in a short toast with its error code. A successful load
	 * needs no action.
	 */
	private class CAdsViewEventHandler implements CAdsViewCustom.IAdsViewEventHandler {
		@Override
		public void OnLoadFailed(int errorCode, String msg) {
			String str = "AdListener: onAdFailed, errorCode = "+Integer.toString(errorCode);
			Log.d(CGeneral.APP_TAG, str);
			Toast.makeText(WorkActivity.this, str, Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void OnLoadSuccess() { }
	}
	
	/**
	 * Created as a field of the activity, so it posts to the thread that builds the activity, the
	 * main thread.
	 */
	private Handler mShowFinishHandler = new Handler();
	private Runnable mShowFinish = new Runnable() {
		@Override
		public void run() {
			// Y moves from the panel's height to 0. A 300 px tall panel starts 300 px below its
			// place and rises into it.
			TranslateAnimation animation =
	                new TranslateAnimation( Animation.ABSOLUTE, 0f,
	                        Animation.ABSOLUTE, 0f,
	                        Animation.ABSOLUTE, mPnFinish.getHeight(),
	                        Animation.ABSOLUTE, 0f);
	        // The slide lasts 800 ms, and the panel becomes VISIBLE only when it ends.
	        animation.setDuration(800);
	        animation.setAnimationListener(new TranslateAnimation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) { }
				
				@Override
				public void onAnimationRepeat(Animation animation) { }
				
				@Override
				public void onAnimationEnd(Animation animation) {
					// The panel counts as VISIBLE only once the slide ends. Until then the check
					// above still sees it as not visible. A quiz repeated during the slide keeps
					// it hidden.
					if(mModel.getState() == CAstroQuizModel.STATE_ANSWER_SHOWN && mModel.eof())
						mPnFinish.setVisibility(View.VISIBLE);
				}
			});
	        mPnFinish.startAnimation(animation);
		}
	};

}
