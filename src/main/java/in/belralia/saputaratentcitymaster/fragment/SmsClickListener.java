/*
 * Opens the device's messaging app with the booking's contact number and the fragment's prepared
 * SMS text, or reports by toast that no app can take the intent.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class SmsClickListener implements View.OnClickListener {

    final SmsDialogShowListener holder;

    SmsClickListener(SmsDialogShowListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The number is put into an smsto: URI, which marks the intent as a message to that
        // recipient.
        String uri = String.format("smsto: %s", holder.booking.getPersonContactNo());
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(uri));
        intent.putExtra("sms_body", holder.fragment.smsText);
        // Checking resolveActivity first avoids starting an intent that no installed app can
        // handle.
        if (intent.resolveActivity(holder.fragment.getActivity().getPackageManager()) != null) {
            holder.fragment.startActivity(intent);
        } else {
            Toast.makeText(holder.fragment.getActivity(), "Can't resolve app for ACTION_SENDTO Intent",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
