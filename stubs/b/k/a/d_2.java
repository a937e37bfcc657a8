// Stand-in for the androidx DialogFragment (short name d_2): when shown with a(n, String) its
// view goes into an android.app.Dialog created before onCreateView; when added into a
// container it behaves like a plain fragment.
package b.k.a;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

public class d_2 extends Fragment {
    private int style;
    private int theme;
    private boolean cancelable = true;
    private boolean dismissed = true;
    private Dialog dialog;

    // setStyle
    public void b(int style, int theme) {
        this.style = style;
        this.theme = theme;
    }

    // getDialog
    public Dialog ma() {
        return dialog;
    }

    // show: adds this fragment without a container, so it shows as a dialog.
    public void a(n manager, String tag) {
        dismissed = false;
        manager.a().a(0, this, tag).a();
    }

    // dismiss
    public void la() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        removeSelf();
    }

    // setCancelable
    public void i(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    // onStart shows the dialog.
    @Override
    public void Y() {
        super.Y();
        if (dialog != null) {
            dialog.show();
        }
    }

    // onDestroyView closes the dialog.
    @Override
    public void U() {
        super.U();
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            d.dismiss();
        }
    }

    // Creates the dialog before onCreateView when shown as a dialog.
    @Override
    protected Context viewContext() {
        if (containerId() != 0) {
            return super.viewContext();
        }
        dialog = new Dialog(k(), theme);
        if (style != 0) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setOwnerActivity(k());
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                // Closed by the user or by dialog.dismiss(): remove the fragment too.
                if (!dismissed) {
                    dismissed = true;
                    removeSelf();
                }
            }
        });
        return dialog.getContext();
    }

    @Override
    protected void placeView(View view, ViewGroup container) {
        if (dialog != null) {
            dialog.setContentView(view);
        } else {
            super.placeView(view, container);
        }
    }

    private void removeSelf() {
        n manager = fragmentManager();
        if (manager != null) {
            manager.a().a(this).a();
        }
    }
}
