/*
 * Dials the contact number that a booking row stored on the call button, using the row's activity.
 */
package app.booking.adapter;

import android.view.View;

import in.belralia.saputaratentcitymaster.utils.AppUtils;

class CallClickListener implements View.OnClickListener {
  final BookingAdapter.BookingViewHolder holder;

  CallClickListener(BookingAdapter.BookingViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    // The contact number is stored as the view's tag
    final String num = (String)v.getTag();
    AppUtils.dialPhone(this.holder.getActivity(), num);
  }
}
