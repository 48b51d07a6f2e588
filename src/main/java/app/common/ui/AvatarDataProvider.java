/*
 * Provider that, on each get call, pulls a File and a ProfileRepo from its two injected providers
 * and wraps them in a new AvatarLoaderVm.
 */
package app.common.ui;

import app.profile.repo.ProfileRepo;

import java.io.File;

public final class AvatarDataProvider implements javax.inject.Provider {

    public final javax.inject.Provider<File> fileProvider;
    public final javax.inject.Provider<ProfileRepo> storeProvider;

    public AvatarDataProvider(javax.inject.Provider<File> fileProvider, javax.inject.Provider<ProfileRepo> storeProvider) {
        this.fileProvider = fileProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        File file = fileProvider.get();
        ProfileRepo profileRepo = storeProvider.get();

        // Nothing is cached, so every call yields a separate instance.
        return new AvatarLoaderVm(file, profileRepo);
    }


}
