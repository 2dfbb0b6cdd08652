/*
 * Walks the main tabs and the screens they open, checking that each tap starts the right activity
 * with the right extras and that lists show data from IconModel, ArticleModel and Question. Ads
 * are disabled before MainActivity is built, so clicks start their targets directly. The helpers
 * share one pattern: act on a view, run the main looper for 100 ms with idle(), then read the
 * started intent with next(). next() consumes the intent, so each assertion checks the next start
 * in order. The tests also cover the article detail page's HTML cleanup and error tip, and the
 * quiz screen's scoring, answer memory and end stops.
 */
package daldador.drawing.board.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import daldador.drawing.board.MainActivity;
import daldador.drawing.board.TestSupport;
import daldador.drawing.board.ad.AdConfig;
import daldador.drawing.board.common.DetailActivity;
import daldador.drawing.board.model.ArticleModel;
import daldador.drawing.board.model.IconModel;
import daldador.drawing.board.model.Question;
import daldador.drawing.board.ui.second.AskActivity;
import daldador.drawing.board.ui.second.DrawActivity;
import daldador.drawing.board.ui.second.IconActivity;
import daldador.drawing.board.ui.second.TypesActivity;
import nff.wtnowa.heswyh.R;

@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    private MainActivity main;

    @Before
    public void setUp() {
        AdConfig.adDisabled = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Jumps the pager without smooth scrolling, then searches the attached fragments by class,
     * failing with the class name when none matches.
     */
    private View page(int i, Class<? extends Fragment> c) {
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.pager)).setCurrentItem(i, false);
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return f.getView();
        }
        throw new AssertionError(c);
    }

    /**
     * Scrolling first makes sure a holder exists for positions beyond the first screen; the item
     * view is returned so callers can inspect it after the click.
     */
    private static View tap(View root, int rvId, int pos) {
        RecyclerView rv = root.findViewById(rvId);
        rv.scrollToPosition(pos);
        idle();
        View item = rv.findViewHolderForAdapterPosition(pos).itemView;
        item.performClick();
        idle();
        return item;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so repeated calls walk the starts in
     * order.
     */
    private static Intent next(Activity from, Class<?> c) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static List<?> items(View root, int rvId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(rvId)).getAdapter()).getData();
    }

    private static List<String> titles(List<?> articles) {
        List<String> list = new ArrayList<>();
        for (Object a : articles) list.add(((ArticleModel) a).title);
        return list;
    }

    private static String title(Intent detail) {
        return ((ArticleModel) detail.getSerializableExtra("model")).title;
    }

    /**
     * Searches the view tree depth first; contentEquals also matches styled text, not only plain
     * strings.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Only the latest dialog is checked, so an older tip that is still showing is ignored.
     */
    private static boolean tipShown(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && hasText(d.getWindow().getDecorView(), text);
    }

    @Test
    public void picturesTabOpensThemesAndPictures() {
        View p1 = page(0, Page1Fragment.class);
        // Positions 0 to 4 of the function list open IconActivity with the same number as type,
        // and the more button opens type 5.
        for (int i = 0; i < 5; i++) {
            tap(p1, R.id.funList, i);
            assertEquals(i, next(main, IconActivity.class).getIntExtra("type", -1));
        }
        p1.findViewById(R.id.qib_more).performClick();
        idle();
        assertEquals(5, next(main, IconActivity.class).getIntExtra("type", -1));
        tap(p1, R.id.rv1, 7);
        assertEquals(IconModel.getData().get(7), next(main, DrawActivity.class).getStringExtra("name"));
        // Selecting the second check entry switches the rv list to IconModel.getData2().
        tap(p1, R.id.checkList, 1);
        assertEquals(IconModel.getData2(), items(p1, R.id.rv));
        tap(p1, R.id.rv, 3);
        assertEquals(IconModel.getData2().get(3), next(main, DrawActivity.class).getStringExtra("name"));
        // None of the taps above started an extra activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void iconActivityListsThemeAndOpensDrawing() throws Exception {
        // Types 0 to 4 list getData4() to getData8(), and type 5 lists getData() from index 10 on.
        List<List<String>> themes = List.of(IconModel.getData4(), IconModel.getData5(), IconModel.getData6(),
                IconModel.getData7(), IconModel.getData8(), IconModel.getData().subList(10, IconModel.getData().size()));
        for (int type = 0; type < themes.size(); type++) {
            Activity a = Robolectric.buildActivity(IconActivity.class,
                    new Intent(main, IconActivity.class).putExtra("type", type)).setup().get();
            View root = a.getWindow().getDecorView();
            assertEquals(themes.get(type), items(root, R.id.rv1));
            ImageView first = (ImageView) tap(root, R.id.rv1, 1);
            // Thumbnails load asynchronously, so the looper runs until the tapped image has a
            // drawable.
            assertTrue(TestSupport.waitFor(() -> first.getDrawable() != null));
            assertEquals(themes.get(type).get(1), next(a, DrawActivity.class).getStringExtra("name"));
        }
    }

    @Test
    public void articlesTabOpensArticlesAndMore() {
        View p2 = page(1, Page2Fragment.class);
        tap(p2, R.id.rv1, 4);
        assertEquals(ArticleModel.getData().get(4).title, title(next(main, DetailActivity.class)));
        // Before the switch, rv position 14 maps to getData2() index 14; after it, position 0 maps
        // to index 15.
        tap(p2, R.id.rv, 14);
        assertEquals(ArticleModel.getData2().get(14).title, title(next(main, DetailActivity.class)));
        tap(p2, R.id.checkList, 1);
        List<ArticleModel> rest = ArticleModel.getData2().subList(15, ArticleModel.getData2().size());
        assertEquals(titles(rest), titles(items(p2, R.id.rv)));
        tap(p2, R.id.rv, 0);
        assertEquals(rest.get(0).title, title(next(main, DetailActivity.class)));
        p2.findViewById(R.id.qib_more).performClick();
        idle();
        Intent types = next(main, TypesActivity.class);
        Activity t = Robolectric.buildActivity(TypesActivity.class, types).setup().get();
        // TypesActivity lists getData() from index 5 on.
        List<ArticleModel> others = ArticleModel.getData().subList(5, ArticleModel.getData().size());
        assertEquals(titles(others), titles(items(t.getWindow().getDecorView(), R.id.rv)));
    }

    @Test
    public void detailShowsCleanedArticleOrErrorTip() throws Exception {
        ArticleModel article = ArticleModel.getData().get(0);
        Activity d = Robolectric.buildActivity(DetailActivity.class,
                new Intent(main, DetailActivity.class).putExtra("model", article)).setup().get();
        android.webkit.WebView web = d.findViewById(R.id.webView);
        // The detail page hands its HTML to loadDataWithBaseURL asynchronously.
        assertTrue(TestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The cleaned page keeps the title and a full-width setting, and leaves anchors as bare
        // tags, with no href or style attribute anywhere.
        assertTrue(html, html.contains(article.title) && html.contains("width=\"100%\"") && html.contains("<a>"));
        assertFalse(html, html.contains("href") || html.contains("style="));

        Activity bad = Robolectric.buildActivity(DetailActivity.class, new Intent(main, DetailActivity.class)
                .putExtra("model", new ArticleModel("x", "articles/missing.html"))).setup().get();
        assertTrue(TestSupport.waitFor(() -> tipShown("加载失败，请重试！")));
        assertNull(shadowOf((android.webkit.WebView) bad.findViewById(R.id.webView)).getLastLoadDataWithBaseURL());
    }

    @Test
    public void quizAnswersCountOnceAndPagesStopAtEnds() {
        page(2, Page3Fragment.class).findViewById(R.id.qib_start).performClick();
        Intent ask = next(main, AskActivity.class);
        // The start button on the third page opens AskActivity with type 1.
        assertEquals(1, ask.getIntExtra("type", -1));
        Activity a = Robolectric.buildActivity(AskActivity.class, ask).setup().get();
        TextView question = a.findViewById(R.id.tvQuestion);
        TextView right = a.findViewById(R.id.update_right);
        TextView wrong = a.findViewById(R.id.update_rong);
        int[] options = {R.id.optionA, R.id.optionB, R.id.optionC, R.id.optionD};

        String q1 = question.getText().toString();
        // Going back from the first question shows the first-question tip and keeps the same
        // question.
        a.findViewById(R.id.tvPre).performClick();
        idle();
        assertTrue(tipShown("已经是第一题了"));
        assertEquals(q1, question.getText().toString());

        // first question right, second wrong
        View correct1 = option(a, q1, options, true);
        // A right answer adds 1 to the right count and disables the chosen option.
        correct1.performClick();
        assertEquals("1", right.getText().toString());
        assertFalse(correct1.isEnabled());
        assertBackground(a, correct1, R.mipmap.ask_item_double_sel);
        a.findViewById(R.id.tvNext).performClick();
        idle();
        String q2 = question.getText().toString();
        assertNotEquals(q1, q2);
        // The option views are reused for the next question and are enabled again there.
        assertTrue(correct1.isEnabled());
        View wrong2 = option(a, q2, options, false);
        wrong2.performClick();
        assertEquals("1", wrong.getText().toString());
        // A wrong answer gives the chosen option the normal background and the correct option the
        // selected one.
        assertBackground(a, wrong2, R.mipmap.ask_item_double_nor);
        assertBackground(a, option(a, q2, options, true), R.mipmap.ask_item_double_sel);

        // back: stored answer redrawn, nothing counted again
        a.findViewById(R.id.tvPre).performClick();
        idle();
        assertEquals(q1, question.getText().toString());
        assertFalse(correct1.isEnabled());
        assertBackground(a, correct1, R.mipmap.ask_item_double_sel);
        assertEquals("1", right.getText().toString());
        assertEquals("1", wrong.getText().toString());

        // Back on question 1, 29 presses reach the 30th question; one more press shows the
        // last-question tip and leaves the text unchanged.
        for (int i = 0; i < 29; i++) {
            a.findViewById(R.id.tvNext).performClick();
            idle();
        }
        String last = question.getText().toString();
        a.findViewById(R.id.tvNext).performClick();
        idle();
        assertTrue(tipShown("已经是最后一题了"));
        assertEquals(last, question.getText().toString());
    }

    @Test
    public void quizScoresShapeContrastRight() {
        page(2, Page3Fragment.class).findViewById(R.id.qib_start).performClick();
        Activity a = Robolectric.buildActivity(AskActivity.class, next(main, AskActivity.class)).setup().get();
        TextView question = a.findViewById(R.id.tvQuestion);
        // Presses Next at most 29 times until the question text contains the phrase, so the loop
        // stops on that question or at the end.
        for (int i = 0; i < 29 && !question.getText().toString().contains("大小、形状和方向"); i++) {
            a.findViewById(R.id.tvNext).performClick();
            idle();
        }
        TextView shapeContrast = a.findViewById(R.id.optionC);
        assertEquals("C : 图形对比", shapeContrast.getText().toString());
        // Option C is the right answer here, so the right count becomes 1.
        shapeContrast.performClick();
        assertEquals("1", ((TextView) a.findViewById(R.id.update_right)).getText().toString());
    }

    private static View option(Activity a, String text, int[] options, boolean correct) {
        for (Question q : Question.getData()) {
            if (q.Question.equals(text)) {
                // The first letter of AnswerTrue gives the option index, so C gives 2; a wrong
                // option is the next one round, so C gives D at 3 and D wraps to A at 0.
                int answer = q.AnswerTrue.charAt(0) - 'A';
                return a.findViewById(options[correct ? answer : (answer + 1) % 4]);
            }
        }
        throw new AssertionError(text);
    }

    private static void assertBackground(Activity a, View v, int res) {
        // Drawables loaded from the same resource share a ConstantState, so identity shows which
        // resource the background came from.
        assertSame(ContextCompat.getDrawable(a, res).getConstantState(), v.getBackground().getConstantState());
    }
}
