package in.belralia.saputaratentcitymaster.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final MapDialogFragment owner;

    BackKeyListener(MapDialogFragment owner) {
        this.owner = owner;

    }

    /**
     * Returns true for every key, so this dialog consumes all keys. Back also dismisses
     * owner.getDialog().
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            owner.getDialog().dismiss();
        }
        return true;
    }
}
