// Stand-in for the date-range picker library's dialog: two date pickers (From / To) with OK and
// Cancel, built in code.
package com.borax12.materialdaterangepicker.date;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

@SuppressWarnings("deprecation")
public class DatePickerDialog extends DialogFragment {

    // Told both chosen dates (months 0-based) when OK is pressed.
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
               int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    private OnDateSetListener listener;
    private int startYear;
    private int startMonth;
    private int startDay;

    // Stable view ids, kept so the views can be found again.
    private final int fromPickerId = View.generateViewId();
    private final int toPickerId = View.generateViewId();
    private final int okButtonId = View.generateViewId();
    private final int cancelButtonId = View.generateViewId();

    private DatePicker fromPicker;
    private DatePicker toPicker;

    public DatePickerDialog() {
    }

    // Create the dialog; both pickers start on the given date (month 0-based).
    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.startYear = year;
        dialog.startMonth = month;
        dialog.startDay = day;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().setTitle("Select date range");
        }
        int pad = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout column = new LinearLayout(getActivity());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, pad, pad, pad);

        column.addView(label("From"));
        // Framework date pickers here; the library shows its own calendar, with From and To as
        // tabs.
        fromPicker = new DatePicker(getActivity());
        fromPicker.setId(fromPickerId);
        fromPicker.init(startYear, startMonth, startDay, null);
        column.addView(fromPicker);

        column.addView(label("To"));
        toPicker = new DatePicker(getActivity());
        toPicker.setId(toPickerId);
        toPicker.init(startYear, startMonth, startDay, null);
        column.addView(toPicker);

        // Button row: Cancel then OK, right aligned.
        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);

        Button cancel = new Button(getActivity());
        cancel.setId(cancelButtonId);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(cancel);

        Button ok = new Button(getActivity());
        ok.setId(okButtonId);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportAndDismiss();
            }
        });
        buttons.addView(ok);
        column.addView(buttons);

        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(column);
        return scroll;
    }

    // Send both dates to the listener, then close.
    private void reportAndDismiss() {
        if (listener != null) {
            listener.onDateSet(this,
                    fromPicker.getYear(), fromPicker.getMonth(), fromPicker.getDayOfMonth(),
                    toPicker.getYear(), toPicker.getMonth(), toPicker.getDayOfMonth());
        }
        dismiss();
    }

    private TextView label(String text) {
        TextView view = new TextView(getActivity());
        view.setText(text);
        view.setTextSize(16);
        return view;
    }
}
