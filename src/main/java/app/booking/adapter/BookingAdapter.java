/*
 * Shows bookings in a RecyclerView, one inflated row per booking, with a call button that dials
 * the booking's contact number. Rows are drawn from filteredBookings, which starts as the very
 * list passed in; getFilter hands a BookingFilter this adapter. BookingViewHolder fills its text
 * views from a BookingModel and puts the contact number in the call button's tag for
 * CallClickListener.
 */
package app.booking.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.model.BookingModel;

import java.util.List;

public class BookingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
  int layoutId;

  List<BookingModel> bookings;

  /**
   * Starts as the same list object as bookings, so changes to one show in the other until this
   * field is reassigned.
   */
  List<BookingModel> filteredBookings;

  Activity activity;

  public BookingAdapter(Activity activity, int layoutId, List<BookingModel> bookings) {
    this.activity = activity;
    this.layoutId = layoutId;
    this.bookings = bookings;
    this.filteredBookings = bookings;
  }

  @Override
  public Filter getFilter() {
    return new BookingFilter(this);
  }

  @Override
  public int getItemCount() {
    return this.filteredBookings.size();
  }

  /**
   * Clears and refills the existing list in place rather than swapping it, so filteredBookings
   * sees the new items while it still points to the same list.
   */
  public void replaceBookings(List<BookingModel> list) {
    if (this.bookings != null)
      this.bookings.clear();
    this.bookings.addAll(list);
    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    return new BookingViewHolder(inflater.inflate(this.layoutId, viewGroup, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The position indexes the filtered list, matching getItemCount.
    BookingModel bookingModel = this.filteredBookings.get(position);
    BookingViewHolder bookingViewHolder = (BookingViewHolder)holder;
    bookingViewHolder.bind(bookingModel, position);
  }

  class BookingViewHolder extends RecyclerView.ViewHolder {
    TextView bookingNoView;

    TextView personNameView;

    TextView contactNoView;

    ImageView callButton;

    TextView personsView;

    TextView childrenBelow15View;

    TextView childrenAbove15View;

    TextView roomsView;

    TextView checkInOutDateView;

    TextView totalActualAmountView;

    TextView pendingAmountView;

    TextView statusView;

    BookingViewHolder(View itemView) {
      super(itemView);
      // The row itself takes no clicks; only the call button reacts.
      itemView.setClickable(false);
      this.bookingNoView = itemView.findViewById(R.id.tv_booking_no);
      this.personNameView = itemView.findViewById(R.id.tv_person_name);
      this.contactNoView = itemView.findViewById(R.id.tv_person_contact_no);
      this.callButton = itemView.findViewById(R.id.iv_call_to_contact_no);
      this.personsView = itemView.findViewById(R.id.tv_no_of_persons);
      this.childrenBelow15View = itemView.findViewById(R.id.tv_no_of_children_below_15);
      this.childrenAbove15View = itemView.findViewById(R.id.tv_no_of_children_above_15);
      this.roomsView = itemView.findViewById(R.id.tv_no_of_rooms);
      this.checkInOutDateView = itemView.findViewById(R.id.tv_check_in_out_date);
      this.totalActualAmountView = itemView.findViewById(R.id.tv_total_actual_amount);
      this.pendingAmountView = itemView.findViewById(R.id.tv_total_pending_amount);
      this.statusView = itemView.findViewById(R.id.tv_status);
    }

    /**
     * Gives CallClickListener the enclosing adapter's activity.
     */
    Activity getActivity() {
      return activity;
    }

    void bind(BookingModel bookingModel, int position) {
      this.bookingNoView.setText(bookingModel.getBookingNo());
      this.personNameView.setText(bookingModel.getPersonName());
      this.contactNoView.setText(bookingModel.getPersonContactNo());
      this.personsView.setText(String.valueOf(bookingModel.getNoOfPerson()));
      this.childrenBelow15View.setText(String.valueOf(bookingModel.getNoOfChildrenBelow15()));
      this.childrenAbove15View.setText(String.valueOf(bookingModel.getNoOfChildrenAbove15()));
      this.roomsView.setText(String.valueOf(bookingModel.getNoOfRooms()));
      // Joins the check-in and check-out strings with " TO " between them.
      this.checkInOutDateView.setText(bookingModel.getCheckInDate() + " TO " + bookingModel.getCheckOutDate());
      this.totalActualAmountView.setText(String.valueOf(bookingModel.getTotalActualAmount()));
      // The pending amount is total minus paid, e.g. 5000.0 - 1500.0 = 3500.0, shown with its
      // decimal as "3500.0".
      Double pendingAmount = Double.valueOf(bookingModel.getTotalActualAmount().doubleValue() - bookingModel.getTotalPaidAmount().doubleValue());
      this.pendingAmountView.setText(String.valueOf(pendingAmount));
      this.statusView.setText(bookingModel.getStatus());
      // The number is carried on the tag so CallClickListener can read it from the clicked view.
      this.callButton.setTag(bookingModel.getPersonContactNo());
      // A new listener is made on each bind, but it reads the tag at click time, so a recycled row
      // dials its current booking.
      this.callButton.setOnClickListener(new CallClickListener(this));
    }
  }
}
