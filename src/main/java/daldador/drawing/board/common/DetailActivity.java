/*
 * Shows one article. `start` puts an `ArticleModel` into the intent. `initView` reads it back,
 * sets the title from it, reads the HTML at `model.filePath` and passes it to
 * `loadArticleContent`, then shows a banner through `AdActivity`. `loadArticleContent` rewrites
 * the HTML with Jsoup on a background thread: it stretches images to full width, removes link
 * targets and drops elements with class `reply-read`. It then posts back through `topBar` to close
 * the loading dialog and either load the result into the web view or show an error tip.
 */
package daldador.drawing.board.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import daldador.drawing.board.util.ArticleFileReader;
import daldador.drawing.board.ad.AdActivity;
import daldador.drawing.board.model.ArticleModel;
import daldador.drawing.board.view.ProgressWebView;

import nff.wtnowa.heswyh.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DetailActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;


    private void loadArticleContent(String content) {
        showLoading("加载中...");
        // Parsing runs on a new thread; every UI call from it is posted through `topBar` so it
        // runs on the main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(content);
                    Elements imgs = doc.getElementsByTag("img");
                    for (Element img : imgs) {
                        // Removing the inline style and setting width 100% with height auto scales
                        // each image to the web view's width with its aspect ratio kept.
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height", "auto");
                    }
                    Elements as = doc.getElementsByTag("a");
                    for (Element ae : as) {
                        // Without `href` the link text stays visible but cannot be followed.
                        ae.removeAttr("href");
                    }
                    Elements elementsByClass = doc.getElementsByClass("reply-read");
                    if (elementsByClass != null) {
                        elementsByClass.remove();
                    }
                    final String s = doc.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            // A null base URL with `text/html` and utf-8 renders the cleaned
                            // string directly.
                            webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
                        }
                    });
                }
                catch (Exception e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }


    private void onBackClick(View view) {
        finish();
    }

    /**
     * The model travels as a Serializable extra under the key "model", which `initView` reads with
     * `getSerializableExtra`.
     */
    public static void start(Context context, ArticleModel model) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initView() {

        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");

        topBar.setTitle(model.title);

        String s = ArticleFileReader.readFile(model.filePath);
        loadArticleContent(s);

        // The second banner container is looked up by id here rather than through a bound field.
        showBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

}
