/*
 * Holds a trip's start and end, each as an address string plus latitude and longitude doubles, and
 * prints all six in toString.
 */
package app.bean;

public class TripAddress {

    public String  startAddress;
    /**
     * Coordinates default to 0.0 when never set, which cannot be told apart from a real zero
     * coordinate.
     */
    public double  startLatitude;
    public double  startLongitude;
    public String  endAddress;
    public double  endLatitude;
    public double  endLongitude;

    public String getEndAddress() {
        return endAddress;
    }

    /**
     * Each setter writes only one field, so a start point needs three calls and is half-set in
     * between.
     */
    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    @Override
    public String toString() {
        // The printed label is AddressDataBean, not TripAddress; addresses are wrapped in single
        // quotes, and a null address prints as null.
        return "AddressDataBean{" +
                "startAddress='" + startAddress + '\'' +
                ", startLatitude=" + startLatitude +
                ", startLongitude=" + startLongitude +
                ", endAddress='" + endAddress + '\'' +
                ", endLatitude=" + endLatitude +
                ", endLongitude=" + endLongitude +
                '}';
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
    }
}
