/*
 * Supplies the Config from ConfigModule.provideConfig and fails with a message if it is null.
 * create returns the one shared instance kept in the nested holder.
 */
package cn.evvitra.ad.inland.util;

public final class ConfigFactory implements TypedProvider<Config> {

  @Override
  public Config get() {
    return storeConfig();
  }

  public static ConfigFactory create() {
    return FactoryHolder.getInstance();
  }

  public static Config storeConfig() {
    return Preconditions.checkNotNull(ConfigModule.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class FactoryHolder {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    public static ConfigFactory getInstance() {
      return INSTANCE;
    }
  }
}
