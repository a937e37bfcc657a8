/*
 * Builds on BookingAdapter's rows and filtering so that every bound row gets one object that
 * handles both tap and long press. Each constructor fills exactly one of the two listener fields.
 * The click path picks whichever field is set: the item listener when present, otherwise the
 * action listener's edit callback. setBookings and clear point the shown list back at the full
 * list before changing it.
 */
package app.booking.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.common.adapter.listener.OnBookingItemClickListener;

import in.belralia.saputaratentcitymaster.model.BookingModel;

import java.util.List;

/**
 * Booking rows of the admin screens: BookingAdapter's rows and filter, plus a tap (and a long
 * press) on a row handed to the screen's listener.
 */
public class BookingDetailAdapter extends BookingAdapter {

    /**
     * Used in place of OnBookingItemClickListener; a tap becomes onEditBooking, and this class
     * never calls onDelete.
     */
    public interface OnBookingActionListener {
        void onEditBooking(BookingModel bookingModel, int pos);

        void onDelete(BookingModel bookingModel, int pos);
    }

    private OnBookingItemClickListener itemClickListener;
    /**
     * Set only by the second constructor; the first leaves it null, and onClick then uses
     * itemClickListener instead.
     */
    private OnBookingActionListener actionListener;

    public BookingDetailAdapter(Activity activity, int layoutId, List<BookingModel> bookings, OnBookingItemClickListener listener) {
        super(activity, layoutId, bookings);
        this.itemClickListener = listener;
    }

    public BookingDetailAdapter(Activity activity, int layoutId, List<BookingModel> bookings, OnBookingActionListener listener) {
        super(activity, layoutId, bookings);
        this.actionListener = listener;
    }

    /**
     * Shows these bookings, dropping any filter applied to the old ones.
     */
    public void setBookings(List<BookingModel> list) {
        // Done before replaceBookings so the shown list is the full list again rather than a
        // filtered subset left from an earlier search.
        filteredBookings = bookings;
        replaceBookings(list);
    }

    public void clear() {
        // Reassigned before clearing because BookingFilter can leave its own matches list here;
        // clearing bookings alone would leave those rows on screen.
        filteredBookings = bookings;
        bookings.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // position indexes filteredBookings, not bookings, so after a search the booking handed on
        // is the one in the tapped row. A fresh listener per bind replaces the one from the
        // holder's previous row.
        RowClickListener rowListener = new RowClickListener(filteredBookings.get(position), position);
        holder.itemView.setOnClickListener(rowListener);
        holder.itemView.setOnLongClickListener(rowListener);
    }

    private class RowClickListener implements View.OnClickListener, View.OnLongClickListener {
        final BookingModel booking;
        final int position;

        RowClickListener(BookingModel booking, int position) {
            this.booking = booking;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onBookingClick(booking, position);
            } else {
                // Reached when the adapter was built with an OnBookingActionListener; a tap then
                // means edit.
                actionListener.onEditBooking(booking, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onBookingLongClick(booking, position);
            }
            // Returning true consumes the long press, so no click follows it, even when there is
            // no item listener to tell.
            return true;
        }
    }
}
