/*
 * Lets a booking list report a tap or a long press on a row to its screen, passing that row's
 * booking.
 */
package app.base.common.adapter.listener;

import in.belralia.saputaratentcitymaster.model.BookingModel;

/**
 * Row callbacks of a booking list; position is the row's index in the shown rows.
 */
public interface OnBookingItemClickListener {
    void onBookingClick(BookingModel item, int position);

    void onBookingLongClick(BookingModel item, int position);
}
