/*
 * Gates outgoing requests after failed responses: recordResponse is called with each HTTP status
 * code, and isRequestAllowed then says whether a new request may go out. Both share a
 * consecutive-failure count and a blocked-until timestamp, and every access to them holds the
 * instance lock.
 */
package app.config;

import com.google.firebase.installations.Utils;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

class RetryBackoff {
  private static final long maxBackoffMillis = TimeUnit.MINUTES.toMillis(30);
  private static final long oneDayMillis = TimeUnit.HOURS.toMillis(24);
  private final Utils installations = Utils.getInstance();
  private long blockedUntil;
  private int failureCount;

  // Retryable errors back off exponentially with jitter up to 30 minutes; other errors wait a full day.
  private synchronized long computeBackoffMillis(int i) {

    double backoff;
    if (!isRetryableStatus(i)) {
      backoff = oneDayMillis;
    } else {

      // failureCount has already been incremented, so the first failure gives 2^1 = 2 plus the
      // random delay, and the third gives 8 plus the delay; the exponential term counts as
      // milliseconds here, and the total is capped at 30 minutes.
      backoff =
              Math.min(
                      Math.pow(2, failureCount) + installations.getRandomDelayForSyncPrevention(),
                      maxBackoffMillis);
    }
    return (long) backoff;
  }

  private static boolean isRetryableStatus(int statusCode) {
    return statusCode == 429
            || (HttpURLConnection.HTTP_INTERNAL_ERROR <= statusCode
            && statusCode < 600);
  }

  private static boolean isSuccessStatus(int statusCode) {
    return (200 <= statusCode && statusCode < 300)
            || statusCode == HttpURLConnection.HTTP_UNAUTHORIZED
            || statusCode == HttpURLConnection.HTTP_NOT_FOUND;
  }

  private synchronized void resetFailures() {
    failureCount = 0;
  }

  public synchronized boolean isRequestAllowed() {
    // After a success resets the count, a blockedUntil left over from earlier failures is ignored.
    return (failureCount == 0) || installations.currentTimeInMillis() > blockedUntil;
  }

  public synchronized void recordResponse(int statusCode) {
    if (isSuccessStatus(statusCode)) {
      resetFailures();
      return;
    }

    failureCount++;
    long backoffMillis = computeBackoffMillis(statusCode);
    blockedUntil = installations.currentTimeInMillis() + backoffMillis;
  }

}
