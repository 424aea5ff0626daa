// Stand-in written for this app: stands for Airship's NotificationActionButton and its Builder.
package com.urbanairship.push.notifications;

public class NotificationActionButton {
    private final String id;
    private final boolean performsInForeground;

    private NotificationActionButton(String id, boolean performsInForeground) {
        this.id = id;
        this.performsInForeground = performsInForeground;
    }

    public String getId() {
        return id;
    }

    public boolean isPerformsInForeground() {
        return performsInForeground;
    }

    public static class Builder {
        private final String id;
        private boolean performsInForeground;

        public Builder(String id) {
            this.id = id;
        }

        /**
         * The label is ignored here, while Airship's builder keeps it as the button's text.
         */
        public Builder setLabel(String label) {
            return this;
        }

        public Builder setPerformsInForeground(boolean performsInForeground) {
            this.performsInForeground = performsInForeground;
            return this;
        }

        public NotificationActionButton build() {
            return new NotificationActionButton(id, performsInForeground);
        }
    }
}
