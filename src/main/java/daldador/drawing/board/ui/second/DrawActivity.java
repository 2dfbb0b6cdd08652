/*
 * Loads the asset image named by the "name" extra into img and lets the user draw over it. On Save
 * it renders the whole board layout into a PNG in the app's pictures folder. Companion.start opens
 * the screen and supplies that extra.
 */
package daldador.drawing.board.ui.second;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import daldador.drawing.board.App;
import daldador.drawing.board.ad.AdActivity;

import nff.wtnowa.heswyh.R;

/**
 * 画板：在所选图片上涂鸦，保存为 PNG
 */
public class DrawActivity extends AdActivity {

    public static final Companion Companion = new Companion();

    QMUITopBarLayout topBar;
    FrameLayout board;
    ImageView img;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw;
    }

    @Override
    protected void initView() {
        topBar = findViewById(R.id.topBar);
        board = findViewById(R.id.board);
        img = findViewById(R.id.img);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("保存", View.generateViewId()).setOnClickListener(this::onSaveClick);
        // If the asset can't be opened, the IOException is printed and the image stays empty.
        try (InputStream in = getAssets().open(getIntent().getStringExtra("name"))) {
            img.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片连同笔迹一起存入相册目录
     */
    private void onSaveClick(View v) {
        // The bitmap matches the board's current size. Drawing the board into it also draws its
        // children, so the picture and the strokes are saved together.
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(bitmap));
        // The millisecond timestamp gives each save a new name, such as draw_<millis>.png.
        File file = new File(App.getInstance().getPicturesPath(), "draw_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            showInfoTip(topBar, "已保存到" + file.getAbsolutePath());
        } catch (IOException e) {
            showErrorTip(topBar, "保存失败");
        }
    }

    public static final class Companion {
        public final void start(Context context, String name) {
            Intent intent = new Intent(context, DrawActivity.class);
            intent.putExtra("name", name);
            context.startActivity(intent);
        }
    }
}
