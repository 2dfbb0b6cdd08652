/*
 * Runs a multiple-choice quiz screen: initView reads the "type" extra, loads and shuffles the
 * question list, then shows one question at a time chosen by questionIndex. updateView draws the
 * current question, and if its ID already has an entry in selectedAnswers it replays that answer
 * through selectOption with isNew=false, so the colours come back without changing the score.
 * Option taps call selectOption with isNew=true, which records the answer, updates the right/wrong
 * counters and locks the four options. The previous/next buttons and onNextPage change
 * questionIndex and redraw, so the list must be filled before updateView reads from it.
 */
package daldador.drawing.board.ui.second;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import daldador.drawing.board.ad.AdActivity;
import daldador.drawing.board.model.Question;

import nff.wtnowa.heswyh.R;

/**
 * Suppressed because onViewClick switches on R.id values, which lint reports as non-constant in
 * library-style resource builds.
 */
@SuppressLint("NonConstantResourceId")
public class AskActivity extends AdActivity {

    /**
     * These view fields are assigned in AskActivity_ViewBinding's constructor from the inflated
     * layout.
     */
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.optionA)
    QMUIAlphaTextView optionA;
    @BindView(R.id.optionB)
    QMUIAlphaTextView optionB;
    @BindView(R.id.optionC)
    QMUIAlphaTextView optionC;
    @BindView(R.id.optionD)
    QMUIAlphaTextView optionD;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.update_right)
    TextView update_right;
    /**
     * The field name differs from its layout ID, update_rong; the binding class maps one to the
     * other.
     */
    @BindView(R.id.update_rong)
    TextView update_wrong;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    @BindView(R.id.cl)
    ConstraintLayout cl;

    /**
     * Replaced wholesale by loadQuestions and then shuffled in place, so list order is the display
     * order.
     */
    private List<Question> questions = new ArrayList<>();
    private Question currentQuestion;
    /**
     * Index into questions; onViewClick keeps it between 0 and size-1 when paging.
     */
    private int questionIndex = 0;
    /**
     * Holds -1 only until initView reads the extra.
     */
    private int type = -1;
    /**
     * Keyed by Question.ID rather than position, so an answer is still found after shuffling or
     * revisiting; a later put for the same ID overwrites the earlier one.
     */
    private final Map<Integer, String> selectedAnswers = new HashMap<>();
    /**
     * Both counters change only on first answers (isNew=true), never on replays.
     */
    private int wrongCount = 0;
    private int rightCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask;
    }

    /** 初始化：类型、导航、监听与数据 */
    @Override
    protected void initView() {
        // A missing extra falls back to 1, the only value loadQuestions fills the list for.
        type = getIntent().getIntExtra("type", 1);

        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.setTitle("答题");

        bindOptionClicks();
        loadQuestions(type);

        showBanner(bannerView, bannerView2);
    }

    /** 绑定四个选项的点击事件，统一走答题入口 */
    private void bindOptionClicks() {
        optionA.setOnClickListener(this::onOptionAClick);
        optionB.setOnClickListener(this::onOptionBClick);
        optionC.setOnClickListener(this::onOptionCClick);
        optionD.setOnClickListener(this::onOptionDClick);
    }

    /**
     * 答题入口：记录选择、比较正误并着色；
     * 若为最新作答（isNew=true）则累计对/错数量。
     */
    private void selectOption(String answer, boolean isNew) {
        // Stored before scoring so updateView can replay it; a replay writes back the same value.
        selectedAnswers.put(currentQuestion.ID, answer);
        // Comparison ignores case, so "a" matches an AnswerTrue of "A"; AnswerTrue must be
        // non-null.
        boolean isTrue = currentQuestion.AnswerTrue.equalsIgnoreCase(answer);
        // Example: a wrong first tap raises wrongCount from 0 to 1; paging away and back replays
        // with isNew=false, so it stays 1.
        if (isNew) updateScore(isTrue);

        // Disabling here covers both live taps and replays, blocking a second answer to the same
        // question.
        setOptionsEnabled(false);

        // 正确项高亮
        switch (currentQuestion.AnswerTrue) {
            case "A":
                optionA.setBackgroundResource(R.mipmap.ask_item_double_sel);
                break;
            case "B":
                optionB.setBackgroundResource(R.mipmap.ask_item_double_sel);
                break;
            case "C":
                optionC.setBackgroundResource(R.mipmap.ask_item_double_sel);
                break;
            case "D":
                optionD.setBackgroundResource(R.mipmap.ask_item_double_sel);
                break;
        }

        // 选错时更换用户所选项的背景
        if (!isTrue) {
            // Only reached on a wrong answer, so the chosen option and the highlighted correct
            // option are always different views.
            switch (answer) {
                case "A":
                    optionA.setBackgroundResource(R.mipmap.ask_item_double_nor);
                    break;
                case "B":
                    optionB.setBackgroundResource(R.mipmap.ask_item_double_nor);
                    break;
                case "C":
                    optionC.setBackgroundResource(R.mipmap.ask_item_double_nor);
                    break;
                case "D":
                    optionD.setBackgroundResource(R.mipmap.ask_item_double_nor);
                    break;
            }
        }
    }

    // 以下四个回调仅负责转发对应选项
    private void onOptionAClick(View v) {
        selectOption("A", true);
        setOptionsEnabled(false);
    }

    private void onOptionBClick(View v) {
        selectOption("B", true);
        setOptionsEnabled(false);
    }

    private void onOptionCClick(View v) {
        selectOption("C", true);
        setOptionsEnabled(false);
    }

    private void onOptionDClick(View v) {
        selectOption("D", true);
        setOptionsEnabled(false);
    }

    private void onBackClick(View v) {
        finish();
    }

    /** type==1 时加载内置题库，随后打乱并刷新 */
    private void loadQuestions(int type) {
        // Any other type keeps the list as it already was.
        if (type == 1) {
            questions = Question.getData();
        }
        // Shuffling before the first updateView means the question at index 0 differs between
        // launches.
        Collections.shuffle(questions);
        updateView();
    }

    /** 批量启用/禁用四个选项，答题后禁用避免二次作答 */
    private void setOptionsEnabled(boolean enabled) {
        optionA.setEnabled(enabled);
        optionB.setEnabled(enabled);
        optionC.setEnabled(enabled);
        optionD.setEnabled(enabled);
    }

    /** 启动器：跳转到答题页 */
    public static void start(Context context, int type) {
        // The "type" extra is what initView reads to pick the question set.
        Intent starter = new Intent(context, AskActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    /** 统计对/错数量并更新计分 UI */
    @SuppressLint({"SetTextI18n"})
    private void updateScore(boolean isTrue) {
        // Each counter text is rebuilt from its own count, so the two labels update independently.
        if (isTrue) {
            rightCount++;
            update_right.setText(rightCount + "");
        } else {
            wrongCount++;
            update_wrong.setText(wrongCount + "");
        }
    }

    /**
     * 使用 Html.fromHtml 渲染题干，并通过自定义 ImageGetter 支持图片
     */
    private void showQuestionText() {
        tvQuestion.setText(currentQuestion.Question);
        // Html.fromHtml parses the markup and passes each img tag's source to GlideImageGetter,
        // which returns a holder drawable that is filled later.
        tvQuestion.setText(Html.fromHtml(currentQuestion.Question, new GlideImageGetter(), null));
    }

    /**
     * 刷新题目 UI（题干、图片、四个选项），并恢复历史作答状态
     */
    @SuppressLint({"SetTextI18n"})
    private void updateView() {
        Log.d("89757", "updateView: " + questionIndex);
        // questionIndex must be a valid position in questions here.
        currentQuestion = questions.get(questionIndex);

        // A null or empty image URL hides the image view instead of loading.
        if (TextUtils.isEmpty(currentQuestion.img)) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            Glide.with(context).load(currentQuestion.img).placeholder(R.mipmap.ic_launcher).into(img);
        }

        // Backgrounds and selection are reset first because the same four views serve every
        // question and would otherwise keep the last question's colours.
        optionA.setBackgroundResource(R.mipmap.ask_option);
        optionB.setBackgroundResource(R.mipmap.ask_option);
        optionC.setBackgroundResource(R.mipmap.ask_option);
        optionD.setBackgroundResource(R.mipmap.ask_option);

        optionA.setSelected(false);
        optionB.setSelected(false);
        optionC.setSelected(false);
        optionD.setSelected(false);

        // 若该题曾作答则直接显示最终态（isNew=false 避免重复计分）
        if (selectedAnswers.containsKey(currentQuestion.ID)) {
            String stored = selectedAnswers.get(currentQuestion.ID);
            selectOption(stored, false);
            setOptionsEnabled(false);
        } else {
            // Only unanswered questions get clickable options.
            setOptionsEnabled(true);
        }

        showQuestionText();

        optionA.setText("A : " + currentQuestion.An1);
        optionB.setText("B : " + currentQuestion.An2);
        optionC.setText("C : " + currentQuestion.An3);
        // C is shown unconditionally; only D depends on whether An4 has text.
        optionC.setVisibility(View.VISIBLE);

        // 第四项可能缺省
        if (!TextUtils.isEmpty(currentQuestion.An4)) {
            optionD.setText("D : " + currentQuestion.An4);
            optionD.setVisibility(View.VISIBLE);
        } else {
            optionD.setVisibility(View.GONE);
        }
    }

    // 上一题/下一题翻页，越界时提示
    @OnClick({
            R.id.tvPre,
            R.id.tvNext,
    })
    public void onViewClick(View view) {
        // Works on a copy so the bounds checks below still see the current index and a rejected
        // move changes nothing.
        int page = questionIndex;
        switch (view.getId()) {
            case R.id.tvPre:
                if (questionIndex == 0) {
                    showInfoTip(topBar, "已经是第一题了");
                    return;
                }
                page--;
                break;
            case R.id.tvNext:
                // Example: with 10 questions, index 9 shows the tip while index 8 moves to 9.
                if (questionIndex == questions.size() - 1) {
                    showInfoTip(topBar, "已经是最后一题了");
                    return;
                }
                page++;
                break;
            // Clicks from any other view are ignored.
            default:
                return;
        }
        questionIndex = page;
        updateView();
    }

    /** 前进一题并刷新 */
    @Override
    protected void onNextPage() {
        // Moves one question forward and redraws, keeping the stored answers and score.
        super.onNextPage();
        questionIndex++;
        updateView();
    }

    /**
     * 自定义 ImageGetter：
     * - 先返回一个 LevelListDrawable
     * - Glide 加载完成后添加图片并切换 level，再刷新 TextView 以生效
     */
    private class GlideImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            // Returned at once as an empty holder; at level 0 it has no drawable, so nothing shows
            // until Glide finishes.
            final LevelListDrawable levelDrawable = new LevelListDrawable();

            // Glide loads asynchronously and calls back on the main thread, so the callback can
            // touch tvQuestion directly.
            Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource == null) return;

                    Drawable ready = new BitmapDrawable(getResources(), resource);
                    // The bitmap is put at level 1 and drawn in a fixed 100dp square whatever its
                    // real size; at density 3 that is 300 by 300 px.
                    levelDrawable.addLevel(1, 1, ready);
                    levelDrawable.setBounds(
                            0, 0,
                            QMUIDisplayHelper.dp2px(context, 100),
                            QMUIDisplayHelper.dp2px(context, 100)
                    );
                    // Switching to level 1 makes the holder draw the loaded bitmap.
                    levelDrawable.setLevel(1);

                    // 触发一次 TextView 的重新绘制，让新图生效
                    AskActivity.this.tvQuestion.invalidate();
                    // 重设文本以刷新
                    AskActivity.this.tvQuestion.setText(AskActivity.this.tvQuestion.getText());
                }
            });

            return levelDrawable;
        }
    }
}
