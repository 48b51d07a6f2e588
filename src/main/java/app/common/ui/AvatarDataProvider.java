package app.common.ui;

import app.profile.repo.ProfileRepo;

import java.io.File;

public final class AvatarDataProvider implements l.a.a_2 {

    public final l.a.a_2<File> fileProvider;
    public final l.a.a_2<ProfileRepo> storeProvider;

    public AvatarDataProvider(l.a.a_2<File> fileProvider, l.a.a_2<ProfileRepo> storeProvider) {
        this.fileProvider = fileProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        // Each call pulls fresh values from both providers and builds a new AvatarLoaderVm.
        // Nothing is cached.
        File file = fileProvider.get();
        ProfileRepo profileRepo = storeProvider.get();

        return new AvatarLoaderVm(file, profileRepo);
    }


}
