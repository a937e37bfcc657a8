// Stand-in for the toggle-switch library's base widget: a row of buttons, one checked at a time.
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BaseToggleSwitch extends LinearLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Fixed colours here; the library takes them from its attributes.
     */
    private static final int CHECKED_BG = Color.rgb(0, 121, 107);
    private static final int CHECKED_TEXT = Color.WHITE;
    private static final int UNCHECKED_BG = Color.rgb(224, 224, 224);
    private static final int UNCHECKED_TEXT = Color.rgb(33, 33, 33);

    // Change listener: told the position and that it is now checked.
    public interface OnToggleSwitchChangeListener {
        void onToggleSwitchChangeListener(int position, boolean isChecked);
    }

    private final List<Button> buttons = new ArrayList<>();
    private int checkedPosition = -1;
    private OnToggleSwitchChangeListener listener;

    public BaseToggleSwitch(Context context) {
        super(context);
        init(null);
    }

    public BaseToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    // Build one button per label from android:entries (a string-array resource).
    private void init(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        String[] labels = new String[0];
        if (attrs != null) {
            int entriesId = attrs.getAttributeResourceValue(ANDROID_NS, "entries", 0);
            if (entriesId != 0) {
                labels = getResources().getStringArray(entriesId);
            }
        }
        for (int i = 0; i < labels.length; i++) {
            final int position = i;
            Button button = new Button(getContext());
            button.setText(labels[i]);
            button.setAllCaps(false);
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCheckedTogglePosition(position);
                }
            });
            buttons.add(button);
            addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (!buttons.isEmpty()) {
            checkedPosition = 0;
        }
        updateStyles();
    }

    // Check the given position and tell the listener.
    public void setCheckedTogglePosition(int position) {
        checkedPosition = position;
        updateStyles();
        if (listener != null) {
            listener.onToggleSwitchChangeListener(position, true);
        }
    }

    public int getCheckedTogglePosition() {
        return checkedPosition;
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) {
        this.listener = listener;
    }

    // Checked button gets the accent colours, the rest the plain ones.
    private void updateStyles() {
        for (int i = 0; i < buttons.size(); i++) {
            Button button = buttons.get(i);
            boolean checked = i == checkedPosition;
            button.setBackgroundColor(checked ? CHECKED_BG : UNCHECKED_BG);
            button.setTextColor(checked ? CHECKED_TEXT : UNCHECKED_TEXT);
            button.setSelected(checked);
        }
    }
}
