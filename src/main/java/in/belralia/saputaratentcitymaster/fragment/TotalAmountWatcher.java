/*
 * Recomputes the pending amount whenever the actual amount field changes, as actual minus paid. An
 * empty paid field counts as zero.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class TotalAmountWatcher implements TextWatcher {

    final BookingFragment fragment;

    TotalAmountWatcher(BookingFragment fragment) {
        this.fragment = fragment;
    }

    public void afterTextChanged(Editable s) {
        String actualAmount = fragment.totalActualAmountField.getText().toString().trim();
        String paidAmount = fragment.totalPaidAmountField.getText().toString().trim();
        // Example: actual "500" with empty paid gives 500.0 - 0.0, so pending shows "500.0".
        if (paidAmount.length() == 0) paidAmount = "0";
        // Clearing the actual amount resets both paid and pending to "0" instead of subtracting.
        if (actualAmount.length() == 0) {
            fragment.totalPaidAmountField.setText(String.valueOf(0));
            fragment.totalPendingAmountField.setText(String.valueOf(0));
        } else {
            double pendingAmount = Double.valueOf(actualAmount) - Double.valueOf(paidAmount);
            fragment.totalPendingAmountField.setText(String.valueOf(pendingAmount));
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
