/*
 * An immutable value, ttl and Status2 triple. Its private constructor is reached only through the
 * nested Builder, whose setters each store one field and return the builder for chaining.
 */
package app.config;

/** What AutoValue generates for ConfigValue (the annotation processor is not in this build). */
final class AutoValue_ConfigValue extends ConfigValue {
  private final String value;
  private final long ttl;
  private final Status2 status;

  private AutoValue_ConfigValue(String value, long ttl, Status2 status) {
    this.value = value;
    this.ttl = ttl;
    this.status = status;
  }

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public long getTtl() {
    return ttl;
  }

  @Override
  public Status2 getStatus() {
    return status;
  }

  static final class Builder extends ConfigValue.Builder {
    private String value;
    private long ttl;
    private Status2 status;

    @Override
    public ConfigValue.Builder setValue(String value) {
      this.value = value;
      return this;
    }

    @Override
    public ConfigValue.Builder setTtl(long ttl) {
      this.ttl = ttl;
      return this;
    }

    @Override
    public ConfigValue.Builder setStatus(Status2 status) {
      this.status = status;
      return this;
    }

    @Override
    public ConfigValue build() {
      return new AutoValue_ConfigValue(value, ttl, status);
    }
  }
}
