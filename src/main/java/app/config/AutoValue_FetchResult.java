/*
 * An immutable fetch result holding a message, a Status2, an id, a token and a nested ConfigValue.
 * It is created only through the nested Builder, because the constructor is private. The builder's
 * setters can be called in any order; the last call for a field wins, and each returns the
 * builder.
 */
package app.config;

/** What AutoValue generates for FetchResult (the annotation processor is not in this build). */
final class AutoValue_FetchResult extends FetchResult {
  private final String message;
  private final Status2 status;
  private final String id;
  private final String token;
  /**
   * Null when the builder never got setConfig.
   */
  private final ConfigValue config;

  /**
   * Reached only from Builder.build().
   */
  private AutoValue_FetchResult(String message, Status2 status, String id, String token, ConfigValue config) {
    this.message = message;
    this.status = status;
    this.id = id;
    this.token = token;
    this.config = config;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public Status2 getStatus() {
    return status;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getToken() {
    return token;
  }

  @Override
  public ConfigValue getConfig() {
    return config;
  }

  static final class Builder extends FetchResult.Builder {
    private String message;
    private Status2 status;
    private String id;
    private String token;
    private ConfigValue config;

    @Override
    public FetchResult.Builder setToken(String token) {
      this.token = token;
      return this;
    }

    @Override
    public FetchResult.Builder setId(String id) {
      this.id = id;
      return this;
    }

    @Override
    public FetchResult.Builder setConfig(ConfigValue config) {
      this.config = config;
      return this;
    }

    @Override
    public FetchResult.Builder setMessage(String message) {
      this.message = message;
      return this;
    }

    @Override
    public FetchResult.Builder setStatus(Status2 status) {
      this.status = status;
      return this;
    }

    @Override
    public FetchResult build() {
      return new AutoValue_FetchResult(message, status, id, token, config);
    }
  }
}
