// Stand-in for androidx AlertDialog: a framework AlertDialog (getButton and the BUTTON_*
// constants are inherited) with a Builder using the app's short method names.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private View view;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        // setTitle
        public Builder b(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder b(int titleId) {
            return b(context.getText(titleId));
        }

        // setMessage
        public Builder a(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder a(int messageId) {
            return a(context.getText(messageId));
        }

        // setView
        public Builder b(View view) {
            this.view = view;
            return this;
        }

        // setPositiveButton
        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder b(int textId, DialogInterface.OnClickListener listener) {
            return b(context.getText(textId), listener);
        }

        // setNegativeButton
        public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder a(int textId, DialogInterface.OnClickListener listener) {
            return a(context.getText(textId), listener);
        }

        // setCancelable
        public Builder a(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        // create
        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(context);
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (view != null) {
                dialog.setView(view);
            }
            // A button with a null listener still closes the dialog when clicked.
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            dialog.setCancelable(cancelable);
            return dialog;
        }

        // show
        public AlertDialog c() {
            AlertDialog dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
