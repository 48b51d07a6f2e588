/*
 * Supplies the study Room database by calling StudyRoomDb.Companion.getInstance with the injected
 * context, and it never hands out null.
 */
package app.study;

import android.content.Context;

import ralleno.esd.ssplus.components.study.repo.StudyRoomDb;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class StudyDbProvider implements Provider {
  public final StudyModule module;

  public final Provider<Context> contextProvider;

  public StudyDbProvider(StudyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    StudyModule studyModule = this.module;
    Context context = this.contextProvider.get();
    Objects.requireNonNull(studyModule);
    Intrinsics.checkNotNullParameter(context, "context");
    StudyRoomDb instance = StudyRoomDb.Companion.getInstance(context);
    // A null instance becomes a NullPointerException that carries the provider-style message, so
    // no null dependency is injected.
    if (instance != null) {
      return instance;
    }
    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
  }
}
