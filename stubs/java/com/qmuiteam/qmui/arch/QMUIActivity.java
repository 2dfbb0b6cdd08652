// Stands in for QMUI arch's QMUIActivity (com.qmuiteam:arch, not served): system back goes through doOnBackPressed().
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /** Back handling; subclasses override it and call super for the normal back. */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
