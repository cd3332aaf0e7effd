/*
 * Creates SoundPlayer objects from an injected Android Context. get() fetches the Context and
 * calls newInstance, which runs the SoundPlayer constructor directly, with no module method and no
 * null check. Each call yields a new player.
 */
package kr.co.tc.costis.common.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundPlayer_Factory implements Factory<SoundPlayer> {
  private final Provider<Context> contextProvider;

  public SoundPlayer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SoundPlayer get() {
    return newInstance(contextProvider.get());
  }

  public static SoundPlayer_Factory create(Provider<Context> contextProvider) {
    return new SoundPlayer_Factory(contextProvider);
  }

  public static SoundPlayer newInstance(Context context) {
    return new SoundPlayer(context);
  }
}
