/*
 * Bundles the outcome of a fetch (a message, a status, an id, a token and a nested ConfigValue)
 * into a value made through a builder whose factory, unlike ConfigValue's, presets no field.
 */
package app.config;

public abstract class FetchResult {
  public abstract String getMessage();
  public abstract Status2 getStatus();
  public abstract String getId();
  public abstract String getToken();
  public abstract ConfigValue getConfig();


  public static Builder newBuilder() {
    return new AutoValue_FetchResult.Builder();
  }

  /**
   * This enum is separate from ConfigValue.Status2 and has no AUTH_ERROR, so the two types cannot
   * be assigned to each other directly.
   */
  public enum Status2 {
    OK,
    BAD_CONFIG,
  }

  public abstract static class Builder {
    public abstract Builder setToken(String token);
    public abstract Builder setId(String id);
    public abstract Builder setConfig(ConfigValue configValue);
    public abstract Builder setMessage(String message);
    public abstract Builder setStatus(Status2 status2);

    public abstract FetchResult build();
  }
}
