/*
 * Carries one booking's guest, date, room-count, status and amount fields as a mutable
 * Serializable bean, so a whole booking can travel as a single Serializable extra. Each field has
 * its own getter and setter and none is derived from another: the date strings are not kept in
 * step with their millisecond forms, nor the room total with its parts. Ints and longs start at 0,
 * strings at null and both amounts at 0.0.
 */
package in.belralia.saputaratentcitymaster.model;

import java.io.Serializable;

public class BookingModel implements Serializable {
    /**
     * Key and bookingNo are separate strings; neither is checked for uniqueness or format here.
     */
    private String Key;
    private String bookingNo;
    private String personName;
    private String personContactNo;
    private String checkInDate;
    private String checkOutDate;
    /**
     * The month-and-year strings are stored apart from the full date strings and have to be set
     * separately.
     */
    private String checkInMonth_Year;
    private String checkOutMonth_Year;
    /**
     * noOfRooms is stored as given, not computed from noOfGeneralRooms or noOfCampingTent.
     */
    private int noOfRooms;
    private int noOfGeneralRooms;
    private int noOfPerson;
    /**
     * Neither child count is checked against noOfPerson, and no range is enforced, so a negative
     * value is stored as given.
     */
    private int noOfChildrenAbove15;
    private int noOfChildrenBelow15;
    private int noOfCampingTent;
    /**
     * Millisecond forms of the dates: they stay 0 until set and are not parsed from checkInDate or
     * checkOutDate.
     */
    private long checkInDateInMillis;
    private long checkOutDateInMillis;
    private long statusUpdateDateInMillis;
    private long entryDate;
    /**
     * Free-form status string with no fixed set of values here; setting it does not update
     * statusUpdateDateInMillis, so callers set both.
     */
    private String status;

    public String getBookingNo() {
        return bookingNo;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public long getCheckInDateInMillis() {
        return checkInDateInMillis;
    }

    public String getCheckInMonth_Year() {
        return checkInMonth_Year;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public long getCheckOutDateInMillis() {
        return checkOutDateInMillis;
    }

    public String getCheckOutMonth_Year() {
        return checkOutMonth_Year;
    }

    public long getEntryDate() {
        return entryDate;
    }

    public String getKey() {
        return Key;
    }

    public int getNoOfCampingTent() {
        return noOfCampingTent;
    }

    public int getNoOfChildrenAbove15() {
        return noOfChildrenAbove15;
    }

    public int getNoOfChildrenBelow15() {
        return noOfChildrenBelow15;
    }

    public int getNoOfGeneralRooms() {
        return noOfGeneralRooms;
    }

    public int getNoOfPerson() {
        return noOfPerson;
    }

    public int getNoOfRooms() {
        return noOfRooms;
    }

    public String getPersonContactNo() {
        return personContactNo;
    }

    public String getPersonName() {
        return personName;
    }

    public String getStatus() {
        return status;
    }

    public long getStatusUpdateDateInMillis() {
        return statusUpdateDateInMillis;
    }

    public void setBookingNo(String bookingNo) {
        this.bookingNo = bookingNo;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckInDateInMillis(long checkInDateInMillis) {
        this.checkInDateInMillis = checkInDateInMillis;
    }

    public void setCheckInMonth_Year(String checkInMonth_Year) {
        this.checkInMonth_Year = checkInMonth_Year;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public void setCheckOutDateInMillis(long checkOutDateInMillis) {
        this.checkOutDateInMillis = checkOutDateInMillis;
    }

    public void setCheckOutMonth_Year(String checkOutMonth_Year) {
        this.checkOutMonth_Year = checkOutMonth_Year;
    }

    public void setEntryDate(long entryDate) {
        this.entryDate = entryDate;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setNoOfCampingTent(int noOfCampingTent) {
        this.noOfCampingTent = noOfCampingTent;
    }

    public void setNoOfChildrenAbove15(int noOfChildrenAbove15) {
        this.noOfChildrenAbove15 = noOfChildrenAbove15;
    }

    public void setNoOfChildrenBelow15(int noOfChildrenBelow15) {
        this.noOfChildrenBelow15 = noOfChildrenBelow15;
    }

    public void setNoOfGeneralRooms(int noOfGeneralRooms) {
        this.noOfGeneralRooms = noOfGeneralRooms;
    }

    public void setNoOfPerson(int noOfPerson) {
        this.noOfPerson = noOfPerson;
    }

    public void setNoOfRooms(int noOfRooms) {
        this.noOfRooms = noOfRooms;
    }

    public void setPersonContactNo(String personContactNo) {
        this.personContactNo = personContactNo;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusUpdateDateInMillis(long statusUpdateDateInMillis) {
        this.statusUpdateDateInMillis = statusUpdateDateInMillis;
    }

    /**
     * A boxed Double that starts at 0.0, so an unset amount reads 0.0; setTotalActualAmount(null)
     * stores null, and unboxing that value throws NullPointerException.
     */
    private Double totalActualAmount = 0.0;

    public Double getTotalActualAmount() {
        return totalActualAmount;
    }

    public void setTotalActualAmount(Double totalActualAmount) {
        this.totalActualAmount = totalActualAmount;
    }

    /**
     * Paid and actual amounts are never compared here, so callers work out any balance themselves:
     * 1500.0 actual and 1000.0 paid leaves 500.0.
     */
    private Double totalPaidAmount = 0.0;

    public Double getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public void setTotalPaidAmount(Double totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }
}
