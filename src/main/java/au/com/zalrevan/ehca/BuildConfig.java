package au.com.zalrevan.ehca;

/**
 * Build-time values, written by hand because the build has no Gradle step to generate them.
 */
public final class BuildConfig {
  public static final String VERSION_NAME = "4.2.10";
  // When false, the device counts as verified with no integrity call.
  public static final boolean ATTESTATION_ENABLED = true;
  public static final long CLOUD_PROJECT_NUMBER = 0L;
  public static final boolean VERSION_SHOULD_FORCE_LOGOUT = false;
  // WorkManager's minimum period for periodic work.
  public static final long CALENDAR_SYNC_REFRESH_FREQUENCY_MINUTES = 15L;
  public static final boolean SHOULD_SHOW_CALENDAR_SYNC_DEBUG_NOTIFICATIONS = false;
}
