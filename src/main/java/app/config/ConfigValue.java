/*
 * Holds a config value string, a time-to-live and a status; newBuilder presets the TTL to zero, so
 * callers may leave it unset when building.
 */
package app.config;

public abstract class ConfigValue {
  public abstract String getValue();

  public abstract long getTtl();

  public abstract Status2 getStatus();

  public static Builder newBuilder() {
    return new AutoValue_ConfigValue.Builder().setTtl(0);
  }
  public enum Status2 {
    OK,
    BAD_CONFIG,
    AUTH_ERROR,
  }

  public abstract static class Builder {
    public abstract Builder setValue(String value);
    public abstract Builder setTtl(long ttl);
    public abstract Builder setStatus(Status2 status2);

    public abstract ConfigValue build();
  }
}
