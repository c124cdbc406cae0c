/*
 * Supplies NullPresenter to Dagger: create returns one shared factory, while get and
 * newNullPresenter each construct a new presenter with no arguments.
 */
package nl.zalnefen.android.base.ui.mvp;

import dagger.internal.Factory;

public final class NullPresenter_Factory implements Factory<NullPresenter> {
  private static final NullPresenter_Factory INSTANCE = new NullPresenter_Factory();

  @Override
  public NullPresenter get() {
    return new NullPresenter();
  }

  public static NullPresenter_Factory create() {
    return INSTANCE;
  }

  public static NullPresenter newNullPresenter() {
    return new NullPresenter();
  }
}
