// Stand-in for the androidx DialogFragment: when shown with show(FragmentManager, String) its
// view goes into an android.app.Dialog created before onCreateView; when added into a
// container it behaves like a plain fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class DialogFragment extends Fragment {
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_NO_TITLE = 1;

    private int style;
    private int theme;
    private boolean cancelable = true;
    private boolean dismissed = true;
    private Dialog dialog;

    public void setStyle(int style, int theme) {
        this.style = style;
        this.theme = theme;
    }

    public Dialog getDialog() {
        return dialog;
    }

    // Adds this fragment without a container, so it shows as a dialog.
    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.beginTransaction().add(0, this, tag).commit();
    }

    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        removeSelf();
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    // onStart shows the dialog.
    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            dialog.show();
        }
    }

    // onDestroyView closes the dialog.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
        // Built directly, with no onCreateDialog hook, unlike androidx, where subclasses can
        // supply their own dialog.
        dialog = new Dialog(getActivity(), theme);
        // Any style but STYLE_NORMAL only removes the title here; androidx's STYLE_NO_INPUT also
        // makes the window unfocusable and untouchable.
        if (style != STYLE_NORMAL) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setOwnerActivity(getActivity());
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
        FragmentManager manager = fragmentManager();
        if (manager != null) {
            manager.beginTransaction().remove(this).commit();
        }
    }
}
