package au.com.zalrevan.ehca.utils;

/**
 * An extra sleepover of a timesheet: "HH:mm" times, and whether the user selected it.
 */
public class Sleepover {

    private String asleepFrom;
    private String asleepTo;
    private boolean isSelected;

    public String getAsleepFrom() {
        return asleepFrom;
    }

    public void setAsleepFrom(String asleepFrom) {
        this.asleepFrom = asleepFrom;
    }

    public String getAsleepTo() {
        return asleepTo;
    }

    public void setAsleepTo(String asleepTo) {
        this.asleepTo = asleepTo;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
