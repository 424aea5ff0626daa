package au.com.zalrevan.ehca.utils;

/**
 * An extra sleepover of a timesheet: "HH:mm" times, and whether the user selected it. The times
 * are read both as fields and through the asleep getters.
 */
public class Sleepover {

    public String sleepFrom;
    public String sleepTo;
    private boolean isSelected;

    public String getAsleepFrom() {
        return sleepFrom;
    }

    public void setAsleepFrom(String asleepFrom) {
        this.sleepFrom = asleepFrom;
    }

    public String getAsleepTo() {
        return sleepTo;
    }

    public void setAsleepTo(String asleepTo) {
        this.sleepTo = asleepTo;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
