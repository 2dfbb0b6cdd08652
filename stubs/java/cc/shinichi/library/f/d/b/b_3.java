// Stands in for ImagePreview's ToastUtil (not served): b_3.a().a(context, text) shows a short toast.
package cc.shinichi.library.f.d.b;

import android.content.Context;
import android.widget.Toast;

public final class b_3 {
    private static final b_3 INSTANCE = new b_3();

    public static b_3 a() {
        return INSTANCE;
    }

    public void a(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
