/*
 * Checks the privacy consent dialog that StartActivity shows at launch. The single test launches
 * three times, and the order matters. Declining closes the activity without starting anything, and
 * the dialog returns on the next launch. Agreeing starts SplashActivity. After that, a launch goes
 * straight to SplashActivity with no new dialog, relying on the agreement given in the second
 * launch.
 */
package daldador.drawing.board.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import daldador.drawing.board.common.PrivacyActivity;
import daldador.drawing.board.common.SplashActivity;
import daldador.drawing.board.common.StartActivity;

/** Privacy consent at the app's start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The launcher intent is built explicitly so StartActivity starts as it would from the home
     * screen.
     */
    private static StartActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartActivity.class);
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }

    /**
     * Returns the activity the button started, or null when it started none.
     */
    private static Intent click(AlertDialog dialog, StartActivity activity, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void consentIsAskedUntilAgreed() {
        StartActivity first = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // the two links of the text open the policy (0) and the agreement (1)
        TextView text = (TextView) shadowOf(dialog).getView();
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        for (int type = 0; type < 2; type++) {
            links[type].onClick(text);
            // Calling onClick directly starts the page without a looper run, and
            // getNextStartedActivity consumes each intent, so each loop round sees only its own.
            Intent open = shadowOf(first).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(type, open.getIntExtra("type", -1));
        }

        assertNull(click(dialog, first, DialogInterface.BUTTON_NEGATIVE));
        assertTrue(first.isFinishing());

        StartActivity second = launch();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // A new dialog instance shows that declining was not remembered.
        assertTrue(again != dialog && again.isShowing());
        assertEquals(SplashActivity.class.getName(), click(again, second, DialogInterface.BUTTON_POSITIVE).getComponent().getClassName());
        assertTrue(second.isFinishing());

        StartActivity third = launch();
        // The latest dialog is still the one from the second launch, so the third launch showed
        // none.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == again);
        assertEquals(SplashActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        assertTrue(third.isFinishing());
    }
}
