/*
 * Runs a timed quiz: loadQuestions fetches the game's questions with getFreeGameQuestions, and
 * only a non-empty list starts the game. startGame enables the button, shows the first question
 * and starts one countdown for the whole game. Each press of the button goes through
 * answerCurrent, which scores the checked choice with isRight and moves current forward. endGame
 * runs once, whether the timer or the last answer calls it, stops the timer and shows the score
 * before the screen closes.
 */
package com.ixdelin.spc_world.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.GameQuestDataModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The timed quiz of one game (extras "GID" and "GTIME", the time in seconds, from
 * GameStartActivity): the questions of getFreeGameQuestions one by one, right answers counted.
 * The game ends when the time runs out or after the last question, and shows the score.
 */
public class GameQuestionActivity extends AppCompatActivity {

    private TextView timerText, questionNumber, questionText;
    private RadioGroup choiceGroup;
    /**
     * Holds choices A to D in order; the index in this array is what isRight turns into a letter.
     */
    private RadioButton[] choices;
    private Button nextButton;
    private List<GameQuestDataModel.Question> questions = new ArrayList<>();
    /**
     * Index of the question on screen; it stays below questions.size() while questions are shown
     * and reaches it after the last answer.
     */
    private int current = 0;
    private int score = 0;
    private long gameSeconds;
    /**
     * Set once by endGame; after that, answerCurrent and any further endGame call do nothing.
     */
    private boolean finished = false;
    private CountDownTimer countDownTimer;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_question);
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_gameQuestion);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Quiz");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        timerText = findViewById(R.id.gameTimer);
        questionNumber = findViewById(R.id.gameQuestionNumber);
        questionText = findViewById(R.id.gameQuestionText);
        choiceGroup = findViewById(R.id.gameChoiceGroup);
        choices = new RadioButton[]{findViewById(R.id.gameChoiceA), findViewById(R.id.gameChoiceB),
                findViewById(R.id.gameChoiceC), findViewById(R.id.gameChoiceD)};
        nextButton = findViewById(R.id.gameNext);

        String gameId = getIntent().getStringExtra("GID");
        // GTIME must be a whole number of seconds as text; a missing or non-numeric extra makes
        // parseLong throw.
        gameSeconds = Long.parseLong(getIntent().getStringExtra("GTIME"));

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerCurrent();
            }
        });
        // The button stays disabled until questions arrive, so answerCurrent never reads an empty
        // list.
        nextButton.setEnabled(false);

        loadQuestions(gameId);
    }

    private void loadQuestions(String gameId) {
        // With no connection, or when the reply has an error or no questions, the button stays
        // disabled and the timer never starts.
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getFreeGameQuestions(gameId)
                .enqueue(new Callback<GameQuestDataModel>() {
                    @Override
                    public void onResponse(Call<GameQuestDataModel> call, Response<GameQuestDataModel> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            // Starting needs error 0 and at least one question, since showQuestion
                            // reads the question at index 0 at once.
                            if (response.body().getError() == 0 && response.body().getQuestions() != null
                                    && !response.body().getQuestions().isEmpty()) {
                                questions.addAll(response.body().getQuestions());
                                startGame();
                            } else {
                                Toast.makeText(GameQuestionActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("GAME_QUESTION", "Error :" + response.code());
                            Toast.makeText(GameQuestionActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GameQuestDataModel> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(GameQuestionActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void startGame() {
        nextButton.setEnabled(true);
        showQuestion();
        // One timer covers the whole game: for example, GTIME 60 runs 60000 ms with a tick each
        // second.
        countDownTimer = new CountDownTimer(gameSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 59400 ms left shows 59 s.
                timerText.setText("Time left: " + (millisUntilFinished / 1000) + " s");
            }

            @Override
            public void onFinish() {
                timerText.setText("Time is up!");
                // The last answer cancels the timer when it ends the game, so this runs only when
                // time runs out first.
                endGame();
            }
        }.start();
    }

    private void showQuestion() {
        GameQuestDataModel.Question question = questions.get(current);
        questionNumber.setText("Question " + (current + 1) + " of " + questions.size());
        questionText.setText(question.getQuestion());
        String[] options = {question.getOptionA(), question.getOptionB(), question.getOptionC(), question.getOptionD()};
        for (int i = 0; i < choices.length; i++) {
            choices[i].setText(options[i]);
            // A null or empty option hides its button, so a question with fewer than four choices
            // shows only the filled ones.
            choices[i].setVisibility(options[i] == null || options[i].isEmpty() ? View.GONE : View.VISIBLE);
        }
        // Clearing the check stops the previous answer from carrying over to the next question.
        choiceGroup.clearCheck();
        // The button reads Finish on the last question, for example the third of three.
        nextButton.setText(current == questions.size() - 1 ? "Finish" : "Next");
    }

    private void answerCurrent() {
        if (finished) {
            return;
        }
        int checked = -1;
        // getCheckedRadioButtonId gives -1 when nothing is checked, which matches no choice and
        // leaves checked at -1.
        for (int i = 0; i < choices.length; i++) {
            if (choices[i].getId() == choiceGroup.getCheckedRadioButtonId()) {
                checked = i;
            }
        }
        if (checked == -1) {
            Toast.makeText(this, "Select an answer!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isRight(questions.get(current), checked)) {
            score++;
        }
        // After the last question, current equals the list size, so the game ends instead of
        // reading past the list.
        current++;
        if (current < questions.size()) {
            showQuestion();
        } else {
            endGame();
        }
    }

    /** The answer is the right choice's text, or its letter (A-D). */
    private boolean isRight(GameQuestDataModel.Question question, int checked) {
        // A question with no answer from the server always scores as wrong.
        String answer = question.getAnswer();
        if (answer == null) {
            return false;
        }
        answer = answer.trim();
        // The index gives the letter: 0 is A and 2 is C.
        String letter = String.valueOf((char) ('A' + checked));
        // Both tests ignore case and surrounding spaces: an answer of " b " matches choice index 1
        // by its letter, or any choice whose text is b.
        return answer.equalsIgnoreCase(choices[checked].getText().toString().trim())
                || answer.equalsIgnoreCase(letter);
    }

    private void endGame() {
        if (finished) {
            return;
        }
        finished = true;
        // Cancelling stops onFinish from calling back after the last answer has already ended the
        // game.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        nextButton.setEnabled(false);
        // Back and outside touches cannot dismiss this dialog, so Ok is the only way out, and it
        // closes the quiz.
        new AlertDialog.Builder(this)
                .setTitle("Game over")
                .setMessage("Your score: " + score + " of " + questions.size())
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Cancelling on destroy stops ticks and onFinish from reaching the views, or opening a
        // dialog, for a closed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back; leaving destroys the screen, and onDestroy then stops the timer.
        onBackPressed();
        return true;
    }
}
