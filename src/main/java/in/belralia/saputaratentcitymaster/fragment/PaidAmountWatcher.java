package in.belralia.saputaratentcitymaster.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the pending field in step with the paid field as it changes.
 */
class PaidAmountWatcher implements TextWatcher {

    final BookingFragment fragment;

    PaidAmountWatcher(BookingFragment fragment) {
        this.fragment = fragment;
    }

    public void afterTextChanged(Editable s) {
        String paidAmount = fragment.totalPaidAmountField.getText().toString().trim();
        // Only a positive paid amount is subtracted, from an actual amount that counts as zero
        // while empty. An empty, zero or negative paid value leaves pending equal to the actual
        // amount text as typed.
        if (paidAmount.length() > 0 && Double.valueOf(paidAmount) > 0) {
            String actualAmount = fragment.totalActualAmountField.getText().toString().trim();
            if (actualAmount.length() == 0) actualAmount = "0";
            double pendingAmount = Double.valueOf(actualAmount) - Double.valueOf(paidAmount);
            fragment.totalPendingAmountField.setText(String.valueOf(pendingAmount));
        } else {
            fragment.totalPendingAmountField.setText(fragment.totalActualAmountField.getText().toString().trim());
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
