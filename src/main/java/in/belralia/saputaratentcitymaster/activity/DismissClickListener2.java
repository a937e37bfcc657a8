package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {

    final DialogShowListener outer;

    DismissClickListener2(DialogShowListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        // OK only closes the dialog; nothing else runs on that button.
        outer.dialog.dismiss();

    }
}
