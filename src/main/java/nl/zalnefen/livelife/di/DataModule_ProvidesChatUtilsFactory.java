/*
 * Creates ChatUtils by fetching a LiveLifeFunctionsProvider from its injected provider and passing
 * it to DataModule.providesChatUtils. The module's result is checked for null.
 */
package nl.zalnefen.livelife.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider;
import nl.zalnefen.livelife.ui.utils.chat.ChatUtils;

public final class DataModule_ProvidesChatUtilsFactory implements Factory<ChatUtils> {
  private final Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider;

  public DataModule_ProvidesChatUtilsFactory(
      Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider) {
    this.liveLifeFunctionsProvider = liveLifeFunctionsProvider;
  }

  @Override
  public ChatUtils get() {
    // Two provider layers meet here. The javax Provider is asked for the LiveLifeFunctionsProvider
    // on each call, and that object is then passed on as the single module argument.
    return providesChatUtils(liveLifeFunctionsProvider.get());
  }

  public static DataModule_ProvidesChatUtilsFactory create(
      Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider) {
    return new DataModule_ProvidesChatUtilsFactory(liveLifeFunctionsProvider);
  }

  public static ChatUtils providesChatUtils(LiveLifeFunctionsProvider liveLifeFunctionsProvider) {
    return Preconditions.checkNotNull(DataModule.providesChatUtils(liveLifeFunctionsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
